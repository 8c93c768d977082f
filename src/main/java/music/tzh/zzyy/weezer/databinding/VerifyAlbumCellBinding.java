/*
 * Holds typed references to the views of the verify_album_cell layout, whose root is a
 * ConstraintLayout. It binds one icon ImageView, an AppCompatImageView named musicIrrow, and
 * subtitle and title text views. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by id in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has all four fields set.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class VerifyAlbumCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final AppCompatImageView musicIrrow;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  private VerifyAlbumCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView musicIcon,
      @NonNull AppCompatImageView musicIrrow, @NonNull AppCompatTextView musicSubtitle,
      @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicIrrow = musicIrrow;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyAlbumCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyAlbumCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the root
    // is added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_album_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyAlbumCellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on a break it holds the id that was not found. For
    // example, if music_icon and music_irrow exist but music_subtitle does not, the message names
    // music_subtitle and music_title is never looked up.
    missingId: {
      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_irrow;
      AppCompatImageView musicIrrow = ViewBindings.findChildViewById(rootView, id);
      if (musicIrrow == null) {
        break missingId;
      }

      id = R.id.music_subtitle;
      AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.music_title;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new VerifyAlbumCellBinding((ConstraintLayout) rootView, musicIcon, musicIrrow,
          musicSubtitle, musicTitle);
    }
    // The numeric id is converted to its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

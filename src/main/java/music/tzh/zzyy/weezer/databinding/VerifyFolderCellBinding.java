/*
 * Holds typed references to the views of the verify_folder_cell layout, whose root is a
 * ConstraintLayout. It binds one icon ImageView, an AppCompatImageView named musicIrrow, and
 * subtitle and title text views. inflate builds the tree and passes it to bind. bind resolves the
 * four children by id in a fixed order and throws on the first one missing, so a returned binding
 * has no null fields.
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

public final class VerifyFolderCellBinding implements ViewBinding {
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

  private VerifyFolderCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView musicIcon,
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
  public static VerifyFolderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyFolderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and the root
    // is added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_folder_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyFolderCellBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the child not found. For
    // example, a missing music_title is reported only after the first three lookups succeed.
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

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new VerifyFolderCellBinding((ConstraintLayout) rootView, musicIcon, musicIrrow,
          musicSubtitle, musicTitle);
    }
    // The failing id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

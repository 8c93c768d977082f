/*
 * Holds typed references to the views of the verify_artist_cell layout, whose root is a
 * ConstraintLayout. It binds one icon ImageView, an AppCompatImageView named musicIrrow, and
 * subtitle and title text views. inflate creates the tree and passes it to bind. bind resolves the
 * four children by id in order and throws on the first one it cannot find, so every returned
 * binding has all fields non-null.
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

public final class VerifyArtistCellBinding implements ViewBinding {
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

  private VerifyArtistCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView musicIcon,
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
  public static VerifyArtistCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyArtistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a given parent only contributes layout params; the
    // addView below attaches the root only when requested.
    View root = inflater.inflate(R.layout.verify_artist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyArtistCellBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it naming the missing child. For
    // example, a layout lacking music_irrow reports music_irrow, and the subtitle and title
    // lookups never run.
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new VerifyArtistCellBinding((ConstraintLayout) rootView, musicIcon, musicIrrow,
          musicSubtitle, musicTitle);
    }
    // The numeric id is turned into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

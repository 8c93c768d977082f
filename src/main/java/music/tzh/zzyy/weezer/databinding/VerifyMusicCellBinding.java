/*
 * Holds typed references to the views of the verify_music_cell layout, whose root is a
 * ConstraintLayout. Its second image view is musicMore, where the album, artist and folder cells
 * have musicIrrow. inflate builds the tree and passes it to bind. bind finds music_icon,
 * music_more, music_subtitle and music_title in that order and throws on the first one absent, so
 * every returned binding has all four fields set.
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

public final class VerifyMusicCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final AppCompatImageView musicMore;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  private VerifyMusicCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView musicIcon,
      @NonNull AppCompatImageView musicMore, @NonNull AppCompatTextView musicSubtitle,
      @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicMore = musicMore;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyMusicCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMusicCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a given parent only shapes layout params; it is attached
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_music_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyMusicCellBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break reports the first missing child. For example,
    // without music_more the message names music_more, and the subtitle and title are not searched
    // for.
    missingId: {
      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_more;
      AppCompatImageView musicMore = ViewBindings.findChildViewById(rootView, id);
      if (musicMore == null) {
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

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new VerifyMusicCellBinding((ConstraintLayout) rootView, musicIcon, musicMore,
          musicSubtitle, musicTitle);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

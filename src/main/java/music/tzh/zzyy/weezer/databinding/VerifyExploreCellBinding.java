/*
 * Holds typed references to the views of the verify_explore_cell layout, whose root is a
 * ConstraintLayout. Unlike the album, artist and folder cells, its second image view is
 * audioDownload, and it is looked up first. inflate creates the tree and passes it to bind. bind
 * checks audio_download, music_icon, music_subtitle and music_title in that order and throws on
 * the first one missing, so a returned binding always has all four fields set.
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

public final class VerifyExploreCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioDownload;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  private VerifyExploreCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView musicIcon,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.musicIcon = musicIcon;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyExploreCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyExploreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; the root is added below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_explore_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyExploreCellBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the first missing id. For example,
    // if audio_download is absent, the message names audio_download and none of the other three
    // children is searched for.
    missingId: {
      id = R.id.audio_download;
      AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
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

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown here.
      return new VerifyExploreCellBinding((ConstraintLayout) rootView, audioDownload, musicIcon,
          musicSubtitle, musicTitle);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

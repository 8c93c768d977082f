/*
 * Holds direct references to the four child views of the verify_offline_cell layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child by id and either returns a holder whose fields are all final
 * and non-null, or throws naming the first absent child. getRoot hands back the ConstraintLayout
 * root for placing in a list cell or other container.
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

public final class VerifyOfflineCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  private VerifyOfflineCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioMore, @NonNull ImageView musicIcon,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.audioMore = audioMore;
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
  public static VerifyOfflineCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOfflineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching, when requested, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.verify_offline_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOfflineCellBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the child that
      // failed.
      id = R.id.audio_more;
      AppCompatImageView audioMore = ViewBindings.findChildViewById(rootView, id);
      if (audioMore == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new VerifyOfflineCellBinding((ConstraintLayout) rootView, audioMore, musicIcon,
          musicSubtitle, musicTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so if audio_more exists but music_icon does not, the message names
    // music_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

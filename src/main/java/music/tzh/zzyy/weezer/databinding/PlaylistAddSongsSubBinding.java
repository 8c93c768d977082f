package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class PlaylistAddSongsSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioAdd;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  private PlaylistAddSongsSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioAdd, @NonNull AppCompatTextView audiosDescription,
      @NonNull AppCompatTextView audiosTitle, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioAdd = audioAdd;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistAddSongsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistAddSongsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root for bind. With
    // attachToParent true, parent must be non-null because of the addView call.
    View root = inflater.inflate(R.layout.playlist_add_songs_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistAddSongsSubBinding bind(@NonNull View rootView) {
    int id;
    // Only the three child lookups can break out of the block. The id of the first one not found
    // is what the exception names, for example audios_title when the icon and the description
    // exist.
    missingId: {
      id = R.id.audio_add;
      AppCompatImageView audioAdd = ViewBindings.findChildViewById(rootView, id);
      if (audioAdd == null) {
        break missingId;
      }

      id = R.id.audios_description;
      AppCompatTextView audiosDescription = ViewBindings.findChildViewById(rootView, id);
      if (audiosDescription == null) {
        break missingId;
      }

      id = R.id.audios_title;
      AppCompatTextView audiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (audiosTitle == null) {
        break missingId;
      }

      // topLayout is not looked up by id. It is the root itself cast to ConstraintLayout, because
      // the lookups above search inside the root and the root is this view.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      // A second cast of the same root fills rootView, so rootView and topLayout refer to one
      // instance.
      return new PlaylistAddSongsSubBinding((ConstraintLayout) rootView, audioAdd, audiosDescription,
          audiosTitle, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds music_channel_result_item_artist, exposing just a cover image and a title text. inflate
 * builds the layout and hands its root to bind. bind finds both children and throws a
 * NullPointerException naming the first missing ID; otherwise it wraps them together with the
 * ConstraintLayout root that getRoot returns.
 */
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

public final class MusicChannelResultItemArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView title;

  private MusicChannelResultItemArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicChannelResultItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicChannelResultItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_channel_result_item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicChannelResultItemArtistBinding bind(@NonNull View rootView) {
    int id;
    // Cover is checked before title, so a layout lacking both reports only the cover ID.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MusicChannelResultItemArtistBinding((ConstraintLayout) rootView, cover, title);
    }
    // Reached only through a break; the saved id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds music_channel_result_item_video, exposing a more image view, a cover image and title and
 * subtitle texts. inflate builds the layout and hands its root to bind, which looks up the four
 * children in order. bind throws a NullPointerException naming the first absent one; otherwise it
 * wraps them with the ConstraintLayout root that getRoot returns.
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

public final class MusicChannelResultItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private MusicChannelResultItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioMore, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.audioMore = audioMore;
    this.cover = cover;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicChannelResultItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicChannelResultItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment to the addView below, while parent, if given, supplies layout
    // params; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.music_channel_result_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicChannelResultItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go audio_more, cover, subtitle, title. id holds whichever ID returned null when the
    // break leaves the block, so only the first missing view is named.
    missingId: {
      id = R.id.audio_more;
      AppCompatImageView audioMore = ViewBindings.findChildViewById(rootView, id);
      if (audioMore == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MusicChannelResultItemVideoBinding((ConstraintLayout) rootView, audioMore, cover,
          subtitle, title);
    }
    // getResourceName converts the saved id into its package:type/name form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

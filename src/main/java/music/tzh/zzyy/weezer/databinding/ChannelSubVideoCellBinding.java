/*
 * Binds the channel_sub_video_cell layout, each view held in a public final field. The layout is a
 * ConstraintLayout root with two AppCompatImageView children, a plain ImageView, two
 * AppCompatTextView children and a LinearLayoutCompat. Both inflate overloads create the views and
 * pass the root to bind. bind checks the six children by id and either builds the binding or
 * throws with the missing view's name. Unlike the channel audio cell binding, there is no
 * audio_like or iv_downloaded lookup, so a layout without those views still binds.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class ChannelSubVideoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioDownload;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * Refers to the same ConstraintLayout as rootView, since both come from the one root passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments arrive in the order bind looks the views up, with the root both first and last.
   */
  private ChannelSubVideoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView audioIcon,
      @NonNull AppCompatImageView audioMore, @NonNull AppCompatTextView audiosDescription,
      @NonNull AppCompatTextView audiosTitle, @NonNull LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSubVideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSubVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the layout's own root. Passing
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.channel_sub_video_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSubVideoCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets every failed lookup share one error path. A break skips the return and
    // falls through to the throw, with id naming the missing view. For example, id is
    // R.id.audio_more if audio_download and audio_icon were found but audio_more was not.
    missingId: {
      id = R.id.audio_download;
      AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_more;
      AppCompatImageView audioMore = ViewBindings.findChildViewById(rootView, id);
      if (audioMore == null) {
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

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Not searched for: the child lookups do not include the root, so the root is cast to serve
      // as topLayout.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new ChannelSubVideoCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioMore, audiosDescription, audiosTitle, titleLayout, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

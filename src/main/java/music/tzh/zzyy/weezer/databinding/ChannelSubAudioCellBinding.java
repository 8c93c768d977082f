/*
 * Binds the channel_sub_audio_cell layout to typed fields. The layout is a ConstraintLayout root
 * containing four AppCompatImageView children, a plain ImageView, two AppCompatTextView children
 * and a LinearLayoutCompat. The inflate overloads create the view tree and hand its root to bind.
 * bind resolves the eight children by id and either returns a fully populated binding or throws.
 * The root doubles as topLayout, so getRoot and that field return the same object.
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

public final class ChannelSubAudioCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioDownload;

  /**
   * Typed as a plain ImageView. If the view with id audio_icon is not an ImageView, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final AppCompatImageView audioLike;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null or
   * taken from the root.
   */
  private ChannelSubAudioCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView audioIcon,
      @NonNull AppCompatImageView audioLike, @NonNull AppCompatImageView audioMore,
      @NonNull AppCompatTextView audiosDescription, @NonNull AppCompatTextView audiosTitle,
      @NonNull AppCompatImageView ivDownloaded, @NonNull LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioLike = audioLike;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.ivDownloaded = ivDownloaded;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSubAudioCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSubAudioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root and lets a given parent set its layout
    // parameters. Attaching then happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.channel_sub_audio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSubAudioCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and the first null ends the block with id pointing at
    // that view. For example, with audio_more and iv_downloaded both missing, only audio_more is
    // reported.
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

      id = R.id.audio_like;
      AppCompatImageView audioLike = ViewBindings.findChildViewById(rootView, id);
      if (audioLike == null) {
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

      id = R.id.iv_downloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Taken from rootView because the lookups above search only below the root.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new ChannelSubAudioCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioLike, audioMore, audiosDescription, audiosTitle, ivDownloaded, titleLayout,
          topLayout);
    }
    // Converts the failed id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

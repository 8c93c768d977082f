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

public final class PlaylistCacheCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioDownload;

  @NonNull
  public final ImageView audioIcon;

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

  private PlaylistCacheCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView audioIcon,
      @NonNull AppCompatTextView audiosDescription, @NonNull AppCompatTextView audiosTitle,
      @NonNull AppCompatImageView ivDownloaded, @NonNull LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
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
  public static PlaylistCacheCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistCacheCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row root, not the parent. attachToParent then only controls a
    // manual addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.playlist_cache_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistCacheCellBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the six lookups, so whichever child is missing first is the one
    // named in the exception. For example, a layout lacking iv_downloaded but having the four
    // earlier children reports iv_downloaded.
    missingId: {
      id = R.id.audio_download;
      AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      // audioIcon is typed as a plain ImageView, unlike the other image views in this row, which
      // are AppCompatImageView.
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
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

      // topLayout is the root view cast directly, not a descendant found by id, so it and rootView
      // are the same object.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new PlaylistCacheCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audiosDescription, audiosTitle, ivDownloaded, titleLayout, topLayout);
    }
    // Reached only through a break, with id set to the child that was not found. The resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the music_radio_cell layout onto typed fields. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks seven child ids one
 * after another and aborts with a NullPointerException naming the first absent one. Otherwise bind
 * builds the binding, with the root cast to ConstraintLayout and used for both rootView and
 * topLayout. Unlike the favourite-song cell, this binding has no liked icon.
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

public final class MusicRadioCellBinding implements ViewBinding {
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
  public final AppCompatImageView iconRadio;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * This is the same instance as rootView. It is filled from the root, not by id lookup, so its
   * absence can never be reported.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private MusicRadioCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView audioIcon,
      @NonNull AppCompatImageView audioMore, @NonNull AppCompatTextView audiosDescription,
      @NonNull AppCompatTextView audiosTitle, @NonNull AppCompatImageView iconRadio,
      @NonNull LinearLayoutCompat titleLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.iconRadio = iconRadio;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, also held in topLayout.
    return rootView;
  }

  @NonNull
  public static MusicRadioCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the root gets the parent's layout params without
    // being attached. The manual addView below then attaches it only when asked, and throws if the
    // parent is null.
    View root = inflater.inflate(R.layout.music_radio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicRadioCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing.
      // Audio_download is checked first, title_layout last.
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

      id = R.id.icon_radio;
      AppCompatImageView iconRadio = ViewBindings.findChildViewById(rootView, id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Both this cast and the one in the constructor call throw ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new MusicRadioCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioMore, audiosDescription, audiosTitle, iconRadio, titleLayout, topLayout);
    }
    // Example: if audio_download through audios_title are present but icon_radio is absent, id
    // still holds R.id.icon_radio. The thrown message then names that resource in
    // package:id/icon_radio form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

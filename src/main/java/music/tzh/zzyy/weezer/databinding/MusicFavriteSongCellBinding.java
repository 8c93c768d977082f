/*
 * Binds the views of the music_favrite_song_cell layout to typed public fields. inflate creates
 * the tree without attaching it, adds it to the parent only when asked, then calls bind. bind
 * looks up eight child views by id in a fixed order and stops at the first one not found, throwing
 * a NullPointerException that names it. When all are found it builds the binding. The root is
 * stored twice, as rootView and as topLayout, so callers reach the same ConstraintLayout through
 * getRoot or that field.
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

public final class MusicFavriteSongCellBinding implements ViewBinding {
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
  public final AppCompatImageView iconLiked;

  @NonNull
  public final AppCompatImageView iconRadio;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * This is the same object as rootView. bind takes it from the root rather than by id lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private MusicFavriteSongCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull ImageView audioIcon,
      @NonNull AppCompatImageView audioMore, @NonNull AppCompatTextView audiosDescription,
      @NonNull AppCompatTextView audiosTitle, @NonNull AppCompatImageView iconLiked,
      @NonNull AppCompatImageView iconRadio, @NonNull LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.iconLiked = iconLiked;
    this.iconRadio = iconRadio;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is also the object held in topLayout.
    return rootView;
  }

  @NonNull
  public static MusicFavriteSongCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFavriteSongCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can apply the parent's layout params to the root, but it
    // never attaches the root itself. A true flag with a null parent therefore throws at addView
    // instead of binding.
    View root = inflater.inflate(R.layout.music_favrite_song_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFavriteSongCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if both audio_download and icon_radio are missing, the error names
      // audio_download.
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

      id = R.id.icon_liked;
      AppCompatImageView iconLiked = ViewBindings.findChildViewById(rootView, id);
      if (iconLiked == null) {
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

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new MusicFavriteSongCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioMore, audiosDescription, audiosTitle, iconLiked, iconRadio, titleLayout, topLayout);
    }
    // Example: if every view up to icon_liked is found but icon_radio is not, id still holds
    // R.id.icon_radio. getResourceName then turns it into the package:id/icon_radio form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

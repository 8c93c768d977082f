/*
 * Binds the bottom_playlist_cell layout, a ConstraintLayout root with an image view and two text
 * views, exposed as public final fields alongside the root. Both inflate overloads funnel into
 * bind. bind looks the three children up by id and either returns a binding with every field
 * filled or throws.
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

public final class BottomPlaylistCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioIcon;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  /**
   * Same object as the root returned by getRoot. bind sets it from rootView rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private BottomPlaylistCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioIcon, @NonNull AppCompatTextView audiosDescription,
      @NonNull AppCompatTextView audiosTitle, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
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
  public static BottomPlaylistCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPlaylistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root even when a
    // parent is given. The parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.bottom_playlist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPlaylistCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.audio_icon;
      AppCompatImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The root is not among the views searched by findChildViewById, so it is cast directly. A
      // root of another type fails here with ClassCastException.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new BottomPlaylistCellBinding((ConstraintLayout) rootView, audioIcon,
          audiosDescription, audiosTitle, topLayout);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

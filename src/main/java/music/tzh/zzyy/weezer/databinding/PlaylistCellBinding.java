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

public final class PlaylistCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView playlistCount;

  @NonNull
  public final AppCompatImageView playlistIcon;

  @NonNull
  public final AppCompatTextView playlistName;

  private PlaylistCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView playlistCount, @NonNull AppCompatImageView playlistIcon,
      @NonNull AppCompatTextView playlistName) {
    this.rootView = rootView;
    this.playlistCount = playlistCount;
    this.playlistIcon = playlistIcon;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row starts detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the inflater always returns the layout root
    // for bind. If it is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.playlist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistCellBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found ends the block with id still set to it. For example, a row that
    // has playlist_count but no playlist_icon reports playlist_icon, and playlist_name is never
    // looked up.
    missingId: {
      id = R.id.playlist_count;
      AppCompatTextView playlistCount = ViewBindings.findChildViewById(rootView, id);
      if (playlistCount == null) {
        break missingId;
      }

      id = R.id.playlist_icon;
      AppCompatImageView playlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistIcon == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      AppCompatTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // The root is cast after every child is found. A root of another type therefore fails with a
      // ClassCastException, not with the missing-view message.
      return new PlaylistCellBinding((ConstraintLayout) rootView, playlistCount, playlistIcon,
          playlistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class PlaylistAddCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView icIrrow;

  @NonNull
  public final AppCompatTextView playlistCount;

  @NonNull
  public final AppCompatImageView playlistIcon;

  @NonNull
  public final AppCompatTextView playlistName;

  private PlaylistAddCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView icIrrow,
      @NonNull AppCompatTextView playlistCount, @NonNull AppCompatImageView playlistIcon,
      @NonNull AppCompatTextView playlistName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icIrrow = icIrrow;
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
  public static PlaylistAddCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistAddCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the inflater returns the row itself, and parent serves
    // only for layout params unless attachToParent asks for the manual addView.
    View root = inflater.inflate(R.layout.playlist_add_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistAddCellBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order shown and stop at the first miss. For example, if
    // content_layout and ic_irrow are found but playlist_count is not, id holds
    // R.id.playlist_count and the message names that id.
    missingId: {
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_irrow;
      AppCompatImageView icIrrow = ViewBindings.findChildViewById(rootView, id);
      if (icIrrow == null) {
        break missingId;
      }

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

      // The root is cast only after all lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new PlaylistAddCellBinding((ConstraintLayout) rootView, contentLayout, icIrrow,
          playlistCount, playlistIcon, playlistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns the integer id into a readable name, so the message identifies the
    // view without decoding numbers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

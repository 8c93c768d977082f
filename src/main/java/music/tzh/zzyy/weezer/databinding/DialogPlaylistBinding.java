/*
 * Gives typed access to the dialog_playlist layout's new-playlist row, close icon, playlist
 * RecyclerView and title. inflate builds the layout and then defers to bind. bind checks four ids
 * in order and throws a NullPointerException naming the first id that is absent, so a returned
 * binding has all fields set.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class DialogPlaylistBinding implements ViewBinding {
  /**
   * The view returned by getRoot, stored after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat newPlaylist;

  @NonNull
  public final AppCompatImageView playerClose;

  @NonNull
  public final RecyclerView playlistRecyclerview;

  @NonNull
  public final AppCompatTextView title;

  private DialogPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat newPlaylist, @NonNull AppCompatImageView playerClose,
      @NonNull RecyclerView playlistRecyclerview, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.newPlaylist = newPlaylist;
    this.playerClose = playerClose;
    this.playlistRecyclerview = playlistRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens separately through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.new_playlist;
      LinearLayoutCompat newPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylist == null) {
        break missingId;
      }

      id = R.id.player_close;
      AppCompatImageView playerClose = ViewBindings.findChildViewById(rootView, id);
      if (playerClose == null) {
        break missingId;
      }

      id = R.id.playlist_recyclerview;
      RecyclerView playlistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogPlaylistBinding((ConstraintLayout) rootView, newPlaylist, playerClose,
          playlistRecyclerview, title);
    }
    // Reached only by a break, so id is the first absent id; for example, a missing
    // playlist_recyclerview is reported while title goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the artist_music_item layout, a LinearLayoutCompat root holding two TextViews and a
 * RecyclerView, to typed public fields. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves the three children by id in declaration order and builds the binding
 * only when all three are present.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class ArtistMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView songsMore;

  @NonNull
  public final RecyclerView songsRecycle;

  @NonNull
  public final TextView songsTitle;

  private ArtistMusicItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView songsMore,
      @NonNull RecyclerView songsRecycle, @NonNull TextView songsTitle) {
    this.rootView = rootView;
    this.songsMore = songsMore;
    this.songsRecycle = songsRecycle;
    this.songsTitle = songsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind gets the layout's root. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.artist_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistMusicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id naming that view and skips the remaining lookups.
    // For example, a missing songs_recycle leaves id at R.id.songs_recycle, and songs_title is
    // never searched.
    missingId: {
      id = R.id.songs_more;
      TextView songsMore = ViewBindings.findChildViewById(rootView, id);
      if (songsMore == null) {
        break missingId;
      }

      id = R.id.songs_recycle;
      RecyclerView songsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (songsRecycle == null) {
        break missingId;
      }

      id = R.id.songs_title;
      TextView songsTitle = ViewBindings.findChildViewById(rootView, id);
      if (songsTitle == null) {
        break missingId;
      }

      return new ArtistMusicItemBinding((LinearLayoutCompat) rootView, songsMore, songsRecycle,
          songsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

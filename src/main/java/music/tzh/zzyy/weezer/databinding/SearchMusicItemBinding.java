/*
 * Binds a search results section made of a title, a more label and a nested RecyclerView inside a
 * LinearLayoutCompat root. inflate builds R.layout.search_music_item and passes it to bind, which
 * resolves the three children in order and throws naming the first missing one. This class sets no
 * adapter or layout manager on the nested list.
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

public final class SearchMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView songsMore;

  /**
   * Returned unconfigured; a RecyclerView shows nothing until a layout manager and adapter are
   * set.
   */
  @NonNull
  public final RecyclerView songsRecycle;

  @NonNull
  public final TextView songsTitle;

  private SearchMusicItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView songsMore, @NonNull RecyclerView songsRecycle,
      @NonNull TextView songsTitle) {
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
  public static SearchMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets the parent's layout params but stays
    // detached for the caller to add.
    View root = inflater.inflate(R.layout.search_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMusicItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // songs_more is checked first, so it is the one reported when it and later children are all
      // absent.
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

      return new SearchMusicItemBinding((LinearLayoutCompat) rootView, songsMore, songsRecycle,
          songsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

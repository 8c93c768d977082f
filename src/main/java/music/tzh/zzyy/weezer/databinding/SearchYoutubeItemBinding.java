/*
 * Holds typed references to the views of the search_youtube_item layout, whose root is a
 * LinearLayoutCompat. Callers either use inflate, which builds the view tree and passes its root
 * to bind, or call bind directly on a view inflated elsewhere. bind looks up five required
 * children by id and hands them, with the root, to the private constructor. Each public field is
 * therefore set once and is non-null afterwards, and a missing child makes bind throw instead of
 * returning a partial binding.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.view.ChildRecyclerView;

public final class SearchYoutubeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final LinearLayoutCompat recycleContainer;

  @NonNull
  public final TextView songsMore;

  @NonNull
  public final ChildRecyclerView songsRecycle;

  @NonNull
  public final TextView songsTitle;

  private SearchYoutubeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat footerLayout, @NonNull LinearLayoutCompat recycleContainer,
      @NonNull TextView songsMore, @NonNull ChildRecyclerView songsRecycle,
      @NonNull TextView songsTitle) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.recycleContainer = recycleContainer;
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
  public static SearchYoutubeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent, and with false
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchYoutubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params, and the next lines add the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_youtube_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchYoutubeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found. For example, if footer_layout exists but recycle_container does not, id is
    // R.id.recycle_container and the last three lookups are skipped.
    missingId: {
      id = R.id.footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recycle_container;
      LinearLayoutCompat recycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (recycleContainer == null) {
        break missingId;
      }

      id = R.id.songs_more;
      TextView songsMore = ViewBindings.findChildViewById(rootView, id);
      if (songsMore == null) {
        break missingId;
      }

      id = R.id.songs_recycle;
      ChildRecyclerView songsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (songsRecycle == null) {
        break missingId;
      }

      id = R.id.songs_title;
      TextView songsTitle = ViewBindings.findChildViewById(rootView, id);
      if (songsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException.
      return new SearchYoutubeItemBinding((LinearLayoutCompat) rootView, footerLayout,
          recycleContainer, songsMore, songsRecycle, songsTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

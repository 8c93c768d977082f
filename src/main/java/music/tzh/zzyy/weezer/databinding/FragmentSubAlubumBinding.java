/*
 * Wraps the inflated fragment_sub_alubum layout and holds its root CoordinatorLayout and nine
 * child views in final fields, so callers do not repeat id lookups. Both inflate overloads end in
 * bind, and a caller can also call bind directly on a view it has already inflated. bind looks up
 * the children in a fixed order and builds the object only when it finds all of them. The first id
 * it cannot find becomes a NullPointerException that names that resource. The header_recycle child
 * is held as a HeaderRecycleBinding rather than as a raw view.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import music.tzh.zzyy.weezer.R;

import org.libpag.PAGView;

public final class FragmentSubAlubumBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the layout root to that class; it stays private
   * and is reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Holds the nested binding built from the included header_recycle view, not the view itself, so
   * the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderRecycleBinding headerRecycle;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatImageView playlistCover;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null before calling it.
   */
  private FragmentSubAlubumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView emptyText,
      @NonNull HeaderRecycleBinding headerRecycle, @NonNull PAGView pagView,
      @NonNull AppCompatImageView playlistCover, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emptyText = emptyText;
    this.headerRecycle = headerRecycle;
    this.pagView = pagView;
    this.playlistCover = playlistCover;
    this.recyclerview = recyclerview;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubAlubumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAlubumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater never adds the root itself and parent only
    // supplies layout params; addView below attaches it exactly once, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_alubum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAlubumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_recycle;
      View headerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycle == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the header fails there before
      // pag_view and the later ids are checked.
      HeaderRecycleBinding binding_headerRecycle = HeaderRecycleBinding.bind(headerRecycle);

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.playlist_cover;
      AppCompatImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
      if (playlistCover == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentSubAlubumBinding((CoordinatorLayout) rootView, appbarLayout, emptyText,
          binding_headerRecycle, pagView, playlistCover, recyclerview, subTitle, title, toolbar);
    }
    // Reached only through a break, so id holds the id being checked when the lookup failed; if
    // sub_title is absent, the message ends with a name of the form package:id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight child views of the youtube_music_home_item layout: an ad
 * container, a premium section, a refresh row with icon and title, and a song list with its title
 * and strapline. inflate builds the tree and delegates to bind. bind resolves every child by id in
 * a fixed order and stops at the first one that is missing. The result exposes each view as a
 * final public field, plus the LinearLayoutCompat root through getRoot. No adapter or data is set
 * here; callers fill songsRecycle and the text views afterwards.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class YoutubeMusicHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayoutCompat premiumLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final LinearLayoutCompat refreshLayout;

  @NonNull
  public final AppCompatTextView refreshTitle;

  @NonNull
  public final RecyclerView songsRecycle;

  @NonNull
  public final TextView songsStrapline;

  @NonNull
  public final TextView songsTitle;

  private YoutubeMusicHomeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayoutCompat premiumLayout,
      @NonNull ImageView refreshIcon, @NonNull LinearLayoutCompat refreshLayout,
      @NonNull AppCompatTextView refreshTitle, @NonNull RecyclerView songsRecycle,
      @NonNull TextView songsStrapline, @NonNull TextView songsTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.premiumLayout = premiumLayout;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.refreshTitle = refreshTitle;
    this.songsRecycle = songsRecycle;
    this.songsStrapline = songsStrapline;
    this.songsTitle = songsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeMusicHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params come only from the layout file, and the view stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeMusicHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept out of this call. The inflater only borrows parent for
    // layout params, and the addView below does the attaching when the flag is true.
    View root = inflater.inflate(R.layout.youtube_music_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeMusicHomeItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, starting with ad_view_container. If both premium_layout and
      // songs_title are missing, only premium_layout is reported, because the first failure ends
      // the search.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      LinearLayoutCompat premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayoutCompat refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      AppCompatTextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      id = R.id.songs_recycle;
      // findChildViewById searches the descendants of rootView. A view with this id that is not a
      // RecyclerView fails the cast at this assignment, not at a later use.
      RecyclerView songsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (songsRecycle == null) {
        break missingId;
      }

      id = R.id.songs_strapline;
      TextView songsStrapline = ViewBindings.findChildViewById(rootView, id);
      if (songsStrapline == null) {
        break missingId;
      }

      id = R.id.songs_title;
      TextView songsTitle = ViewBindings.findChildViewById(rootView, id);
      if (songsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must itself be a LinearLayoutCompat,
      // or the cast throws.
      return new YoutubeMusicHomeItemBinding((LinearLayoutCompat) rootView, adViewContainer,
          premiumLayout, refreshIcon, refreshLayout, refreshTitle, songsRecycle, songsStrapline,
          songsTitle);
    }
    // id holds the last id assigned before the break. The readable resource name makes the
    // exception show which layout entry is absent, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

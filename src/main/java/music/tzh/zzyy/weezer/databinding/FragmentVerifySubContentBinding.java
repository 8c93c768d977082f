/*
 * Holds the views of the fragment_verify_sub_content layout: a FrameLayout ad container and three
 * included sections, each wrapped in its own binding. inflate always inflates unattached,
 * optionally adds the result to parent, then delegates to bind. bind checks ids in a fixed order
 * and throws naming the first one it cannot find, and the LinearLayoutCompat root is kept as
 * getRoot's value.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class FragmentVerifySubContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * emptyLayout, headerLayout and musicGridview are bindings over included child views, so their
   * inner views are reached through them rather than through fields here.
   */
  @NonNull
  public final DefaultEmptyLayoutBinding emptyLayout;

  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final MusicSwipRecycleLayoutBinding musicGridview;

  private FragmentVerifySubContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adContainer, @NonNull DefaultEmptyLayoutBinding emptyLayout,
      @NonNull HeaderLayoutBinding headerLayout,
      @NonNull MusicSwipRecycleLayoutBinding musicGridview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.musicGridview = musicGridview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifySubContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout parameters while
    // keeping the returned view the layout root; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_verify_sub_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested binds for empty_layout, header_layout and music_gridview run as soon as each include is
   * found, so a failure inside one of them surfaces before later ids of this layout are checked;
   * header_layout's bind throws for a missing header_back, header_more or header_title.
   */
  @NonNull
  public static FragmentVerifySubContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      DefaultEmptyLayoutBinding binding_emptyLayout = DefaultEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_headerLayout = HeaderLayoutBinding.bind(headerLayout);

      id = R.id.music_gridview;
      View musicGridview = ViewBindings.findChildViewById(rootView, id);
      if (musicGridview == null) {
        break missingId;
      }
      MusicSwipRecycleLayoutBinding binding_musicGridview = MusicSwipRecycleLayoutBinding.bind(musicGridview);

      // The cast requires rootView to be a LinearLayoutCompat; any other root type throws
      // ClassCastException, but only after every lookup has passed.
      return new FragmentVerifySubContentBinding((LinearLayoutCompat) rootView, adContainer,
          binding_emptyLayout, binding_headerLayout, binding_musicGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

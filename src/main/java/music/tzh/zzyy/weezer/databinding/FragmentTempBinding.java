/*
 * Wraps the fragment_temp layout, whose LinearLayoutCompat root holds two included layouts that
 * are exposed as their own binding objects rather than as raw views. The inflate overloads build
 * the view tree and hand it to bind. bind looks up empty_layout and then music_gridview, wraps
 * each one, and throws a NullPointerException naming the first id it cannot find.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class FragmentTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DefaultEmptyLayoutBinding emptyLayout;

  /**
   * A nested binding created by MusicSwipRecycleLayoutBinding.bind from the music_gridview child,
   * so the child's inner views are reached through this object.
   */
  @NonNull
  public final MusicSwipRecycleLayoutBinding musicGridview;

  private FragmentTempBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DefaultEmptyLayoutBinding emptyLayout,
      @NonNull MusicSwipRecycleLayoutBinding musicGridview) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.musicGridview = musicGridview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so parent must be non-null only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // This nested bind runs before music_gridview is looked up, so a failure inside the included
      // empty layout shows up first.
      DefaultEmptyLayoutBinding binding_emptyLayout = DefaultEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.music_gridview;
      View musicGridview = ViewBindings.findChildViewById(rootView, id);
      if (musicGridview == null) {
        break missingId;
      }
      MusicSwipRecycleLayoutBinding binding_musicGridview = MusicSwipRecycleLayoutBinding.bind(musicGridview);

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentTempBinding((LinearLayoutCompat) rootView, binding_emptyLayout,
          binding_musicGridview);
    }
    // The message carries the full resource name of whichever of the two ids was being checked
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the music_swip_recycle_layout layout, a LinearLayoutCompat root holding one RecyclerView,
 * in typed fields. inflate inflates it detached, optionally attaches it, and calls bind. bind
 * finds the grid_view list by id, or throws a NullPointerException naming that id when it is
 * absent.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class MusicSwipRecycleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView gridView;

  private MusicSwipRecycleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view passed to bind, cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static MusicSwipRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSwipRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. A true flag with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.music_swip_recycle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSwipRecycleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayoutCompat, even when
      // grid_view was found.
      return new MusicSwipRecycleLayoutBinding((LinearLayoutCompat) rootView, gridView);
    }
    // With a single lookup, id can only be R.id.grid_view here, so the message always ends in
    // package:id/grid_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_recycle layout, a ConstraintLayout holding two LinearLayoutCompat children,
 * play_all and player_random. bind takes headerPlayLayout straight from the root view instead of
 * looking it up, so rootView and headerPlayLayout end up as the same object. inflate loads the
 * layout unattached, optionally adds it to parent, and bind throws naming the first missing child
 * id.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class HeaderRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout headerPlayLayout;

  @NonNull
  public final LinearLayoutCompat playAll;

  @NonNull
  public final LinearLayoutCompat playerRandom;

  private HeaderRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerPlayLayout, @NonNull LinearLayoutCompat playAll,
      @NonNull LinearLayoutCompat playerRandom) {
    this.rootView = rootView;
    this.headerPlayLayout = headerPlayLayout;
    this.playAll = playAll;
    this.playerRandom = playerRandom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout's own ConstraintLayout; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any id check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout headerPlayLayout = (ConstraintLayout) rootView;

      id = R.id.play_all;
      LinearLayoutCompat playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.player_random;
      LinearLayoutCompat playerRandom = ViewBindings.findChildViewById(rootView, id);
      if (playerRandom == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once, already cast, as
      // headerPlayLayout.
      return new HeaderRecycleBinding((ConstraintLayout) rootView, headerPlayLayout, playAll,
          playerRandom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

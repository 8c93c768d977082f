/*
 * Wraps the fragment_verify_home layout, a CoordinatorLayout root that holds two included layouts,
 * a TabLayout and a ViewPager. The inflate overloads inflate the layout unattached, attach it to
 * parent only when asked, and delegate to bind. bind finds header_layout, permission_layout, tabs
 * and view_pager in that order. It wraps the two included views in HeaderVerifyHomeBinding and
 * RequestLocalPermissionLayoutBinding, and turns the first missing id into a NullPointerException
 * carrying that id's resource name.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import music.tzh.zzyy.weezer.R;

public final class FragmentVerifyHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HeaderVerifyHomeBinding headerLayout;

  /**
   * A nested binding for the included permission_layout view, so the views inside that layout are
   * reached through this object rather than through separate lookups.
   */
  @NonNull
  public final RequestLocalPermissionLayoutBinding permissionLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the androidx.viewpager ViewPager, not ViewPager2, so the view under view_pager in the
   * layout has to be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentVerifyHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HeaderVerifyHomeBinding headerLayout,
      @NonNull RequestLocalPermissionLayoutBinding permissionLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.permissionLayout = permissionLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the root is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Binds the header at once, so a view missing inside it fails before permission_layout, tabs
      // or view_pager is looked up.
      HeaderVerifyHomeBinding binding_headerLayout = HeaderVerifyHomeBinding.bind(headerLayout);

      id = R.id.permission_layout;
      View permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the included permission view is wrapped before tabs is
      // checked.
      RequestLocalPermissionLayoutBinding binding_permissionLayout = RequestLocalPermissionLayoutBinding.bind(permissionLayout);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentVerifyHomeBinding((CoordinatorLayout) rootView, binding_headerLayout,
          binding_permissionLayout, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

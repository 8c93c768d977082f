/*
 * Wraps the ad_big_native_container layout, whose only bound view is its FrameLayout root, exposed
 * as adContainer. Both inflate overloads end in bind, which needs no child lookups.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import music.tzh.zzyy.weezer.R;

public final class AdBigNativeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private AdBigNativeContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBigNativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBigNativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the new root; parent supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_big_native_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBigNativeContainerBinding bind(@NonNull View rootView) {
    // A null view would otherwise pass through the casts, so the check stops a binding from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adContainer and getRoot return the same FrameLayout; a root of another type throws
    // ClassCastException here.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new AdBigNativeContainerBinding((FrameLayout) rootView, adContainer);
  }
}

/*
 * Binds the topon_big_template_layout, whose root is an ATNativeView from the AnyThink native ad
 * library. bind casts the root into nativeAdView, so that field and getRoot refer to the same
 * object. It then finds the native_selfrender_view child and wraps it in a nested
 * LayoutToponNativeSelfBinding. inflate builds the view tree and passes its root to bind.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;

import music.tzh.zzyy.weezer.R;

public final class ToponBigTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ATNativeView rootView;

  @NonNull
  public final ATNativeView nativeAdView;

  @NonNull
  public final LayoutToponNativeSelfBinding nativeSelfrenderView;

  private ToponBigTemplateLayoutBinding(@NonNull ATNativeView rootView,
      @NonNull ATNativeView nativeAdView, @NonNull LayoutToponNativeSelfBinding nativeSelfrenderView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
  }

  @Override
  @NonNull
  public ATNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToponBigTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToponBigTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.topon_big_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToponBigTemplateLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the child search.
    ATNativeView nativeAdView = (ATNativeView) rootView;

    int id;
    // If the child is absent, the break leaves id set to R.id.native_selfrender_view, and the code
    // after the block reports that resource name.
    missingId: {
      id = R.id.native_selfrender_view;
      View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // Binding of the child subtree is delegated to LayoutToponNativeSelfBinding.bind, and only
      // the binding it returns is kept.
      LayoutToponNativeSelfBinding binding_nativeSelfrenderView = LayoutToponNativeSelfBinding.bind(nativeSelfrenderView);

      return new ToponBigTemplateLayoutBinding((ATNativeView) rootView, nativeAdView,
          binding_nativeSelfrenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

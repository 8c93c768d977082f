/*
 * Wraps the ad_admob_library_native layout, a NativeAdView root holding title, description, icon,
 * action and choice views inside a top layout, and exposes them as final fields. Both inflate
 * overloads end in bind, which can also be called directly on a view inflated elsewhere. bind
 * looks up each child once, in a fixed order, and returns a binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import music.tzh.zzyy.weezer.R;

public final class AdAdmobLibraryNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAction;

  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final AppCompatTextView adDesc;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * Not a child lookup: bind fills it by casting the root view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * The last lookup in bind, so it is reported only when every other child was found.
   */
  @NonNull
  public final LinearLayoutCompat topLayout;

  private AdAdmobLibraryNativeBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAction, @NonNull AppCompatTextView adChoice,
      @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
      @NonNull ConstraintLayout adLayout, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayoutCompat topLayout) {
    this.rootView = rootView;
    this.adAction = adAction;
    this.adChoice = adChoice;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdmobLibraryNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobLibraryNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so bind sees the new root, not the parent; parent is used only
    // for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_admob_library_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobLibraryNativeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks here with id naming the missing child; for example, a layout
    // without ad_desc reports ad_desc even if later ids are also absent.
    missingId: {
      id = R.id.ad_action;
      AppCompatTextView adAction = ViewBindings.findChildViewById(rootView, id);
      if (adAction == null) {
        break missingId;
      }

      id = R.id.ad_choice;
      AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      AppCompatTextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The cast sits between the ad_title and top_layout lookups, so a root that is not a
      // NativeAdView fails with ClassCastException before top_layout is checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;
      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new AdAdmobLibraryNativeBinding((NativeAdView) rootView, adAction, adChoice, adDesc,
          adIcon, adLayout, adTitle, nativeAdView, topLayout);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

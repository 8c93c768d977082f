/*
 * Wraps the ad_admob_library_big_native layout, whose root is a NativeAdView holding title, icon,
 * media, action and choice views, and exposes each as a final field. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated view straight to bind. bind resolves every child once, so later code reads these fields
 * instead of searching the view tree again.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import music.tzh.zzyy.weezer.R;

public final class AdAdmobLibraryBigNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAction;

  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * This is the root view itself rather than a child, so bind casts the root instead of searching
   * for it.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private AdAdmobLibraryBigNativeBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAction, @NonNull AppCompatTextView adChoice,
      @NonNull AppCompatImageView adIcon, @NonNull ConstraintLayout adLayout,
      @NonNull MediaView adMediaView, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAction = adAction;
    this.adChoice = adChoice;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.adMediaView = adMediaView;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdmobLibraryBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobLibraryBigNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating detached lets the root take layout params from parent;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_admob_library_big_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobLibraryBigNativeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Lookups run in a fixed order, and the first absent child leaves the block with id still set
    // to it, so only that one is reported; if ad_action exists but ad_choice does not, the message
    // names the ad_choice resource.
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

      id = R.id.ad_mediaView;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a NativeAdView.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new AdAdmobLibraryBigNativeBinding((NativeAdView) rootView, adAction, adChoice,
          adIcon, adLayout, adMediaView, adTitle, nativeAdView);
    }
    // Reached only through a break, so id always names the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

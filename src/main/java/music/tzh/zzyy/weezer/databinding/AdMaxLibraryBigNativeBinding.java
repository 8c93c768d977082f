/*
 * Wraps the ad_max_library_big_native layout, whose root is a LinearLayoutCompat, exposing its
 * action button, choice, icon, title and the FrameLayout that holds the media as final fields.
 * Either inflate overload ends in bind, and bind can also wrap a view inflated elsewhere. bind
 * checks the children in a fixed order and builds the binding only when all are found, otherwise
 * throwing a NullPointerException that names the first missing id.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class AdMaxLibraryBigNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton adAction;

  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * A plain FrameLayout slot rather than a media view type, so any media view has to be added to
   * it at run time.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  /**
   * Filled by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat nativeAdView;

  private AdMaxLibraryBigNativeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton adAction, @NonNull AppCompatTextView adChoice,
      @NonNull AppCompatImageView adIcon, @NonNull ConstraintLayout adLayout,
      @NonNull AppCompatTextView adTitle, @NonNull FrameLayout mediaViewContainer,
      @NonNull LinearLayoutCompat nativeAdView) {
    this.rootView = rootView;
    this.adAction = adAction;
    this.adChoice = adChoice;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMaxLibraryBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMaxLibraryBigNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_max_library_big_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMaxLibraryBigNativeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out with id set to that child; if only media_view_container is
    // absent, every earlier lookup succeeds and the message names media_view_container.
    missingId: {
      id = R.id.ad_action;
      // ad_action is bound here as an AppCompatButton, unlike the text view used for the action in
      // the ad_admob layouts.
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat nativeAdView = (LinearLayoutCompat) rootView;

      return new AdMaxLibraryBigNativeBinding((LinearLayoutCompat) rootView, adAction, adChoice,
          adIcon, adLayout, adTitle, mediaViewContainer, nativeAdView);
    }
    // Only breaks reach this point, so id is always the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

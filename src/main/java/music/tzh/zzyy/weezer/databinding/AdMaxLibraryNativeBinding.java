/*
 * Wraps the ad_max_library_native layout, a ConstraintLayout root holding action, choice,
 * description, icon, options, title and top-layout views, and exposes each as a final field. Both
 * inflate overloads feed bind, and bind can also take a view inflated elsewhere. bind resolves the
 * children once, in order, and returns the binding only when every one exists. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class AdMaxLibraryNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton adAction;

  @NonNull
  public final AppCompatTextView adChoice;

  @NonNull
  public final AppCompatTextView adDesc;

  @NonNull
  public final AppCompatImageView adIcon;

  /**
   * Unlike in the big layouts, this is the root itself, so bind casts the root instead of
   * searching for ad_layout.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final LinearLayoutCompat adOptionsView;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final LinearLayoutCompat topLayout;

  private AdMaxLibraryNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton adAction, @NonNull AppCompatTextView adChoice,
      @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
      @NonNull ConstraintLayout adLayout, @NonNull LinearLayoutCompat adOptionsView,
      @NonNull AppCompatTextView adTitle, @NonNull LinearLayoutCompat topLayout) {
    this.rootView = rootView;
    this.adAction = adAction;
    this.adChoice = adChoice;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
    this.adOptionsView = adOptionsView;
    this.adTitle = adTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMaxLibraryNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMaxLibraryNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens here, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ad_max_library_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMaxLibraryNativeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out with id naming it; a layout missing ad_icon stops there, and
    // later children such as ad_options_view are never checked.
    missingId: {
      id = R.id.ad_action;
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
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

      // The cast comes after the ad_icon lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once the first four children have been found.
      ConstraintLayout adLayout = (ConstraintLayout) rootView;

      id = R.id.ad_options_view;
      LinearLayoutCompat adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new AdMaxLibraryNativeBinding((ConstraintLayout) rootView, adAction, adChoice, adDesc,
          adIcon, adLayout, adOptionsView, adTitle, topLayout);
    }
    // Converts the stored id into its resource name so the exception shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

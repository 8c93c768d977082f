/*
 * Wraps a header layout whose root is a LinearLayout holding five AppCompatImageView children,
 * giving callers typed, non-null references to them. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be called directly on a tree inflated elsewhere. It returns a
 * binding only when all five children are found. The fields are final and set once in the private
 * constructor, so a binding stays tied to the single tree it was built from.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

/**
 * A view binding for header_verify_home.xml.
 */
public final class HeaderVerifyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headerDownload;

  @NonNull
  public final AppCompatImageView headerPurcharse;

  @NonNull
  public final AppCompatImageView headerSetting;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatImageView homeLogoTitle;

  private HeaderVerifyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerDownload, @NonNull AppCompatImageView headerPurcharse,
      @NonNull AppCompatImageView headerSetting, @NonNull AppCompatImageView homeLogo,
      @NonNull AppCompatImageView homeLogoTitle) {
    this.rootView = rootView;
    this.headerDownload = headerDownload;
    this.headerPurcharse = headerPurcharse;
    this.headerSetting = headerSetting;
    this.homeLogo = homeLogo;
    this.homeLogoTitle = homeLogoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVerifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVerifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only supplies layout
    // params and the addView below does the attaching. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_verify_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVerifyHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both header_download and
    // home_logo are absent, the exception names header_download.
    missingId: {
      id = R.id.header_download;
      AppCompatImageView headerDownload = ViewBindings.findChildViewById(rootView, id);
      if (headerDownload == null) {
        break missingId;
      }

      id = R.id.header_purcharse;
      AppCompatImageView headerPurcharse = ViewBindings.findChildViewById(rootView, id);
      if (headerPurcharse == null) {
        break missingId;
      }

      id = R.id.header_setting;
      AppCompatImageView headerSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerSetting == null) {
        break missingId;
      }

      id = R.id.home_logo;
      AppCompatImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_logo_title;
      AppCompatImageView homeLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new HeaderVerifyHomeBinding((LinearLayout) rootView, headerDownload, headerPurcharse,
          headerSetting, homeLogo, homeLogoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

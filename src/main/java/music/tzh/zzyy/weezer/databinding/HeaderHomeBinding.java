/*
 * Binds the header_home layout: five image views found under a LinearLayout root. inflate creates
 * the tree without attaching it, adds it to parent only when asked, and hands it to bind. bind
 * resolves the ids in field order and either returns a binding holding all five or throws an
 * exception naming the first id it could not find.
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

public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its resource id is R.id.headerAdwin, written in camel case unlike the other ids here, so the
   * layout must declare exactly that name for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView headerAdwin;

  @NonNull
  public final AppCompatImageView headerPurcharse;

  @NonNull
  public final AppCompatImageView headerSetting;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatImageView homeLogoTitle;

  private HeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView headerAdwin,
      @NonNull AppCompatImageView headerPurcharse, @NonNull AppCompatImageView headerSetting,
      @NonNull AppCompatImageView homeLogo, @NonNull AppCompatImageView homeLogoTitle) {
    this.rootView = rootView;
    this.headerAdwin = headerAdwin;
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
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with addView;
   * when it is false, parent, if given, is used only while inflating.
   */
  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If header_setting and home_logo are both absent, id holds header_setting at the break, so
    // only that name reaches the message.
    missingId: {
      id = R.id.headerAdwin;
      AppCompatImageView headerAdwin = ViewBindings.findChildViewById(rootView, id);
      if (headerAdwin == null) {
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

      // Reached only when all five lookups returned views; the cast needs the root to be a
      // LinearLayout.
      return new HeaderHomeBinding((LinearLayout) rootView, headerAdwin, headerPurcharse,
          headerSetting, homeLogo, homeLogoTitle);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message shows
    // which layout entry failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_playlist_layout layout: a purchase icon, a settings icon and a title text
 * beneath a LinearLayout root. It shares header_title with HeaderLayoutBinding but never looks up
 * header_back or header_more, which that binding requires. inflate loads the layout unattached,
 * optionally adds it to parent, and bind resolves the ids or throws naming the first missing one.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class HeaderPlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headerPurcharse;

  @NonNull
  public final AppCompatImageView headerSetting;

  @NonNull
  public final AppCompatTextView headerTitle;

  private HeaderPlaylistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerPurcharse, @NonNull AppCompatImageView headerSetting,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerPurcharse = headerPurcharse;
    this.headerSetting = headerSetting;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result stays the layout root for bind's cast; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.header_playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlaylistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is header_purcharse, header_setting, header_title; the first one not found is the
    // id reported.
    missingId: {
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

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderPlaylistLayoutBinding((LinearLayout) rootView, headerPurcharse, headerSetting,
          headerTitle);
    }
    // getResourceName expands the numeric id to the package:id/entry form used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_layout_center layout to three fields: a back icon, a more icon and a title
 * text, under a LinearLayout root. It looks up the same ids as HeaderLayoutBinding, so the two
 * bindings differ only in which layout inflate loads, and bind accepts either tree as long as the
 * ids and root type match. bind either returns a complete binding or throws naming the first
 * missing id.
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

public final class HeaderLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final AppCompatImageView headerMore;

  @NonNull
  public final AppCompatTextView headerTitle;

  private HeaderLayoutCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerBack, @NonNull AppCompatImageView headerMore,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerMore = headerMore;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false only lends layout parameters; with true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.header_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is header_back, header_more, header_title; if only the title is missing, id is
    // R.id.header_title at the break and its name appears in the message.
    missingId: {
      id = R.id.header_back;
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_more;
      AppCompatImageView headerMore = ViewBindings.findChildViewById(rootView, id);
      if (headerMore == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even though every child was found.
      return new HeaderLayoutCenterBinding((LinearLayout) rootView, headerBack, headerMore,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

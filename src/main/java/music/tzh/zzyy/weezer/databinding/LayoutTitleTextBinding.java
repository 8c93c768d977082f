/*
 * Binds a layout whose root FrameLayout holds a title TextView, and exposes the root a second time
 * as adContainer. Only title is looked up, so it is the one ID the missing-view exception can ever
 * name.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

/**
 * A view binding for layout_title_text.xml.
 */
public final class LayoutTitleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself rather than a found child.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView title;

  private LayoutTitleTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload paths, parent only lends layout params and addView does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taking the root directly means no lookup and no null check. A root that is not a
      // FrameLayout throws ClassCastException here, before title is searched.
      FrameLayout adContainer = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTitleTextBinding((FrameLayout) rootView, adContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the request local permission layout, a LinearLayout root with one button.
 * inflate builds R.layout.request_local_permission_layout, and bind resolves the button, throwing
 * with its resource name if it is missing.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class RequestLocalPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button found under R.id.request_premission; this holder itself attaches no listener to it.
   */
  @NonNull
  public final AppCompatButton requestPremission;

  private RequestLocalPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton requestPremission) {
    this.rootView = rootView;
    this.requestPremission = requestPremission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLocalPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLocalPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the root gets no parent
    // layout params and is returned unattached.
    View root = inflater.inflate(R.layout.request_local_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLocalPermissionLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.request_premission;
      AppCompatButton requestPremission = ViewBindings.findChildViewById(rootView, id);
      if (requestPremission == null) {
        break missingId;
      }

      return new RequestLocalPermissionLayoutBinding((LinearLayout) rootView, requestPremission);
    }
    // Reached only when the button lookup fails; the message carries the readable resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

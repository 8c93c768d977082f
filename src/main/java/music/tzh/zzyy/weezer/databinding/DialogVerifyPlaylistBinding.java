/*
 * Binds dialog_verify_playlist, a ConstraintLayout root holding a RecyclerView and an included
 * header. The header's own views are wrapped by a nested HeaderLayoutCenterBinding. bind finds the
 * header container by id, binds it through that nested binding, then finds the RecyclerView. If
 * either id is absent, it throws naming the first missing one.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class DialogVerifyPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutCenterBinding headerLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogVerifyPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutCenterBinding headerLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the manual addView attaches the root when asked,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      // Fetched as a plain View because it only serves as the root handed to the nested binding,
      // which resolves the header's children itself.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates directly to the caller instead of
      // going through the missing-id path of this method.
      HeaderLayoutCenterBinding binding_headerLayout = HeaderLayoutCenterBinding.bind(headerLayout);

      // Checked after the header, so if both ids are absent, the error names header_layout.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new DialogVerifyPlaylistBinding((ConstraintLayout) rootView, binding_headerLayout,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

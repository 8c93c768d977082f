/*
 * Wraps the fragment_verify_explore layout, a LinearLayout root holding an included header, a
 * PAGView, a RecyclerView and an edit text, each kept in a final field. inflate builds the view
 * tree and passes it to bind. bind checks header_layout, loading_layout, recyclerview and
 * search_edit in that order, stops at the first one missing and reports its resource name in a
 * NullPointerException. The header is exposed as a HeaderVerifyHomeBinding, the same nested type
 * that FragmentVerifyHomeBinding uses for its header_layout.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

import org.libpag.PAGView;

public final class FragmentVerifyExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderVerifyHomeBinding headerLayout;

  /**
   * Declared as PAGView, so the view under loading_layout has to be a PAGView or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView loadingLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatEditText searchEdit;

  private FragmentVerifyExploreBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderVerifyHomeBinding headerLayout, @NonNull PAGView loadingLayout,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatEditText searchEdit) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerview = recyclerview;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches through addView only on request; a null parent
    // is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_verify_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wraps the header before loading_layout is checked, so problems inside the included header
      // are reported ahead of the later ids.
      HeaderVerifyHomeBinding binding_headerLayout = HeaderVerifyHomeBinding.bind(headerLayout);

      id = R.id.loading_layout;
      PAGView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentVerifyExploreBinding((LinearLayout) rootView, binding_headerLayout,
          loadingLayout, recyclerview, searchEdit);
    }
    // id still holds the id whose lookup failed, so the resource name names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

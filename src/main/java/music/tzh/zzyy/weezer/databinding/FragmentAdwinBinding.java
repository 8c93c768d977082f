/*
 * Binds fragment_adwin, a ConstraintLayout root holding a header LinearLayout with back and more
 * icons and a title, a PAGView stored as loadingLayout, a retry button, a retry layout and a
 * WebView. inflate creates the view tree and passes it to bind. bind resolves the eight ids in
 * declaration order and throws naming the first absent one. The binding only stores references and
 * shows, hides or loads nothing itself; getRoot returns the root given to bind.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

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

import org.libpag.PAGView;

public final class FragmentAdwinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  /**
   * Here header_layout is a plain LinearLayout field, unlike layouts where the same id is an
   * included header wrapped in a nested binding.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView headerMore;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Typed PAGView, so the view at loading_layout must be a PAGView or subclass, whatever its id
   * suggests.
   */
  @NonNull
  public final PAGView loadingLayout;

  @NonNull
  public final AppCompatButton retry;

  @NonNull
  public final LinearLayoutCompat retryLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentAdwinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerBack, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatImageView headerMore, @NonNull AppCompatTextView headerTitle,
      @NonNull PAGView loadingLayout, @NonNull AppCompatButton retry,
      @NonNull LinearLayoutCompat retryLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerLayout = headerLayout;
    this.headerMore = headerMore;
    this.headerTitle = headerTitle;
    this.loadingLayout = loadingLayout;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root. Attaching is done by the manual
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_adwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdwinBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error after the block names the exact missing
    // view.
    int id;
    missingId: {
      id = R.id.header_back;
      // The generic lookup casts at the assignment, so a view of a different class at header_back
      // throws ClassCastException rather than reaching the missing-id path.
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.loading_layout;
      PAGView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayoutCompat retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids above, so the layout must declare exactly
      // webView for R.id.webView to match.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAdwinBinding((ConstraintLayout) rootView, headerBack, headerLayout,
          headerMore, headerTitle, loadingLayout, retry, retryLayout, webView);
    }
    // Reached only on a null lookup. For example, if retry is absent, retry_layout and webView are
    // never checked and the message names retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

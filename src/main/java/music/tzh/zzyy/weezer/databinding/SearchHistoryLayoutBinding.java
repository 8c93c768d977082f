/*
 * Gives typed access to the search history section: an ad container, a delete icon, a heading text
 * and a tab strip. inflate builds R.layout.search_history_layout and passes it to bind, which
 * resolves the four children in order and builds the holder only if all are present. A missing
 * child stops the lookups at once and produces a NullPointerException carrying that child's
 * resource name.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import music.tzh.zzyy.weezer.R;

public final class SearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class puts no content into it; the holder only exposes the FrameLayout.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatImageView searchDelete;

  @NonNull
  public final AppCompatTextView searchHistory;

  /**
   * A Material TabLayout, so this layout depends on the Material Components library being on the
   * classpath.
   */
  @NonNull
  public final TabLayout searchHistoryTabs;

  private SearchHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatImageView searchDelete,
      @NonNull AppCompatTextView searchHistory, @NonNull TabLayout searchHistoryTabs) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.searchDelete = searchDelete;
    this.searchHistory = searchHistory;
    this.searchHistoryTabs = searchHistoryTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    // Lookups run from the ad container first to the tabs last. If both search_delete and
    // search_history_tabs were absent, the message would name search_delete, because the block is
    // left at the first failure.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.search_delete;
      AppCompatImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_history;
      AppCompatTextView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_tabs;
      TabLayout searchHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTabs == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root itself; the four children were
      // already confirmed non-null above.
      return new SearchHistoryLayoutBinding((ConstraintLayout) rootView, adViewContainer,
          searchDelete, searchHistory, searchHistoryTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the one-row search_suggestion_cell layout, a LinearLayout root holding one text view for
 * the suggestion. inflate inflates the row and calls bind, which finds that single view and throws
 * naming its id if it is absent.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class SearchSuggestionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the spelling of the layout id it is looked up by.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchSuggsitionContent;

  private SearchSuggestionCellBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView searchSuggsitionContent) {
    this.rootView = rootView;
    this.searchSuggsitionContent = searchSuggsitionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row root as the return value; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestion_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionCellBinding bind(@NonNull View rootView) {
    // With only one child to find, the id is used directly and no labeled block is needed to track
    // which lookup failed.
    androidx.appcompat.widget.AppCompatTextView searchSuggsitionContent = ViewBindings.findChildViewById(rootView, R.id.search_suggsition_content);
    if (searchSuggsitionContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_suggsition_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new SearchSuggestionCellBinding((LinearLayout) rootView, searchSuggsitionContent);
  }
}

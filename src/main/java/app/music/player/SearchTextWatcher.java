/*
 * One TextWatcher whose mode chooses both the callbacks it reacts to and the type of target. Mode
 * 0 treats target as a MultiBinding and enables its primary text view only while the text is
 * non-empty. Mode 1 treats target as a SearchView and passes each change on to it. Any other mode
 * treats target as a SearchFragment: beforeTextChanged stores the old text in lastQuery.
 * afterTextChanged then shows or hides binding.sixth and calls showSuggestions when the text
 * differs from lastQuery.
 */
package app.music.player;

import android.view.View;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import app.async.MultiBinding;
import app.util2.StringUtils;
import search.SearchFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public SearchTextWatcher(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Example: typing "a" gives length 1 and enables the view; deleting it back to 0
                // disables it again.
                int length = editable.toString().length();
                MultiBinding multiBinding = (MultiBinding) this.target;
                if (length > 0) {
                    ((AppCompatTextView) multiBinding.primary).setEnabled(true);
                    return;
                } else {
                    ((AppCompatTextView) multiBinding.primary).setEnabled(false);
                    return;
                }
            case 1:
                return;
            default:
                Log.i("Search", "afterTextChanged " + editable.toString());
                // Empty text hides the view, and no comparison is made, so no suggestions are
                // requested.
                if (StringUtils.isNullOrEmpty(editable.toString())) {
                    ((AppCompatImageView) ((SearchFragment) this.target).binding.sixth).setVisibility(View.GONE);
                } else {
                    ((AppCompatImageView) ((SearchFragment) this.target).binding.sixth).setVisibility(View.VISIBLE);
                    // lastQuery holds the pre-edit text, so suggestions are requested only when
                    // the edit changed the text. Replacing a selection with identical text
                    // requests none.
                    if (!editable.toString().equals(((SearchFragment) this.target).lastQuery)) {
                        ((SearchFragment) this.target).showSuggestions();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            // Runs before every edit, so lastQuery holds the text as it was just before the change
            // that afterTextChanged then sees.
            default:
                ((SearchFragment) this.target).lastQuery = String.valueOf(charSequence);
                String tag = "Search";
                com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("beforeTextChanged "), ((SearchFragment) this.target).lastQuery, tag);
                return;
        }
    }

    private void onEditStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onEditStep(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onEditEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onBeforeEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onAfterEdit(Editable editable) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Mode 0 and any mode above 1 return here; only mode 1 goes on.
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                return;
            }
        } else {
            return;
        }
        SearchView searchView = (SearchView) this.target;
        // Mode 1 is SearchView's own query watcher: it hands the text to the view's package-private
        // onTextChanged (which updates the query, the buttons and the listener).
        try {
            // The method is found by name and parameter type. If SearchView does not declare it,
            // the lookup throws, and the wrapping IllegalStateException propagates out of the text
            // callback.
            java.lang.reflect.Method onTextChanged = SearchView.class.getDeclaredMethod("onTextChanged", CharSequence.class);
            onTextChanged.setAccessible(true);
            onTextChanged.invoke(searchView, charSequence);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

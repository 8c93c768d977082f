/*
 * A posted keyboard action that reads the input manager and the search field only when it runs,
 * because the screen may have changed during the wait.
 */
package search;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search screen's keyboard actions, posted 200 ms after the search field changed: kind 2 (a query was applied
 * and the field lost focus) hides the keyboard; kinds 0 (the field was cleared) and 1 (the history panel was shown)
 * bring it up for the field.
 */
public final class DelayedAction implements Runnable {
    public final SearchFragment fragment;
    public final int kind;

    public DelayedAction(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Either may be null before setup or once the view is gone; the action then does nothing.
        if (fragment.inputMethodManager == null || fragment.binding == null) {
            return;
        }
        // Both branches act on the binding's seventh view, the search field.
        AppCompatEditText searchInput = (AppCompatEditText) fragment.binding.seventh;
        if (kind == 2) {
            fragment.inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        } else {
            fragment.inputMethodManager.showSoftInput(searchInput, 0);
        }
    }
}

/*
 * Runnable that focuses an input view and asks the input method to show the keyboard for it. It is
 * posted with a delay so the request comes after the sheet's window has focus; showSoftInput has
 * no effect for a view whose window is not focused.
 */
package input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.async.MultiBinding;

/**
 * R8 group of delayed keyboard requests, built as {@code new ShowSoftInputRunnable(kind, manager, binding)}.
 * Kind 4: the rename sheet (MusicDialogs.showRenameDialog) opens the keyboard on its name field
 * (the binding's secondary view) once the sheet has focus.
 */
public final class ShowSoftInputRunnable implements Runnable {
    public final int kind;
    public final InputMethodManager inputMethodManager;
    public final Object binding;

    public ShowSoftInputRunnable(int kind, InputMethodManager inputMethodManager, Object binding) {
        this.kind = kind;
        this.inputMethodManager = inputMethodManager;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // The binding must be a MultiBinding whose secondary is a View; anything else fails here
        // with ClassCastException.
        View editText = (View) ((MultiBinding) binding).secondary;
        // Focus must come first, because showSoftInput acts only on the view that has focus.
        editText.requestFocus();
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // hide the keyboard again more readily.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Turns focus changes of a search box into screen actions. The kind chooses between the home
 * feed's box and the search screen's box, and b is cast to the matching fragment on every call.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.tasks.TaskDispatcher;

import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;
import search.SearchFragment;

/**
 * Focus listener of the search boxes (app lambda group that R8 placed in this package; a is the kind, b the screen).
 * Kind 1, the home feed's search box: taking focus opens the search screen instead of typing in place.
 * Kind 2, the search screen's box: the keyboard comes up with focus and goes away without it.
 */
public final class R0_2 implements View.OnFocusChangeListener {

    public final int a;
    public final Object b;

    public R0_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (a) {
            case 1: {
                if (!hasFocus) {
                    return;
                }
                // Dropping focus right away lets a later tap focus the box again and so fire this
                // listener again.
                view.clearFocus();
                FragmentActivity activity = ((HomeFragment) b).getActivity();
                // When the fragment is detached or hosted elsewhere, getActivity gives null or
                // another class, and no screen is opened.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).addFragment(new SearchFragment(), "SearchFragment");
                }
                return;
            }
            case 2: {
                // The search screen's box: taking focus brings the keyboard up 200 ms later (TaskDispatcher kind 27),
                // losing it puts the keyboard away at once.
                SearchFragment fragment = (SearchFragment) b;
                // Without an input method manager, the keyboard is neither shown nor hidden.
                if (fragment.inputMethodManager == null) {
                    return;
                }
                if (hasFocus) {
                    view.postDelayed(new TaskDispatcher(this, 27), 200L);
                } else {
                    // A flags value of 0 hides the keyboard whether it was shown explicitly or
                    // not.
                    fragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            // Other kinds ignore focus changes.
            default:
                return;
        }
    }
}

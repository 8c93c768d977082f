package androidx.appcompat.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;
import search.SearchFragment;

/**
 * Focus listener of the search boxes (app lambda group that R8 placed in this package; a is the kind, b the screen).
 * Kind 1, the home feed's search box: taking focus opens the search screen instead of typing in place.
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
                view.clearFocus();
                FragmentActivity activity = ((HomeFragment) b).getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).addFragment(new SearchFragment(), "SearchFragment");
                }
                return;
            }
            default:
                return;
        }
    }
}

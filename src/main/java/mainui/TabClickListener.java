/*
 * Switches between two fragments kept in one container by showing one and hiding the other, then
 * updates the tab indicators on the activity's binding.
 */
package mainui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * Home and library tabs of MainActivity: both tab fragments sit in the same container; a click
 * shows this tab's fragment, hides the other one and marks the clicked tab as selected.
 */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Fragment show;
    public final Fragment hide;

    public TabClickListener(MainActivity activity, Fragment show, Fragment hide) {
        this.activity = activity;
        this.show = show;
        this.hide = hide;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // A destroyed manager takes no new transactions, so clicks that arrive after teardown do
        // nothing.
        if (fm.isDestroyed()) {
            return;
        }
        // commit() applies the show and hide later on the main thread, while the tab states below
        // change at once.
        fm.beginTransaction().show(show).hide(hide).commit();
        if (activity.binding != null) {
            // Selection follows the clicked view v, not the show fragment; search is always
            // cleared.
            activity.binding.tabHome.setSelected(v == activity.binding.tabHome);
            activity.binding.tabLibrary.setSelected(v == activity.binding.tabLibrary);
            activity.binding.tabSearch.setSelected(false);
        }
    }
}

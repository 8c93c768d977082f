/*
 * Routes two MainActivity clicks to the activity's navigation methods.
 */
package mainui;

import android.view.View;

import music.tzh.zzyy.weezer.ui.MainActivity;
import search.SearchFragment;

/**
 * MainActivity clicks: kind 0 (mini player bar) opens the player sheet, kind 1 (search tab) pushes
 * the search screen under the tag "SearchFragment".
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 opens the player; every other kind pushes a SearchFragment, built fresh on
        // each click.
        if (kind == 0) {
            activity.showVerifyPlayControlFragment();
        } else {
            activity.addFragment(new SearchFragment(), "SearchFragment");
        }
    }
}

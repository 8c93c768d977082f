/*
 * Routes home header clicks to MainActivity navigation. Clicks are ignored when the fragment is
 * detached or hosted by another activity, because getActivity then returns null or something other
 * than MainActivity.
 */
package listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.SettingsFragment;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;

/** Clicks on the home header buttons: kind 0 opens the settings page, kind 1 the premium (purchase) page. */
public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        // Any kind other than 0 opens the purchase page.
        if (kind == 0) {
            // A new SettingsFragment is built on every click.
            mainActivity.addFragment(new SettingsFragment(), "setting_fragment_tag");
        } else {
            mainActivity.showPurchaseFragment();
        }
    }
}

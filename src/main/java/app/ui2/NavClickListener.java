/*
 * Click listener for VerifyHomeFragment's header icons. Index 0 opens a PlaylistFragment, and any
 * other index opens a PlayerFragment, each through the host VerifyActivity's showFragment with its
 * own tag.
 */
package app.ui2;

import android.view.View;

import music.tzh.zzyy.weezer.verify.VerifyActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final VerifyHomeFragment fragment;

    public NavClickListener(VerifyHomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                VerifyActivity activity = (VerifyActivity) fragment.getActivity();
                // Throws NullPointerException early if the fragment is detached and getActivity
                // returned null.
                activity.getClass();
                activity.showFragment(new PlaylistFragment(), "OfflineFragment");
                break;
            }
            default: {
                VerifyActivity activity = (VerifyActivity) fragment.getActivity();
                activity.getClass();
                activity.showFragment(new PlayerFragment(), "purcharse_fragment_tag");
                break;
            }
        }
    }
}

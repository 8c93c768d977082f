/*
 * One click listener type shared by several PlaylistFragment controls, with the action code given
 * at construction picking the behavior. The choices are the premium page, the liked songs page,
 * the local songs page, the edit-song dialog, the settings page, or closing the page banner ad.
 * The liked page opens only when the liked table has rows; otherwise a toast is shown.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import app.music.player.DialogHelper;
import app.music.player.PurchaseManager;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.callback.PlaylistListAdapter;
import analytics.Analytics;
import app.db.DbController;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import jobs.MessageRunnable;
import app.ui.SettingsFragment;
import binding.ListBinding;
import app.util2.ToastUtils;

public final class LibraryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PlaylistFragment fragment = this.fragment;
        // Actions 0 to 4 return early. Any other action falls out of the switch, logs the banner
        // close and hides adContainer.
        switch (this.action) {
            case 0:
                ((MainActivity) fragment.getActivity()).showPurchaseFragment();
                Analytics.logEvent("home_premium");
                // referrer is set before the params are built, and the params read it back as
                // reffer.
                PurchaseManager purchaseManager = PurchaseManager.getInstance();
                purchaseManager.referrer = "home";
                Bundle params = new Bundle();
                params.putString("source", ListBinding.getInstance().getSource());
                params.putString("reffer", PurchaseManager.getInstance().referrer);
                Analytics.logEventWithParams(params, "premium_expose");
                return;
            case 1:
                // Counts liked rows with a full list query; with zero rows a toast is shown
                // instead of opening the page.
                if (DbController.getInstance().myLikeInfoDao.queryBuilder().build().list().size() == 0) {
                    Handler handler = ToastUtils.mainHandler;
                    String message = MainApplication.instance.getApplicationContext().getResources().getText(R.string.pages_no_liked_songs).toString();
                    ToastUtils.mainHandler.post(new MessageRunnable(message, 7));
                } else {
                    PlaylistFragment.openPlaylistInterstitial(fragment, new PlaylistData(null, "", fragment.getString(R.string.pages_liked_title), "", 1), "liked");
                    Analytics.logEventWithValue("library_click_and", "like");
                }
                return;
            case 2:
                // Unlike liked songs, local songs open without any count check.
                PlaylistFragment.openPlaylistInterstitial(fragment, new PlaylistData(null, "", fragment.getString(R.string.pages_local_title), "", 2), "offline");
                Analytics.logEventWithValue("library_click_and", "local");
                return;
            case 3:
                // The adapter is cast to PlaylistListAdapter, so list must hold that
                // adapter type or this click throws.
                DialogHelper.showEditSongDialog(fragment.getContext(), null, (PlaylistListAdapter) fragment.binding.list.getAdapter());
                return;
            case 4:
                // The host activity must be a MainActivity, or the cast on the next line throws.
                SettingsFragment settingsFragment = new SettingsFragment();
                ((MainActivity) fragment.getActivity()).addFragment(settingsFragment, "setting_fragment_tag");
                return;
            default:
                break;
        }
        Analytics.logEvent("ad_close_pagebanner");
        fragment.binding.adContainer.setVisibility(View.GONE);
    }

    public LibraryClickListener(PlaylistFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    /**
     * Fixed at construction; any value other than 0 to 4 closes the banner.
     */
    public final int action;
    public final PlaylistFragment fragment;
}

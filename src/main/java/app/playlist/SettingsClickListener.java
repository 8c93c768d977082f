/*
 * Click handler for PlaylistSongsFragment, chosen by the action code. Action 0 opens the system
 * app-details settings for this package, 1 goes back through the activity, and any other value
 * pops the fragment back stack to the add-songs entry.
 */
package app.playlist;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import music.tzh.zzyy.weezer.ui.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FragmentActivity activity = this.fragment.getActivity();

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This error log runs whether or not the settings screen opened.
                Log.e("goToSetting", "目前暂不支持此系统");
                return;
            }
            case 1:
                ((MainActivity) this.fragment.getActivity()).onBackPressed();
                return;
            default: {
                FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    // Flag 0 pops every entry above the one named playlist_add_songs_fragment_tag
                    // and keeps that entry itself.
                    fragmentManager.popBackStack("playlist_add_songs_fragment_tag", 0);
                }
                return;
            }
        }
    }

    public SettingsClickListener(PlaylistSongsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    public final int action;
    public final PlaylistSongsFragment fragment;
}

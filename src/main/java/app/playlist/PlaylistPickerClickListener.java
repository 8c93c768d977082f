/*
 * Click handler for AddToPlaylistFragment's back button and its liked, local and downloads rows,
 * selected by the action code. Action 0 goes back through the activity, 1 and 2 open the liked and
 * local songs, and any other value opens the downloads songs.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import android.view.View;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.ui.MainActivity;

public final class PlaylistPickerClickListener implements View.OnClickListener {

    public final AddToPlaylistFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((MainActivity) this.fragment.getActivity()).onBackPressed();
                return;
            case 1: {
                AddToPlaylistFragment target = this.fragment;
                String title = target.getString(R.string.pages_liked_title);
                // Each source page gets its localized title, a null thumbnail and 1, 2 or 3 as the
                // last argument; openSongsFragment adds the target playlist.
                AddToPlaylistFragment.openSongsFragment(target, new PlaylistData(null, "", title, null, 1));
                return;
            }
            case 2: {
                AddToPlaylistFragment target = this.fragment;
                String title = target.getString(R.string.pages_local_title);
                AddToPlaylistFragment.openSongsFragment(target, new PlaylistData(null, "", title, null, 2));
                return;
            }
            // Covers action 3 and any value other than 0, 1 or 2.
            default: {
                AddToPlaylistFragment target = this.fragment;
                String title = target.getString(R.string.pages_downloads_title);
                AddToPlaylistFragment.openSongsFragment(target, new PlaylistData(null, "", title, null, 3));
                return;
            }
        }
    }

    public PlaylistPickerClickListener(AddToPlaylistFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
}

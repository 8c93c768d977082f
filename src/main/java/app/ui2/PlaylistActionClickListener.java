/*
 * Handles the header controls of PlaylistFragment, chosen by action. 0 plays the adapter's items
 * through setPlaylist, 1 goes back, and any other value shuffle-plays the items. After each play
 * path the adapter is refreshed, so the rows can update after the playback change.
 */
package app.ui2;

import app.music.player.PlayManager;

import android.view.View;

import java.util.ArrayList;

public final class PlaylistActionClickListener implements View.OnClickListener {
    public final int action;
    public final PlaylistFragment fragment;

    public PlaylistActionClickListener(PlaylistFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PlaylistFragment playlistFragment = this.fragment;
                ArrayList list = playlistFragment.adapter.items;
                // Only the action 0 branch checks that items is non-null and non-empty before it
                // starts playback.
                if (list != null && list.size() > 0) {
                    // Passes 0 together with the full item list.
                    PlayManager.getInstance().setPlaylist(0, playlistFragment.adapter.items);
                    playlistFragment.adapter.refresh();
                }
                return;
            case 1:
                this.fragment.getActivity().onBackPressed();
                return;
            default:
                PlayManager.getInstance().shufflePlay(this.fragment.adapter.items);
                this.fragment.adapter.refresh();
                return;
        }
    }
}

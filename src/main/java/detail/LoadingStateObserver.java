/*
 * Reacts to app bar state changes for one of two fragments, chosen by the mode given to the
 * constructor. Mode 0 treats the target as an ArtistDetailFragment and switches its header and
 * toolbar colour. Any other mode treats it as a PlaylistSubFragment and switches its loading view.
 * State 1 shows the artist header with the expanded colour and hides the playlist loading view;
 * state 2 does the reverse with the collapsed colour; other states hide both.
 */
package detail;

import android.view.View;
import music.tzh.zzyy.weezer.R;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui3.AppBarStateListener;

import base.BaseFragment;

import app.playlist.PlaylistSubFragment;

public final class LoadingStateObserver extends AppBarStateListener {
    /**
     * Fixed at construction; the target must be the type this mode expects, or the cast in
     * onStateChanged throws ClassCastException.
     */
    public final int mode;
    public final BaseFragment target;

    public LoadingStateObserver(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.target = baseFragment;
    }

    @Override // app.ui3.AppBarStateListener
    public final void onStateChanged(int state) {
        switch (this.mode) {
            case 0:
                ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.target;
                // For states other than 1 and 2 only the header is hidden, and the toolbar keeps
                // the colour it was last given.
                if (state == 1) {
                    ((LinearLayoutCompat) artistDetailFragment.binding.headerContainer).setVisibility(View.VISIBLE);
                    ((Toolbar) artistDetailFragment.binding.toolbar).setBackgroundColor(artistDetailFragment.getContext().getColor(R.color.pages_toolbar_expanded));
                    return;
                } else if (state == 2) {
                    ((LinearLayoutCompat) artistDetailFragment.binding.headerContainer).setVisibility(View.INVISIBLE);
                    ((Toolbar) artistDetailFragment.binding.toolbar).setBackgroundColor(artistDetailFragment.getContext().getColor(R.color.pages_toolbar_collapsed));
                    return;
                } else {
                    ((LinearLayoutCompat) artistDetailFragment.binding.headerContainer).setVisibility(View.INVISIBLE);
                    return;
                }
            // Every mode other than 0 lands here.
            default:
                PlaylistSubFragment playlistSubFragment = (PlaylistSubFragment) this.target;
                if (state == 1) {
                    playlistSubFragment.binding.loadingView.setVisibility(View.INVISIBLE);
                    return;
                } else if (state == 2) {
                    playlistSubFragment.binding.loadingView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    playlistSubFragment.binding.loadingView.setVisibility(View.INVISIBLE);
                    return;
                }
        }
    }
}

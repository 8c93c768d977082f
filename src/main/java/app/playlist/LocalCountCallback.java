/*
 * Handles the device-track list for PlaylistFragment: it shows the list's size in the local row,
 * logs the size, and records a type-5 main playlist entry once more than one track is found.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import java.util.List;

import analytics.Analytics;
import app.db.DbController;
import app.db.MainPlaylist;
import app.music.binding.RecyclerLayoutBinding;
import app.callback.ResultCallback;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;

public final class LocalCountCallback implements ResultCallback {
    public final PlaylistFragment playlistFragment;
    public final boolean logEnabled;

    public LocalCountCallback(PlaylistFragment playlistFragment, boolean logEnabled) {
        this.playlistFragment = playlistFragment;
        this.logEnabled = logEnabled;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        RecyclerLayoutBinding binding = this.playlistFragment.binding;
        if (binding != null) {
            if (list != null) {
                binding.secondaryText.setText(String.format(this.playlistFragment.getContext().getString(R.string.home_sync_count), String.valueOf(list.size())));
            }
        }
        // Logging does not depend on the binding, so it still runs after the view is gone.
        if (!this.logEnabled) {
            Analytics.logEventWithValue("library_local_and", String.valueOf(list.size()));
        }
        // The entry is added only when the size exceeds 1 and no row with Type 5 exists yet. A
        // later success finds that row and adds nothing.
        if (list.size() > 1 && DbController.getInstance().mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(5)).unique() == null) {
            // The stored count is the list size at creation time, and later loads do not update
            // it.
            MainPlaylist mainPlaylist = new MainPlaylist(null, 0L, "", this.playlistFragment.getContext().getString(R.string.pages_local_title), "", 5, list.size(), System.currentTimeMillis());
            DbController.getInstance().saveMainPlaylist(mainPlaylist);
        }
    }
}

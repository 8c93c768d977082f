/*
 * Receives a list result for PlaylistFragment and writes the list's size into one count label
 * chosen by mode. Mode 0 fills the offline row text, and any other mode fills the liked row text.
 * The fragment builds a new instance for each load, passing 0 from loadOfflineCount and 1 from
 * loadLikeCount.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import java.util.List;

import analytics.Analytics;
import app.music.binding.RecyclerLayoutBinding;
import app.callback.ResultCallback;

public final class CountCallback implements ResultCallback {
    /**
     * Selects the target label: 0 selects emptyText, and every other value selects primaryText.
     */
    public final int mode;
    public final PlaylistFragment playlistFragment;
    public final boolean logEnabled;

    public CountCallback(PlaylistFragment playlistFragment, boolean logEnabled, int mode) {
        this.mode = mode;
        this.playlistFragment = playlistFragment;
        this.logEnabled = logEnabled;
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are ignored in both modes, so the label keeps the 0 that onCreateView wrote.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                RecyclerLayoutBinding binding = this.playlistFragment.binding;
                if (binding != null) {
                    if (list != null) {
                        // home_sync_count is used as a format string with the size as text; for
                        // example, a 7-item list fills its placeholder with "7". Nothing is
                        // written if the binding is gone or the list is null.
                        binding.emptyText.setText(String.format(this.playlistFragment.getContext().getString(R.string.home_sync_count), String.valueOf(list.size())));
                        // The event is sent only when logEnabled is false, which is what
                        // onCreateView passes.
                        if (!this.logEnabled) {
                            Analytics.logEventWithValue("library_offline_and", String.valueOf(list.size()));
                        }
                    }
                }
                return;
            default:
                List list2 = (List) obj;
                RecyclerLayoutBinding binding2 = this.playlistFragment.binding;
                if (binding2 != null) {
                    if (list2 != null) {
                        binding2.primaryText.setText(String.format(this.playlistFragment.getContext().getString(R.string.home_sync_count), String.valueOf(list2.size())));
                        if (!this.logEnabled) {
                            Analytics.logEventWithValue("library_like_and", String.valueOf(list2.size()));
                            return;
                        }
                    }
                    return;
                }
        }
    }
}

/*
 * Keeps one screen in step with stored-song changes. Both callbacks ignore the song and call
 * refresh, which casts the target to the screen type its kind names. Most kinds then call
 * notifyDataSetChanged on the screen's adapters, while the main activity, player sheet and library
 * page call their own update methods. Null adapters or bindings are skipped, so a change that
 * arrives without views does nothing, and so does a kind with no case.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import album.AlbumDetailFragment;
import app.playlist.PlaylistFragment;
import app.playlist.PlaylistSubFragment;
import detail.ArtistDetailFragment;
import detail.SearchDetailFragment;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import search.SearchFragment;

/**
 * R8 group of the screens' stored-song listeners, built as {@code new DownloadStatusListener(screen, kind)} and
 * registered with DbController.addMusicChangeListener. A song renamed, liked, downloaded or deleted redraws the
 * screen's list so its rows show the new state: 1 MainActivity (mini player bar), 2 player sheet (download and like icons), 3 album page, 4 artist page, 5 "more" results, 8 playlist page,
 * 9 search screen.
 */
public final class DownloadStatusListener implements MusicActionListener {
    public final Object target;
    public final int kind;

    public DownloadStatusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onMusicRenamed(MusicData musicData) {
        refresh();
    }

    @Override
    public final void onMusicDeleted(MusicData musicData) {
        refresh();
    }

    private void refresh() {
        // A target of the wrong type for its kind fails with ClassCastException.
        switch (kind) {
            case 1:
                // MainActivity: a renamed current song shows its new title in the mini player bar.
                music.tzh.zzyy.weezer.ui.MainActivity main = (music.tzh.zzyy.weezer.ui.MainActivity) target;
                // When there is no binding there are no views to update, so the call is skipped.
                if (main.binding != null) {
                    main.refreshPlayerBar();
                }
                return;
            case 2:
                // Player sheet: the current song's download and like icons follow the database.
                app.player.sheet.PlayerSheetDialog sheet = (app.player.sheet.PlayerSheetDialog) target;
                if (sheet.binding != null) {
                    sheet.updateDownloadView();
                    sheet.updateCollectView();
                }
                return;
            case 3:
                redraw(((AlbumDetailFragment) target).adapter);
                return;
            case 4:
                redraw(((ArtistDetailFragment) target).adapter);
                return;
            case 5:
                redraw(((SearchDetailFragment) target).adapter);
                return;
            case 6:
                // Home feed: each section and the rows inside it show the songs' download state.
                app.callback.HomeAdapter home = ((music.tzh.zzyy.weezer.ui.home.HomeFragment) target).musicAdapter;
                if (home != null) {
                    for (Object section : home.items) {
                        // Each home item is cast to YoutubeMusicData. Its radioInfo adapter is
                        // redrawn first, then the outer adapter.
                        redraw(((music.tzh.zzyy.weezer.bean.YoutubeMusicData) section).radioInfo);
                    }
                    redraw(home);
                }
                return;
            case 7:
                PlaylistFragment library = (PlaylistFragment) target;
                // The library page reloads its liked and offline song counts instead of redrawing
                // a list.
                if (library.binding != null) {
                    library.loadLikeCount(true);
                    library.loadOfflineCount(true);
                }
                return;
            case 8:
                PlaylistSubFragment playlist = (PlaylistSubFragment) target;
                // Both the playlist's songs and its suggestions are redrawn, since either list may
                // show the changed song.
                redraw(playlist.songAdapter);
                redraw(playlist.suggestionAdapter);
                return;
            case 9:
                redraw(((SearchFragment) target).concatAdapter);
                return;
        }
    }

    private static void redraw(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            // notifyDataSetChanged rebinds every visible row, so one changed song shows up without
            // knowing its position.
            adapter.notifyDataSetChanged();
        }
    }
}

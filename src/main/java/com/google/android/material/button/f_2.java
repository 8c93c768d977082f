/*
 * Sends results, row taps, dialog confirms and the deferred app link answer to the screen or
 * holder captured in target. Each interface method switches on kind, and a kind with no branch for
 * that method logs a warning and does nothing. Home feed pages use their own constructor, which
 * sets kind to HOME_PAGE and carries the refresh flag. Row taps end in openMusicItem, openPlaylist
 * or playList; s_2 reuses openPlaylist as well. playList flattens an adapter's mixed rows into a
 * song queue for PlayManager.
 */
package com.google.android.material.button;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ads.callback.AdManager;
import album.AdCallback;
import analytics.Analytics;
import app.callback.HomeAdapter;
import app.callback.MusicListAdapter;
import app.callback.ResultCallback;
import app.db.DbController;
import app.dialog.ConfirmListener;
import app.holders.ArtistTrackHolder;
import app.holders.PlaylistDownloadHolder;
import app.holders.SearchMusicHolder2;
import app.holders.YoutubeSearchResultAdapter;
import app.music.player.PlayManager;
import app.music.task.DownloadUtils;
import app.playlist.AddToPlaylistFragment;
import app.playlist.PlaylistSongsFragment;
import app.ui2.LocalMusicFragment;
import app.ui2.PlayerDialog;
import app.util2.StringUtils;
import base.BaseAdapter;
import detail.SearchDetailFragment;
import media.MusicType;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;
import music.tzh.zzyy.weezer.verify.VerifyActivity;
import search.SearchFragment;

/**
 * R8 lambda group of app callbacks, built as {@code new f_2(captured, kind)} (and {@code new f_2(homeAdapter, refresh)}
 * for the home feed pages). The captured object and what each call site needs:
 * <ul>
 * <li>4 MainActivity: Facebook deferred app link answer; a target link goes to handleRemoteLink.</li>
 * <li>5 PlayerSheetDialog, 11 ArtistTrackHolder, 12 PlaylistDownloadHolder, 13 SearchMusicHolder2, 24 SearchFragment,
 * 29 PlayerDialog: confirm button of a DialogHelper / MusicDialogs dialog (ConfirmListener).</li>
 * <li>8 MusicListAdapter (search suggestions), 14 YoutubeSearchResultAdapter (next search page), 20
 * AddToPlaylistFragment (downloaded songs count), 21 PlaylistSongsFragment (downloaded songs), 22 PlaylistFragment (its
 * playlist list changed), and the home feed
 * pages: results of background requests (ResultCallback).</li>
 * <li>17 SearchDetailFragment, 18 HomeFragment, 28 LocalMusicFragment: a tapped list row (ClickHandler).</li>
 * </ul>
 */
public final class f_2 implements ResultCallback, app.listener.ClickHandler, ConfirmListener,
        com.facebook.applinks.AppLinkData.CompletionHandler {
    /** Kind of the home feed page callback built with a refresh flag. */
    private static final int HOME_PAGE = -1;

    /**
     * Cast on each call to the type its kind implies; a mismatch throws a ClassCastException.
     */
    public final Object target;
    public final int kind;
    /** Home feed pages only: true for the first page of a fresh load. */
    public final boolean refresh;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        // Callbacks other than home pages never read refresh.
        this.refresh = false;
    }

    public f_2(Object target, boolean refresh) {
        this.target = target;
        this.kind = HOME_PAGE;
        this.refresh = refresh;
    }

    // ---- ResultCallback ----

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case HOME_PAGE:
                // result may be null; onHomePage treats that like an empty page.
                onHomePage((HomeAdapter) target, (YoutubeMusicHomeData) result);
                return;
            case 8:
                // search suggestions for the text in the search box
                ((MusicListAdapter) target).setData((List) result);
                return;
            case 14: {
                YoutubeSearchResultAdapter adapter = (YoutubeSearchResultAdapter) target;
                // a next search page holds one video group whose radioInfo is the following page's token
                String token = null;
                // start is taken before appending, so the inserted range covers only the new rows.
                // With 20 rows and 10 new ones the call is notifyItemRangeInserted(20, 10).
                int start = adapter.items.size();
                for (Object o : (List) result) {
                    YoutubeSearchData group = (YoutubeSearchData) o;
                    if (group.results != null) {
                        adapter.items.addAll(group.results);
                    }
                    // The last group's token wins, and an empty result leaves the token null.
                    token = group.radioInfo;
                }
                adapter.nextPageToken = token;
                adapter.notifyItemRangeInserted(start, adapter.items.size() - start);
                adapter.loading = false;
                return;
            }
            case 20: {
                AddToPlaylistFragment fragment = (AddToPlaylistFragment) target;
                List list = (List) result;
                // Skipped when the binding is gone or the fragment is detached, since the result
                // can arrive after either.
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.offlineCount.setText(String.format(fragment.getContext().getString(R.string.home_sync_count),
                            String.valueOf(list == null ? 0 : list.size())));
                }
                return;
            }
            case 22: {
                // app.playlist.PlaylistFragment's playlist list changed: nested scrolling is off, so the list is made tall
                // enough for every row (84dp each) plus 56dp.
                app.playlist.PlaylistFragment fragment = (app.playlist.PlaylistFragment) target;
                android.view.ViewGroup.LayoutParams layoutParams = fragment.binding.list.getLayoutParams();
                // Worked: 3 playlists give 56dp + 3 × 84dp, each part converted to pixels
                // separately, so each part is rounded on its own.
                layoutParams.height = ScreenMetrics.dpToPx(56.0f) + ScreenMetrics.dpToPx(84.0f) * ((List) result).size();
                fragment.binding.list.setLayoutParams(layoutParams);
                return;
            }
            case 21: {
                PlaylistSongsFragment fragment = (PlaylistSongsFragment) target;
                if (fragment.adapter != null) {
                    // The list is cleared even when result is null, so a null answer leaves it
                    // empty.
                    fragment.adapter.items.clear();
                    if (result != null) {
                        fragment.adapter.items.addAll((List) result);
                    }
                    // If the adapter does not exist yet, the result is dropped.
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                Log.w("weezer_music", "f_2 kind " + kind + " got a result it has no use for");
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case HOME_PAGE: {
                HomeAdapter adapter = (HomeAdapter) target;
                // Reset first, so a failed page never leaves loading locked.
                adapter.loadingMore = false;
                // only a failed first page falls back to the channel feed; a failed later page keeps the rows
                if (refresh) {
                    Analytics.logEvent("music_support_and", "none");
                    HomeAdapter.subscribeHome(adapter);
                }
                return;
            }
            case 14:
                ((YoutubeSearchResultAdapter) target).loading = false;
                Log.e("weezer_music", "search next page failed", error);
                return;
            default:
                Log.e("weezer_music", "f_2 kind " + kind + " request failed", error);
        }
    }

    private void onHomePage(HomeAdapter adapter, YoutubeMusicHomeData data) {
        // Null data, null items and an empty item list all count as no content.
        if (data != null && data.items != null && data.items.size() > 0) {
            MainApplication.isSupportYoutubeMusic = true;
            MainApplication.loginStatusChange = false;
            if (refresh) {
                Analytics.logEvent("music_support_and", "support");
                Analytics.logEvent("home_content_type_and", "youtube_music");
            }
            // an empty token stops the paging in onBindViewHolder
            adapter.pageToken = data.continuation;
            for (Object o : data.items) {
                // a new row goes just before the last one (HomeFragment's chart row, there first), which stays at the bottom
                int size = adapter.items.size();
                // Worked: with rows [A, chart], a new row B goes in at index 1, giving [A, B,
                // chart]. In an empty list it goes in at 0.
                adapter.insertItem(size > 0 ? size - 1 : size, (YoutubeMusicData) o);
            }
        } else if (refresh) {
            // an empty first page is handled like a failed one
            Analytics.logEvent("music_support_and", "unsupport");
            HomeAdapter.subscribeHome(adapter);
        }
        // Reset in both branches, after any rows are inserted.
        adapter.loadingMore = false;
    }

    // ---- ClickHandler ----

    @Override
    public void onItemClick(int position) {
        // NO_POSITION comes from a row whose holder is no longer bound, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 17: {
                SearchDetailFragment fragment = (SearchDetailFragment) target;
                // s_detail is the source used when the page was opened without one.
                String source = fragment.sourcePage != null ? fragment.sourcePage : "s_detail";
                openMusicItem(fragment, fragment.adapter, position, source);
                return;
            }
            case 18: {
                // a home section's "more": the section opens in the detail list page
                HomeFragment fragment = (HomeFragment) target;
                Object item = fragment.musicAdapter.items.get(position);
                // Only section rows open a detail page; a tap on any other row type does nothing.
                if (item instanceof YoutubeMusicData) {
                    SearchDetailFragment detail = new SearchDetailFragment();
                    detail.sourcePage = "home";
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("Search.music.data", (YoutubeMusicData) item);
                    detail.setArguments(arguments);
                    ((MainActivity) fragment.getActivity()).addFragment(detail, "search_detail_fragment_tag");
                }
                return;
            }
            case 28: {
                // verify mode: the tapped local song plays with the folder's songs as the queue
                LocalMusicFragment fragment = (LocalMusicFragment) target;
                // The queue is every song row of songAdapter, and it starts at the tapped one.
                playList(fragment.songAdapter, position);
                if (fragment.getActivity() instanceof VerifyActivity) {
                    ((VerifyActivity) fragment.getActivity()).showPlayer();
                }
                return;
            }
            default:
                Log.w("weezer_music", "f_2 kind " + kind + " has no row tap");
        }
    }

    /** Plays the list's songs from the tapped one; artist, album and playlist rows open their pages. */
    public static void openMusicItem(Fragment fragment, BaseAdapter adapter, int position, String source) {
        // Non-song rows and positions past the list do nothing.
        if (adapter == null || position >= adapter.items.size() || !(adapter.items.get(position) instanceof MusicData)) {
            return;
        }
        MusicData music = (MusicData) adapter.items.get(position);
        // The fragment is assumed to be hosted by MainActivity; the cast throws otherwise.
        MainActivity activity = (MainActivity) fragment.getActivity();
        MusicType type = music.getMusicType();
        if (type == MusicType.artist) {
            activity.openArtistFragment(music, source);
            return;
        }
        // An album row that is not an AlbumData falls through and plays like a song.
        if (type == MusicType.album && music instanceof AlbumData) {
            activity.openAlbumFragment((AlbumData) music, source);
            return;
        }
        if (type == MusicType.playlist) {
            openPlaylist(activity, music, source);
            return;
        }
        // Only songs get this far. The steps run in order: set the queue, report the click, show
        // the play controls, then ask for an interstitial.
        playList(adapter, position);
        Analytics.reportClick(music, source, "s_detail");
        activity.showVerifyPlayControlFragment();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(0));
    }

    /** An online playlist row opens the playlist page, keyed by its browse id as MainActivity's "library" link does. */
    public static void openPlaylist(MainActivity activity, MusicData music, String source) {
        music.tzh.zzyy.weezer.bean.PlaylistData data = new music.tzh.zzyy.weezer.bean.PlaylistData();
        // The playlist's id goes into name and its title into description.
        data.name = music.getId();
        data.description = music.getTitle();
        data.coverUrl = music.getThumbnail();
        data.sortOrder = 9;
        activity.openPlaylistFragment(data, source);
    }

    /** Queues the adapter's songs and starts the tapped one. */
    private static void playList(BaseAdapter adapter, int position) {
        if (adapter == null || position >= adapter.items.size()) {
            return;
        }
        List<MusicData> songs = new ArrayList<>();
        // index defaults to 0, so a tapped row that is not a song starts the queue at the first
        // song.
        int index = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            Object o = adapter.items.get(i);
            if (o instanceof MusicData) {
                if (i == position) {
                    // This is the tapped row's place among song rows only. Rows [header, s1, s2]
                    // with position 2 give index 1.
                    index = songs.size();
                }
                songs.add((MusicData) o);
            }
        }
        PlayManager.getInstance().setPlaylist(index, songs);
        adapter.refresh();
    }

    // ---- ConfirmListener ----

    @Override
    public void onConfirm() {
        switch (kind) {
            case 5: {
                // "cancel this download?" on the player sheet
                app.player.sheet.PlayerSheetDialog dialog = (app.player.sheet.PlayerSheetDialog) target;
                // Nothing happens when no song is attached to the sheet.
                if (dialog.music != null) {
                    DownloadUtils.removeDownloadTask(dialog.music);
                    // The sheet redraws its download state after the task is removed.
                    dialog.updateDownloadView();
                }
                return;
            }
            case 11: {
                // "delete the downloaded copy?"
                ArtistTrackHolder holder = (ArtistTrackHolder) target;
                if (holder.music != null) {
                    DownloadUtils.removeDownload(holder.music);
                    refreshRow(holder);
                }
                return;
            }
            case 12: {
                // "cancel this download?"
                PlaylistDownloadHolder holder = (PlaylistDownloadHolder) target;
                if (holder.music != null) {
                    // The spinning download icon is stopped before the row is redrawn.
                    if (holder.rotateAnimator != null) {
                        holder.rotateAnimator.cancel();
                    }
                    DownloadUtils.removeDownloadTask(holder.music);
                    refreshRow(holder);
                }
                return;
            }
            case 13: {
                SearchMusicHolder2 holder = (SearchMusicHolder2) target;
                if (holder.music != null) {
                    if (holder.rotateAnimator != null) {
                        holder.rotateAnimator.cancel();
                    }
                    DownloadUtils.removeDownloadTask(holder.music);
                    refreshRow(holder);
                }
                return;
            }
            case 24: {
                // clear the search history, then redraw the empty history panel
                SearchFragment fragment = (SearchFragment) target;
                DbController.getInstance().searchHistoryInfoDao.deleteAll();
                fragment.showHistory();
                return;
            }
            case 29: {
                // the local song was deleted from the verify player's menu: with nothing left to play the player closes
                PlayerDialog dialog = (PlayerDialog) target;
                // Checked after the delete is confirmed; the dialog stays open while songs remain.
                if (PlayManager.getInstance().playlist.size() == 0) {
                    // The state-loss variant lets the dialog close even after the activity has
                    // saved its state.
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            default:
                Log.w("weezer_music", "f_2 kind " + kind + " has no confirm step");
        }
    }

    /** Rebinds a row so it shows its current download state. */
    private static void refreshRow(RecyclerView.ViewHolder holder) {
        // The adapter and position are read from the holder when the user confirms, since the row
        // may have moved or been recycled while the dialog was open.
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        // A holder that is no longer bound gives NO_POSITION and is skipped.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    // ---- Facebook deferred app link (kind 4) ----

    @Override
    public void onDeferredAppLinkDataFetched(com.facebook.applinks.AppLinkData appLinkData) {
        // Also returns on null, which a_2.b always passes.
        if (kind != 4 || appLinkData == null) {
            return;
        }
        Uri uri = appLinkData.getTargetUri();
        // A null URI and an empty URI string are both ignored.
        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {
            MainActivity activity = (MainActivity) target;
            String link = uri.toString();
            // The answer may arrive off the main thread, so the link is handled on the UI thread.
            activity.runOnUiThread(() -> activity.handleRemoteLink(link));
        }
    }
}

/*
 * Gathers confirm, result, row-tap and ad-load callbacks in one class; kind picks each method's
 * branch and target is cast to the type that branch needs. Result kinds feed a paging list, a home
 * playlist row, the user's playlists, a section's local songs or the search screen's Music tab,
 * and their error branches end the loading state or just log. Row taps rebuild the playback queue
 * from an adapter's songs. Confirms drop or delete downloads, or for kind 22 show a rewarded ad or
 * start loading one. Results or errors for an unhandled kind throw IllegalStateException, unknown
 * taps log, and unknown confirms do nothing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import app.dialog.ConfirmListener;
import app.holders.ArtistSongHolder;
import app.holders.SearchMusicHolder3;
import app.holders.YoutubeHomeMusicHolder;
import app.music.task.DownloadUtils;
import app.util2.ToastUtils;

/**
 * R8 lambda group placed in the Moloco package (app code, not the Moloco SDK): new j(target, kind).
 * Kinds 8, 10 and 11 are confirms of app.adtest.ui.ClickDispatcher's download dialogs: 8 "cancel this
 * download" of an artist song (drops the task), 10 and 11 "delete" of a home row and a playlist search row
 * (remove the downloaded file). Kind 22 is app.ui.SettingsFragment's "watch video" confirm. Other kinds are
 * added by the areas whose callers need them.
 */
public final class j implements ConfirmListener, scaradapter.AdLoadListener, app.callback.ResultCallback, app.listener.ClickHandler {
    /**
     * Captured object, read through getU by other code; each branch casts it without checking.
     */
    public final Object target;
    public final int kind;

    /** Kind 29 (DeferredTask kind 18, SCAR rewarded through the request factory): keeps the loaded ad under its placement id. */
    @Override
    public void onAdLoaded() {
        // Like the interstitial path, this has no kind check: target must be a DeferredTask
        // holding the factory, the loader and the request info, and the loader is cached under the
        // request's id.
        app.tasks.DeferredTask task = (app.tasks.DeferredTask) target;
        ((app.tasks.ScarAdFactory) task.first).cache.put(((scaradapter.AdRequestInfo) task.third).id, (scarcompat.FullScreenLoaderWrapper) task.second);
    }

    /** The captured target under the name app.media.TaskDispatcher reads it by. */
    public Object getU() {
        return target;
    }

    public j(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Result callbacks: 5 a page of app.callback.YoutubeMusicAdapter.loadMore (an app.model.PlaylistPage), 9 the
     * home playlists row of app.callback.HomeAdapter (a YoutubeMusicData from MusicRequestFactory.loadHomeData),
     * 20 the search screen's "Music" tab results (a List of YoutubeSearchData), 24 the local songs of
     * app.ui2.SectionFragment's first section (a List).
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 5: {
                app.callback.YoutubeMusicAdapter adapter = (app.callback.YoutubeMusicAdapter) target;
                // Loading is cleared and the animation stopped before the null check, so a null
                // page still ends the load.
                adapter.loading = false;
                stopLoading(adapter.pagView);
                app.model.PlaylistPage page = (app.model.PlaylistPage) result;
                if (page == null) {
                    return;
                }
                // Without a continuation the query stays empty, which stops further load-more requests.
                adapter.query = page.continuation == null ? "" : page.continuation;
                if (page.items != null) {
                    // Page items are appended after the rows already shown.
                    adapter.addItems(page.items);
                }
                return;
            }
            case 9: {
                app.holders.NativeAdHolder holder = (app.holders.NativeAdHolder) target;
                music.tzh.zzyy.weezer.bean.YoutubeMusicData data = (music.tzh.zzyy.weezer.bean.YoutubeMusicData) result;
                // Tracks go to the holder's inner list only when it uses a BaseAdapter; null data
                // leaves the row as it was.
                androidx.recyclerview.widget.RecyclerView.Adapter inner = holder.recyclerView.getAdapter();
                if (data != null && inner instanceof base.BaseAdapter) {
                    ((base.BaseAdapter) inner).setData(data.tracks);
                }
                return;
            }
            case 18: {
                // The user's own playlists for app.playlist.PlaylistFragment (a List of PlaylistData).
                app.playlist.PlaylistFragment fragment = (app.playlist.PlaylistFragment) target;
                java.util.List list = (java.util.List) result;
                // The list, even a null one, goes to the adapter; the event is logged only for a
                // non-empty list, with its size as text, e.g. 3 playlists log "3".
                fragment.playlistModelListAdapter.setData(list);
                if (list != null && list.size() > 0) {
                    analytics.Analytics.logEvent("library_own_and", String.valueOf(list.size()));
                }
                return;
            }
            case 24: {
                app.ui2.SectionFragment fragment = (app.ui2.SectionFragment) target;
                java.util.List list = (java.util.List) result;
                // A null or empty list only shows the empty view.
                if (list != null && list.size() > 0) {
                    // The header's ad is refreshed before the songs are appended to the rows
                    // already in musicAdapter.
                    fragment.headerAdapter.refreshAd();
                    fragment.musicAdapter.addItems(list);
                    ((android.widget.LinearLayout) ((app.ads.core.AdDispatcher) fragment.binding.v).target).setVisibility(android.view.View.GONE);
                } else {
                    ((android.widget.LinearLayout) ((app.ads.core.AdDispatcher) fragment.binding.v).target).setVisibility(android.view.View.VISIBLE);
                }
                return;
            }
            case 20: {
                // The search screen's "Music" tab (MusicRequestTask mode 2): one row of songs, videos, albums, artists
                // or playlists per section, each section's title tapping through to its full list.
                search.SearchFragment fragment = (search.SearchFragment) target;
                // The animation stops before the context check, so it also stops for a detached
                // fragment.
                stopLoading((org.libpag.PAGView) fragment.binding.fourth);
                if (fragment.getContext() == null) {
                    return;
                }
                java.util.List sections = (java.util.List) result;
                java.util.ArrayList<app.callback.MusicAdapter> rows = new java.util.ArrayList<>();
                // Each section gets its own MusicAdapter, and the tap lambda captures that row so
                // a tap opens the item from its own section.
                for (Object o : sections) {
                    app.callback.MusicAdapter row = new app.callback.MusicAdapter(fragment.getContext());
                    row.source = "search";
                    row.clickHandler = position -> com.google.android.material.button.f_2.openMusicItem(fragment, row, position, "search");
                    row.setData(((music.tzh.zzyy.weezer.bean.YoutubeSearchData) o).results);
                    rows.add(row);
                }
                app.callback.SearchAdapter adapter = new app.callback.SearchAdapter(fragment.getContext(), 1);
                adapter.innerAdapters = rows;
                // Section-title taps go to a separate callback built from this object, the
                // sections list and kind 20.
                adapter.clickHandler = new com.moloco.sdk.internal.publisher.nativead.model.g_2(this, sections, 20);
                adapter.setData(sections);
                // Keeping the adapter as suggestionLoader is what the error branch leaves undone,
                // so only a successful load is kept.
                fragment.suggestionLoader = adapter;
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) ((views.LayoutBinding) fragment.binding.ninth).ninth;
                // The layout manager is set only on the first load; later loads reuse it and only
                // swap the adapter.
                if (list.getLayoutManager() == null) {
                    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext()));
                }
                list.setAdapter(adapter);
                // The empty view is shown only when no section came back.
                if (sections.isEmpty()) {
                    ((android.widget.LinearLayout) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) fragment.binding.third).value).setVisibility(android.view.View.VISIBLE);
                }
                return;
            }
            default:
                throw new IllegalStateException("j kind " + kind + " is not a result callback");
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 5: {
                app.callback.YoutubeMusicAdapter adapter = (app.callback.YoutubeMusicAdapter) target;
                adapter.loading = false;
                stopLoading(adapter.pagView);
                android.util.Log.e("weezer_music", "YoutubeMusicAdapter loadMore failed", error);
                return;
            }
            case 9:
                android.util.Log.e("weezer_music", "home playlists load failed", error);
                return;
            case 18:
                android.util.Log.e("weezer_music", "own playlists load failed", error);
                return;
            case 24:
                android.util.Log.e("weezer_music", "local songs load failed", error);
                return;
            case 20: {
                // As the "Video" tab (ResultHandler kind 19): the network view only for a failed connection; the
                // loader stays unset, so the next tap on the tab or the retry button asks again.
                search.SearchFragment fragment = (search.SearchFragment) target;
                stopLoading((org.libpag.PAGView) fragment.binding.fourth);
                android.util.Log.e("weezer_music", "search failed", error);
                // Only these four network failure types show the network view; any other error is
                // just logged.
                if (error instanceof java.net.UnknownHostException || error instanceof java.net.SocketTimeoutException
                        || error instanceof java.net.ConnectException || error instanceof javax.net.ssl.SSLException) {
                    ((android.widget.LinearLayout) ((app.async.DispatchWrapper) fragment.binding.fifth).primary).setVisibility(android.view.View.VISIBLE);
                }
                return;
            }
            default:
                throw new IllegalStateException("j kind " + kind + " is not a result callback");
        }
    }

    /** Row taps. Kind 25: verify mode's offline list (app.ui2.PlaylistFragment); the tapped song plays with the list's songs as the queue. */
    @Override
    public void onItemClick(int position) {
        // A NO_POSITION tap is dropped before any kind reads its adapter.
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 17: {
                // A song row of app.playlist.PlaylistSongsFragment: the tapped song plays with the playlist's songs as the queue.
                app.playlist.PlaylistSongsFragment fragment = (app.playlist.PlaylistSongsFragment) target;
                base.BaseAdapter adapter = fragment.adapter;
                if (adapter == null || position >= adapter.items.size()) {
                    return;
                }
                // Rows that are not MusicData are skipped: rows [header, A, B] and a tap on 2 give
                // songs [A, B] and index 1.
                java.util.List<music.tzh.zzyy.weezer.bean.keep.MusicData> songs = new java.util.ArrayList<>();
                int index = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    Object o = adapter.items.get(i);
                    if (o instanceof music.tzh.zzyy.weezer.bean.keep.MusicData) {
                        if (i == position) {
                            index = songs.size();
                        }
                        songs.add((music.tzh.zzyy.weezer.bean.keep.MusicData) o);
                    }
                }
                app.music.player.PlayManager.getInstance().setPlaylist(index, songs);
                adapter.refresh();
                return;
            }
            case 25: {
                app.ui2.PlaylistFragment fragment = (app.ui2.PlaylistFragment) target;
                base.BaseAdapter adapter = fragment.adapter;
                if (adapter == null || position >= adapter.items.size()) {
                    return;
                }
                java.util.List<music.tzh.zzyy.weezer.bean.keep.MusicData> songs = new java.util.ArrayList<>();
                int index = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    Object o = adapter.items.get(i);
                    if (o instanceof music.tzh.zzyy.weezer.bean.keep.MusicData) {
                        if (i == position) {
                            index = songs.size();
                        }
                        songs.add((music.tzh.zzyy.weezer.bean.keep.MusicData) o);
                    }
                }
                app.music.player.PlayManager.getInstance().setPlaylist(index, songs);
                adapter.refresh();
                // Unlike kind 17, this opens the player, but only when the host is a
                // VerifyActivity.
                if (fragment.getActivity() instanceof music.tzh.zzyy.weezer.verify.VerifyActivity) {
                    ((music.tzh.zzyy.weezer.verify.VerifyActivity) fragment.getActivity()).showPlayer();
                }
                return;
            }
            default:
                android.util.Log.w("weezer_music", "j kind " + kind + " has no row tap");
        }
    }

    private static void stopLoading(org.libpag.PAGView view) {
        if (view != null) {
            view.stop();
            view.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public final void onConfirm() {
        // None of these rebind the row; only the two deletes show a toast.
        switch (kind) {
            case 8:
                DownloadUtils.removeDownloadTask(((ArtistSongHolder) target).music);
                break;
            case 10:
                DownloadUtils.removeDownload(((YoutubeHomeMusicHolder) target).music);
                ToastUtils.showToastResource(music.tzh.zzyy.weezer.R.string.delete_success);
                break;
            case 11:
                DownloadUtils.removeDownload(((SearchMusicHolder3) target).music);
                ToastUtils.showToastResource(music.tzh.zzyy.weezer.R.string.delete_success);
                break;
            case 22: {
                // The loaded rewarded ad is shown now. Otherwise it is loaded (a load already running is
                // kept) behind the spinning loading view, and app.ui.DispatchRunnable kind 0 follows
                // 3000 ms later with the animator: it hides the view and shows the ad if it loaded.
                app.ui.SettingsFragment page = (app.ui.SettingsFragment) target;
                ads.callback.AdManager manager = ads.callback.AdManager.getInstance();
                ads.callback.PriorityAdLoader rewardAd = manager.rewardAdLoader;
                // Only a loader that reports isLoaded is shown right away, under the
                // "setting_reward_ad" placement.
                if (rewardAd != null && rewardAd.isLoaded) {
                    rewardAd.showAd2("setting_reward_ad", new ads.callback.AdStateHandler(manager, new ads.callback.AdViewHandler(page, 8), 2));
                    break;
                }
                // The load starts before the loading view is made visible and set spinning.
                manager.loadSettingRewardAd();
                page.binding.actions.setVisibility(android.view.View.VISIBLE);
                android.animation.ObjectAnimator rotationAnimator = android.animation.ObjectAnimator.ofFloat(page.binding.divider, "rotation", 0f, 359f);
                rotationAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                // Each turn takes 1000 ms and the linear interpolator keeps the speed even, so the
                // view spins about three times before the 3000 ms check.
                rotationAnimator.setDuration(1000);
                rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
                rotationAnimator.start();
                ((android.view.View) page.binding.viewModel).postDelayed(new app.ui.DispatchRunnable(0, this, rotationAnimator), 3000);
                break;
            }
            default:
                break;
        }
    }
}

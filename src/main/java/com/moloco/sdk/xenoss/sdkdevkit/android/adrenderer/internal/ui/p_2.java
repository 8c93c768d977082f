/*
 * Answers several callback interfaces from one class, and kind picks the branch each method takes
 * on the captured object u. Result kind 6 appends the home channel feed, and kind 7 builds one
 * child adapter per search section before passing the outcome to the adapter's listeners. A result
 * or error for any other kind throws IllegalStateException. Confirms drop a pending download or
 * delete a downloaded file, and row taps retry a detail list (16) or select an offer (21). deliver
 * never looks at kind, so u must be a VerifyHomeFragment whenever it is called.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import app.async.DispatchHolder;
import app.permission.PermissionHelper;
import app.ui2.VerifyHomeFragment;
import result.launcher.ResultCallback;
import app.dialog.ConfirmListener;
import app.holders.AlbumSongHolder;
import app.holders.PlaylistDownloadHolder;
import app.holders.RecommendRadioHolder;
import app.holders.SearchMusicHolder2;
import app.holders.SearchSongHolder;
import app.music.task.DownloadUtils;
import app.util2.ToastUtils;

/**
 * R8 lambda group placed in the Moloco package (app code, not the Moloco SDK): new p_2(target, kind).
 * Kind 28: VerifyHomeFragment's return from the app's system settings page; storage access is
 * checked again and the tabs are built when it is now granted, else the "allow access" layout stays.
 * Kinds 9-13 (premium2, app.adtest.ui.ClickDispatcher's download dialogs): the confirm of "cancel this
 * download" (9 album song, 10 radio row, 13 search song) drops the task; the confirm of "delete" (11 playlist
 * song, 12 search result) removes the downloaded file.
 * Kind 21 (premium2): SubscriptionFragment2's offer list; the tapped offer becomes the only selected one.
 * Other kinds are added by the areas whose callers need them.
 */
public final class p_2 implements ResultCallback, ConfirmListener, app.listener.ClickHandler, app.callback.ResultCallback {
    /**
     * Captured object; every branch casts it to the type its kind needs.
     */
    public final Object u;
    public final int kind;

    public p_2(Object target, int kind) {
        this.u = target;
        this.kind = kind;
    }

    /**
     * Result callbacks. Kind 7: the first page of search results for app.callback.SearchSectionAdapter (a list of
     * YoutubeSearchData sections); each section gets a result list, then the loader's listeners are told. Kind 6: app.callback.HomeAdapter.subscribeHome, the channel feed the home page falls back to
     * when YouTube Music gives no first page (a YoutubeMusicHomeData); its rows go in like the home page's, before
     * the last row.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 6: {
                app.callback.HomeAdapter adapter = (app.callback.HomeAdapter) u;
                music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData data = (music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData) result;
                if (data != null && data.items != null) {
                    for (Object o : data.items) {
                        // Size is read again for each item, so each row goes in just before the
                        // last row and the feed keeps its order: 5 rows insert at 4, then 6 rows
                        // insert at 5. An empty adapter inserts at 0.
                        int size = adapter.items.size();
                        adapter.insertItem(size > 0 ? size - 1 : size, (music.tzh.zzyy.weezer.bean.YoutubeMusicData) o);
                    }
                }
                // loadingMore is cleared even when data or its items are null, and the error
                // branch clears it too, so another load can start.
                adapter.loadingMore = false;
                return;
            }
            case 7: {
                app.callback.SearchSectionAdapter adapter = (app.callback.SearchSectionAdapter) u;
                // The loading animation stops before the result is looked at, both here and in
                // onError.
                stopLoading(adapter.loadingView);
                java.util.List groups = (java.util.List) result;
                // Child adapters are appended in the same order as addItems appends the groups;
                // the list is created only on the first result.
                if (adapter.childAdapters == null) {
                    adapter.childAdapters = new java.util.ArrayList();
                }
                if (groups != null) {
                    // each section gets its own result list, which pages on with the section's token
                    for (Object o : groups) {
                        music.tzh.zzyy.weezer.bean.YoutubeSearchData group = (music.tzh.zzyy.weezer.bean.YoutubeSearchData) o;
                        app.holders.YoutubeSearchResultAdapter child = new app.holders.YoutubeSearchResultAdapter(adapter.context);
                        child.query = adapter.continuationToken;
                        child.nextPageToken = group.radioInfo;
                        child.clickHandler = adapter.clickHandler;
                        child.setData(group.results);
                        adapter.childAdapters.add(child);
                    }
                    adapter.addItems(groups);
                }
                if (adapter.loadMoreListener != null) {
                    // The load-more listener gets a copy of all items so far, not only this page,
                    // so later changes to adapter.items do not alter what it holds.
                    adapter.loadMoreListener.onListResult(new java.util.ArrayList<Object>(adapter.items));
                }
                if (adapter.sectionListener != null) {
                    // The section listener gets the raw result, even when it is null.
                    adapter.sectionListener.onSuccess(result);
                }
                return;
            }
            default:
                throw new IllegalStateException("p_2 kind " + kind + " is not a result callback");
        }
    }

    private static void stopLoading(org.libpag.PAGView view) {
        if (view != null) {
            view.stop();
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 7: {
                app.callback.SearchSectionAdapter adapter = (app.callback.SearchSectionAdapter) u;
                // On failure nothing is added; the animation stops and only the section listener
                // hears of the error.
                stopLoading(adapter.loadingView);
                if (adapter.sectionListener != null) {
                    adapter.sectionListener.onError(error);
                }
                return;
            }
            case 6:
                ((app.callback.HomeAdapter) u).loadingMore = false;
                android.util.Log.e("weezer_music", "home channel feed failed", error);
                return;
            default:
                throw new IllegalStateException("p_2 kind " + kind + " is not a result callback");
        }
    }

    @Override
    public final void deliver(Object result) {
        VerifyHomeFragment home = (VerifyHomeFragment) u;
        // A detached fragment or one without a binding ignores the return.
        if (home.getContext() == null || home.binding == null) {
            return;
        }
        // From Android 13 (TIRAMISU) audio access is checked with READ_MEDIA_AUDIO; older versions
        // still use READ_EXTERNAL_STORAGE.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionHelper.hasPermissions(home.getContext(), permissions)) {
            home.setupTabs();
        } else {
            ((LinearLayout) ((DispatchHolder) home.binding.permissionLayout).primary).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onConfirm() {
        // These branches neither rebind the row nor reset an animator; only the two deletes show a
        // toast, and unknown kinds do nothing.
        switch (kind) {
            case 9:
                DownloadUtils.removeDownloadTask(((AlbumSongHolder) u).music);
                break;
            case 10:
                DownloadUtils.removeDownloadTask(((RecommendRadioHolder) u).music);
                break;
            case 11:
                DownloadUtils.removeDownload(((PlaylistDownloadHolder) u).music);
                ToastUtils.showToastResource(music.tzh.zzyy.weezer.R.string.delete_success);
                break;
            case 12:
                DownloadUtils.removeDownload(((SearchMusicHolder2) u).music);
                ToastUtils.showToastResource(music.tzh.zzyy.weezer.R.string.delete_success);
                break;
            case 13:
                DownloadUtils.removeDownloadTask(((SearchSongHolder) u).music);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Kind 16 ignores position, since the tap is a retry for the whole list.
        if (kind == 16) {
            // Retry of detail.SearchDetailFragment's list: the first page is asked for again unless a load is running.
            app.callback.YoutubeMusicAdapter adapter = ((detail.SearchDetailFragment) u).adapter;
            if (adapter != null && !adapter.loading) {
                // query is set to the same empty value that j kind 5 leaves when paging ends, then
                // loadMore(true) is called.
                adapter.query = "";
                adapter.loadMore(true);
            }
            return;
        }
        // Every other kind, and a negative position, returns without a log.
        if (kind != 21 || position < 0) {
            return;
        }
        app.purchase.SubscriptionFragment2 fragment = (app.purchase.SubscriptionFragment2) u;
        java.util.ArrayList items = fragment.adapter.items;
        if (position >= items.size()) {
            return;
        }
        // One flag is true afterwards, e.g. a tap on 2 of four offers gives false, false, true,
        // false; updatePriceText reads it after the refresh.
        for (int i = 0; i < items.size(); i++) {
            ((app.purchase.SubscriptionItem) items.get(i)).selected = i == position;
        }
        fragment.adapter.refresh();
        fragment.updatePriceText();
    }
}

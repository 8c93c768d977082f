/*
 * Groups unrelated UI callbacks in one class, and the int kind chosen at construction picks the
 * branch each interface method runs on the captured target. Confirm callbacks either delete a
 * finished download or cancel a running one, then rebind that row through refreshRow, or they
 * clear the app's caches. Result callbacks fill a count label or replace a song list, and row taps
 * either select one subscription offer or start playback from the tapped song. Target is cast
 * without checks, so its runtime type must match what the kind's branch expects. A kind with no
 * branch in a method only logs a warning.
 */
package com.moloco.sdk.internal.services.bidtoken;

import music.tzh.zzyy.weezer.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.callback.AdManager;
import album.AdCallback;
import app.callback.ResultCallback;
import app.db.DbController;
import app.dialog.ConfirmListener;
import app.holders.AlbumSongHolder;
import app.holders.RecommendRadioHolder;
import app.holders.SearchMusicHolder3;
import app.holders.SearchSongHolder;
import app.holders.YoutubeHomeMusicHolder;
import app.music.player.PlayManager;
import app.music.task.DownloadUtils;
import app.playlist.AddToPlaylistFragment;
import app.playlist.PlaylistSongsFragment;
import app.purchase.SubscriptionFragment;
import app.purchase.SubscriptionItem;
import app.ui.SettingsFragment;
import app.ui2.PlayerDialog;
import app.ui2.SectionFragment;
import base.BaseAdapter;
import music.tzh.zzyy.weezer.download.FileUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

/**
 * R8 lambda group of app callbacks, built as {@code new g_2(captured, kind)}. The captured object and what each call
 * site needs:
 * <ul>
 * <li>6 AlbumSongHolder, 7 RecommendRadioHolder, 10 SearchSongHolder ("delete the downloaded copy?"), 8
 * YoutubeHomeMusicHolder, 9 SearchMusicHolder3 ("cancel this download?"), 20 SettingsFragment (clear the cache), 24
 * PlayerDialog (delete the downloaded copy): confirm button of a dialog (ConfirmListener).</li>
 * <li>14 AddToPlaylistFragment (local songs count), 15 PlaylistSongsFragment (local songs): results of background
 * loads (ResultCallback).</li>
 * <li>16 SubscriptionFragment (an offer row picked), 22 SectionFragment (verify mode song row): a tapped list row
 * (ClickHandler).</li>
 * </ul>
 */
public final class g_2 implements ResultCallback, app.listener.ClickHandler, ConfirmListener, scaradapter.AdLoadListener {
    /**
     * Captured object; every branch casts it to the type its kind expects, so a mismatched target
     * fails with ClassCastException only when that callback fires.
     */
    public final Object target;
    /**
     * Fixed at construction; the same instance answers every interface, but only the methods with
     * a case for this value do real work.
     */
    public final int kind;

    /** Kind 27 (DeferredTask kind 17, SCAR interstitial through the request factory): keeps the loaded ad under its placement id. */
    @Override
    public void onAdLoaded() {
        // No kind check here: target must be a DeferredTask whose first, second and third hold the
        // factory, the loader and the request info. The loader is cached under the request's id.
        app.tasks.DeferredTask task = (app.tasks.DeferredTask) target;
        ((app.tasks.ScarAdFactory) task.first).cache.put(((scaradapter.AdRequestInfo) task.third).id, (scarcompat.FullScreenLoaderWrapper) task.second);
    }

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** MultiTypeCallback's spring-spec constructor keeps its one setting here (as target, kind 0: no callback role). */
    public g_2(float value) {
        // The float is boxed to a Float and stored as target; onSuccess, onItemClick and onConfirm
        // have no case 0, so they only log.
        this(value, 0);
    }

    // ---- ResultCallback ----

    @Override
    public void onSuccess(Object result) {
        // The cast runs before the switch, so every kind must get a List or null here; a null list
        // reaches the cases and is treated as empty.
        List list = (List) result;
        switch (kind) {
            case 14: {
                AddToPlaylistFragment fragment = (AddToPlaylistFragment) target;
                // Nothing is shown when binding or context is null; otherwise the size goes into
                // home_sync_count, e.g. 12 songs gives "12" and a null list gives "0".
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.localCount.setText(String.format(fragment.getContext().getString(R.string.home_sync_count),
                            String.valueOf(list == null ? 0 : list.size())));
                }
                return;
            }
            case 15: {
                PlaylistSongsFragment fragment = (PlaylistSongsFragment) target;
                if (fragment.adapter != null) {
                    // The adapter's list is replaced, not appended to, and notifyDataSetChanged
                    // redraws every row; a null result leaves the list empty.
                    fragment.adapter.items.clear();
                    if (list != null) {
                        fragment.adapter.items.addAll(list);
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                Log.w("weezer_music", "g_2 kind " + kind + " got a result it has no use for");
        }
    }

    @Override
    public void onError(Throwable error) {
        // Failures are only logged for every kind, so a label or list keeps whatever it showed
        // before the load.
        Log.e("weezer_music", "g_2 kind " + kind + " load failed", error);
    }

    // ---- ClickHandler ----

    @Override
    public void onItemClick(int position) {
        // A tap that reports RecyclerView.NO_POSITION is dropped before any kind reads the
        // adapter.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 16: {
                // the tapped offer becomes the only selected one and its price is shown
                SubscriptionFragment fragment = (SubscriptionFragment) target;
                ArrayList items = fragment.adapter.items;
                // The list may be shorter than the reported position; such a tap is ignored
                // instead of throwing on get.
                if (position >= items.size()) {
                    return;
                }
                // Each offer's flag is rewritten, e.g. three offers and a tap on 1 give false,
                // true, false; updatePrices runs after the flags are set so it reads the new
                // selection.
                for (int i = 0; i < items.size(); i++) {
                    ((SubscriptionItem) items.get(i)).selected = i == position;
                }
                fragment.adapter.refresh();
                fragment.updatePrices();
                return;
            }
            case 22: {
                // verify mode: the tapped song plays with the section's songs as the queue
                SectionFragment fragment = (SectionFragment) target;
                BaseAdapter adapter = fragment.musicAdapter;
                if (adapter == null || position >= adapter.items.size()) {
                    return;
                }
                // Position counts every row, so it is mapped to an index among songs only: rows
                // [header, A, B, C] and a tap on 3 give songs [A, B, C] and index 2. A tap on a
                // row that is not a MusicData leaves index 0, so playback starts at the first
                // song.
                List<MusicData> songs = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    Object o = adapter.items.get(i);
                    if (o instanceof MusicData) {
                        if (i == position) {
                            index = songs.size();
                        }
                        songs.add((MusicData) o);
                    }
                }
                PlayManager.getInstance().setPlaylist(index, songs);
                adapter.refresh();
                // The player is opened only when the host is a VerifyActivity; any other host just
                // gets the new queue.
                if (fragment.getActivity() instanceof VerifyActivity) {
                    ((VerifyActivity) fragment.getActivity()).showPlayer();
                }
                // Every tap in this branch also asks AdManager for the "play_interstitial_ad"
                // placement.
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(0));
                return;
            }
            default:
                Log.w("weezer_music", "g_2 kind " + kind + " has no row tap");
        }
    }

    // ---- ConfirmListener ----

    @Override
    public void onConfirm() {
        // Kinds 6, 7 and 10 remove a finished download; kinds 8 and 9 stop a running one and reset
        // the row's spinner. Both paths then rebind the row.
        switch (kind) {
            case 6: {
                AlbumSongHolder holder = (AlbumSongHolder) target;
                deleteDownloaded(holder, holder.music);
                return;
            }
            case 7: {
                RecommendRadioHolder holder = (RecommendRadioHolder) target;
                deleteDownloaded(holder, holder.music);
                return;
            }
            case 8: {
                YoutubeHomeMusicHolder holder = (YoutubeHomeMusicHolder) target;
                cancelDownload(holder, holder.music, holder.rotateAnimator);
                return;
            }
            case 9: {
                SearchMusicHolder3 holder = (SearchMusicHolder3) target;
                cancelDownload(holder, holder.music, holder.rotateAnimator);
                return;
            }
            case 10: {
                SearchSongHolder holder = (SearchSongHolder) target;
                deleteDownloaded(holder, holder.music);
                return;
            }
            case 20: {
                // settings: clear the songs cached while playing and the app's cache folder, then show the new size
                SettingsFragment fragment = (SettingsFragment) target;
                Context context = fragment.getContext();
                // Steps run in order: the cached-file records, then FileUtils' cache, then the
                // context's cache folder. Without a context only the folder step is skipped.
                DbController.getInstance().cacheFileInfoDao.deleteAll();
                FileUtils.clearCache();
                if (context != null) {
                    deleteChildren(context.getCacheDir());
                }
                // The size is read after every removal, so the counter shows what is left; the
                // field named timestamp holds that size.
                fragment.timestamp = FileUtils.getCacheFileSize();
                if (fragment.binding != null) {
                    fragment.binding.counter.setText(com.bumptech.glide.d_2.formatSize(fragment.timestamp));
                }
                return;
            }
            case 24: {
                // verify player: delete the downloaded copy of the current song
                PlayerDialog dialog = (PlayerDialog) target;
                // Without a current song nothing is removed and the download view keeps its state.
                if (dialog.music != null) {
                    DownloadUtils.removeDownload(dialog.music);
                    dialog.updateDownloadView();
                }
                return;
            }
            default:
                Log.w("weezer_music", "g_2 kind " + kind + " has no confirm step");
        }
    }

    /**
     * A null song skips both the removal and the row refresh.
     */
    private static void deleteDownloaded(RecyclerView.ViewHolder holder, MusicData music) {
        if (music != null) {
            DownloadUtils.removeDownload(music);
            refreshRow(holder);
        }
    }

    /**
     * ObjectAnimator.cancel leaves the property at its current value, so the spinning view's
     * rotation is set back to 0 before the task is dropped and the row is rebound.
     */
    private static void cancelDownload(RecyclerView.ViewHolder holder, MusicData music, ObjectAnimator spinner) {
        if (music != null) {
            if (spinner != null) {
                spinner.cancel();
                if (spinner.getTarget() instanceof View) {
                    ((View) spinner.getTarget()).setRotation(0.0f);
                }
            }
            DownloadUtils.removeDownloadTask(music);
            refreshRow(holder);
        }
    }

    /** Rebinds a row so it shows its current download state. */
    private static void refreshRow(RecyclerView.ViewHolder holder) {
        // A holder that is no longer bound has no adapter or reports NO_POSITION; no row is
        // notified then.
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Removes everything under dir but keeps dir itself; subfolders are emptied first because
     * File.delete fails on a non-empty directory. listFiles returns null for a missing or
     * unreadable dir, and a failed delete is logged while the loop goes on.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            if (!child.delete()) {
                Log.w("weezer_music", "could not delete " + child);
            }
        }
    }
}

/*
 * Callback that merges one loaded home section into HomeFragment's adapter. A result that arrives
 * before the adapter exists, has another type or has no tracks is dropped, and a failure is only
 * logged.
 */
package result;

import android.util.Log;

import java.util.List;

import app.callback.HomeAdapter;
import app.callback.ResultCallback;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;

/**
 * Receives the home "me" section (favourites and recommendations, MusicListCallable kind 1, sortMode 2). On a
 * refresh the section replaces the one on screen; otherwise, or when there is none yet, it is added at the top.
 */
public final class LoadResultHandler implements ResultCallback {

    public final HomeFragment fragment;
    public final boolean refresh;

    public LoadResultHandler(HomeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object result) {
        HomeAdapter adapter = fragment.musicAdapter;
        if (adapter == null || !(result instanceof YoutubeMusicData)) {
            return;
        }
        YoutubeMusicData section = (YoutubeMusicData) result;
        List tracks = section.tracks;
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        if (refresh) {
            // Sections are matched by sortMode, so only the first item with the same sortMode is
            // replaced; every adapter item is read as a YoutubeMusicData.
            for (int i = 0; i < adapter.items.size(); i++) {
                if (((YoutubeMusicData) adapter.items.get(i)).sortMode == section.sortMode) {
                    // The inner adapter is built before the section is set, and notifyItemChanged
                    // redraws only that row.
                    section.radioInfo = adapter.buildInnerAdapter(section);
                    adapter.items.set(i, section);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
        // Reached without refresh, or on a refresh that finds no match, so a load without refresh
        // adds a section even when one with that sortMode already exists.
        adapter.insertItem(0, section);
    }

    @Override
    public void onError(Throwable error) {
        Log.e("weezer_music", "home me section load failed", error);
    }
}

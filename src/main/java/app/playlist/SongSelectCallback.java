/*
 * Plays songs clicked in the suggestion list and appends fetched song pages to the main song list.
 * A click queues the whole suggestion list in PlayManager, starting at the clicked row. Both
 * result paths stop the empty view animation and hide the loading view.
 */
package app.playlist;

import android.view.View;
import app.listener.ClickHandler;
import app.callback.ResultCallback;
import app.model.PlaylistPage;
import app.music.player.PlayManager;

import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import ads.callback.AdManager;

import album.AdCallback;

public final class SongSelectCallback implements ResultCallback, ClickHandler {
    public final PlaylistSubFragment fragment;

    public SongSelectCallback(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        PlaylistSubFragment fragment = this.fragment;
        // A position of -1 skips playback, but the refresh, the player controls and the ad still
        // run.
        if (position != -1) {
            PlayManager.getInstance().setPlaylist(position, fragment.suggestionAdapter.items);
            fragment.onPlaySong((MusicData) fragment.suggestionAdapter.items.get(position));
        }

        fragment.suggestionAdapter.notifyDataSetChanged();
        ((MainActivity) fragment.getActivity()).showVerifyPlayControlFragment();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(12));
    }

    @Override
    public void onError(Throwable e) {
        PlaylistSubFragment fragment = this.fragment;
        fragment.binding.emptyView.stop();
        fragment.binding.loadingView.setVisibility(View.GONE);
        // On failure, the song adapter is refreshed, not the suggestion adapter.
        fragment.songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object o) {
        PlaylistSubFragment fragment = this.fragment;
        fragment.binding.emptyView.stop();
        fragment.binding.loadingView.setVisibility(View.GONE);
        PlaylistPage page = (PlaylistPage) o;
        // The fragment stores this page's continuation token before the items are appended.
        fragment.pageToken = page.continuation;
        fragment.songAdapter.appendItems(page.items);
    }
}

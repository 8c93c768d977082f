/*
 * Handles a tap on one row of a home section's inner list. It uses the home adapter to reach the
 * fragment and the inner adapter for the rows. The row's MusicType picks the action: types that
 * have a page open it through MainActivity, and every other row builds a queue from the inner
 * list's songs. section is stored at construction, but no branch here reads it.
 */
package com.moloco.sdk.internal.publisher;

import ads.callback.AdManager;
import album.AdCallback;
import analytics.Analytics;
import app.callback.HomeAdapter;
import app.music.player.PlayManager;
import base.BaseAdapter;
import media.MusicType;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * R8 lambda group placed in the Moloco package (app code, not the Moloco SDK): new s_2(homeAdapter, innerAdapter,
 * section) is the click handler of one home section's inner list (app.callback.HomeAdapter.buildInnerAdapter).
 * An artist, album, playlist, chart or the home's own playlist opens its page; any other item plays with the section's
 * songs as the queue.
 */
public final class s_2 implements app.listener.ClickHandler {
    public final HomeAdapter home;
    public final BaseAdapter inner;
    public final YoutubeMusicData section;

    public s_2(HomeAdapter home, BaseAdapter inner, YoutubeMusicData section) {
        this.home = home;
        this.inner = inner;
        this.section = section;
    }

    @Override
    public void onItemClick(int position) {
        // Stale taps, positions past the list and non-song rows do nothing.
        if (position == RecyclerView.NO_POSITION || position >= inner.items.size() || !(inner.items.get(position) instanceof MusicData)) {
            return;
        }
        // The tap is dropped when the home fragment is detached or hosted by another activity.
        if (home.fragment == null || !(home.fragment.getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) home.fragment.getActivity();
        MusicData music = (MusicData) inner.items.get(position);
        MusicType type = music.getMusicType();
        if (type == MusicType.artist) {
            activity.openArtistFragment(music, "home");
            return;
        }
        // An album row that is not an AlbumData falls through to the later checks and, if no other
        // type matches, plays as a song.
        if (type == MusicType.album && music instanceof AlbumData) {
            activity.openAlbumFragment((AlbumData) music, "home");
            return;
        }
        if (type == MusicType.playlist) {
            com.google.android.material.button.f_2.openPlaylist(activity, music, "home");
            return;
        }
        if (type == MusicType.home_rank_top) {
            // A chart of the home's chart row opens the playlist page's chart kind (sortOrder 5), keyed by its playlist id.
            activity.openPlaylistFragment(new PlaylistData(0L, music.getId(), music.getTitle(), music.getThumbnail(), 5), "home");
            return;
        }
        if (type == MusicType.home_playlist) {
            // A playlist of the home's own row (MusicListCallable) opens its page with its local and server ids.
            activity.openPlaylistFragment(new PlaylistData(music.getLocalPlaylistId(), music.getServerPlaylistId(), music.getTitle(),
                    music.getThumbnail(), PlaylistData.mapOrderCode(music.getPlaylistType())), "home");
            return;
        }
        List<MusicData> songs = new ArrayList<>();
        int index = 0;
        // The same flattening as f_2.playList: index is the tapped row's place among song rows,
        // and 0 if none match.
        for (int i = 0; i < inner.items.size(); i++) {
            Object o = inner.items.get(i);
            if (o instanceof MusicData) {
                if (i == position) {
                    index = songs.size();
                }
                songs.add((MusicData) o);
            }
        }
        // The queue and start index reach PlayManager before the row refresh, the click report,
        // the play controls and the interstitial request.
        PlayManager.getInstance().setPlaylist(index, songs);
        inner.refresh();
        Analytics.reportClick(music, "home", "home");
        activity.showVerifyPlayControlFragment();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(0));
    }
}

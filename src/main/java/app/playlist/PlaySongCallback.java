/*
 * Handles the playlist screen's song list. A click starts playback from the clicked song, and a
 * page result appends songs and, for sortOrder 9, refreshes the header from the page. onItemClick
 * hands the adapter's whole list to PlayManager, records the click and tells the fragment what is
 * playing, then shows the player controls and an interstitial ad. onSuccess and onError both end
 * the loading state and stop and hide the empty view.
 */
package app.playlist;

import app.util2.ScreenMetrics;
import android.view.View;
import app.listener.ClickHandler;
import app.callback.ResultCallback;
import app.model.PlaylistPage;
import app.music.player.PlayManager;

import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.glide.transform.BlurTransformation;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import app.db.DbController;

import ads.callback.AdManager;

import album.AdCallback;

public final class PlaySongCallback implements ResultCallback, ClickHandler {
    public final PlaylistSubFragment fragment;

    public PlaySongCallback(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The playlist description is stored as the last search key on every click, even when
        // position is -1.
        PlayManager.getInstance().lastSearchKey = this.fragment.playlist.description;
        // A position of -1 (RecyclerView.NO_POSITION) skips playback, but the refresh, the player
        // controls and the ad still run.
        if (position != -1) {
            ArrayList songList = this.fragment.songAdapter.items;
            PlayManager.getInstance().setPlaylist(position, songList);
            // The click is recorded with 2 for sortOrder 4 and with 3 for every other playlist.
            if (this.fragment.playlist.sortOrder == 4) {
                DbController.getInstance().recordMusicClick((MusicData) this.fragment.songAdapter.items.get(position), 2);
            } else {
                DbController.getInstance().recordMusicClick((MusicData) this.fragment.songAdapter.items.get(position), 3);
            }

            this.fragment.onPlaySong((MusicData) this.fragment.songAdapter.items.get(position));
        }

        this.fragment.songAdapter.notifyDataSetChanged();
        ((MainActivity) this.fragment.getActivity()).showVerifyPlayControlFragment();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(15));
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.loading = false;
        this.fragment.binding.emptyView.stop();
        this.fragment.binding.emptyView.setVisibility(View.GONE);
        this.fragment.songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object o) {
        PlaylistSubFragment fragment = this.fragment;
        fragment.loading = false;
        fragment.binding.emptyView.stop();
        this.fragment.binding.emptyView.setVisibility(View.GONE);
        PlaylistPage page = (PlaylistPage) o;
        // Keeps the page's continuation token in the fragment for the following page request.
        this.fragment.pageToken = page.continuation;
        this.fragment.songAdapter.appendItems(page.items);
        // Only for sortOrder 9 does the page also supply the header: the description, the cover
        // URL and, when items are present, their count stored as syncState. If items is null,
        // syncState keeps its earlier value.
        if (this.fragment.playlist.sortOrder == 9) {
            fragment = this.fragment;
            fragment.playlist.description = page.subtitle;
            fragment.playlist.coverUrl = page.coverUrl;
            if (page.items != null) {
                fragment.playlist.syncState = page.items.size();
            }

            fragment = this.fragment;
            PlaylistData playlistData = fragment.playlist;

            try {
                // Two loads use the same URL. A blurred copy with a 30-second timeout goes to
                // CoverCallback kind 4 for the app bar. A center-cropped copy with 4 dp rounded
                // corners fills the cover image, with placeholder and error drawables.
                com.bumptech.glide.RequestBuilder blurRequest = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment.getContext().getApplicationContext())
                        .load(playlistData.coverUrl).timeout(30000)).apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                blurRequest.into(new CoverCallback(this.fragment, 4));
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.fragment.getContext()).load(playlistData.coverUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                        .placeholder(R.drawable.hot_search_default)).error(R.mipmap.home_card_placeholder)).into(this.fragment.binding.coverImage);
                this.fragment.binding.headerDescription.setText(playlistData.description);
            } catch (Exception e) {
                // A failure here, such as a null context after the fragment is detached, is logged
                // and leaves the header text unchanged.
                Log.e("weezer_music", e.getMessage(), e);
            }
        }

    }
}

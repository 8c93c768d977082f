// Stand-in for an internal of the Moloco SDK's renderer (a Compose pointer event, shrunk name ...internal.videoplayer.b_2): the list of pointer changes.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

public class b_2 implements app.listener.ClickHandler {
    /** The changes (h0.n_2), an ArrayList. */
    public Object u;

    // R8 also merged an app lambda into this name (added by playback2): kind 5 is the artist page's
    // row click (ResultHandler kind 11), u the ResultHandler whose payload is the
    // ArtistDetailFragment, v the row's app.callback.MusicAdapter.
    public Object v;
    public int kind;

    public b_2() {
    }

    public b_2(Object handler, Object rowAdapter, int kind) {
        this.u = handler;
        this.v = rowAdapter;
        this.kind = kind;
    }

    /**
     * Kind 5: an artist, album or playlist row opens its page (as the home and search rows do); a song or video row plays the
     * row's items from the tapped one, opens the player and asks for the play interstitial.
     */
    @Override
    public void onItemClick(int position) {
        app.callback.MusicAdapter row = (app.callback.MusicAdapter) v;
        detail.ArtistDetailFragment fragment = (detail.ArtistDetailFragment) ((app.player.sheet.ResultHandler) u).payload;
        if (position < 0 || position >= row.items.size()) {
            return;
        }
        music.tzh.zzyy.weezer.bean.keep.MusicData item = (music.tzh.zzyy.weezer.bean.keep.MusicData) row.items.get(position);
        if (item.getMusicType() == media.MusicType.artist) {
            ((music.tzh.zzyy.weezer.ui.MainActivity) fragment.getActivity()).openArtistFragment(item, fragment.sourcePage);
            return;
        }
        if (item.getMusicType() == media.MusicType.album && item instanceof music.tzh.zzyy.weezer.bean.AlbumData) {
            ((music.tzh.zzyy.weezer.ui.MainActivity) fragment.getActivity()).openAlbumFragment((music.tzh.zzyy.weezer.bean.AlbumData) item, fragment.sourcePage);
            return;
        }
        if (item.getMusicType() == media.MusicType.playlist) {
            com.google.android.material.button.f_2.openPlaylist((music.tzh.zzyy.weezer.ui.MainActivity) fragment.getActivity(), item, fragment.sourcePage);
            return;
        }
        app.music.player.PlayManager.getInstance().setPlaylist(position, row.items);
        app.db.DbController.getInstance().recordMusicClick((music.tzh.zzyy.weezer.bean.keep.MusicData) row.items.get(position), 3);
        row.notifyDataSetChanged();
        ((music.tzh.zzyy.weezer.ui.MainActivity) fragment.getActivity()).showVerifyPlayControlFragment();
        ads.callback.AdManager.getInstance().showPlayAd("play_interstitial_ad", new album.AdCallback(4));
    }
}

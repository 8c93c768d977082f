package app.playlist;

import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Default home recommendations for a country (MusicListCallable). No per-country defaults ship in this tree (the
 * remote config defaults hold none), so every country gets a new empty, mutable list and the remote config
 * "recom_playlist" list, when set, supplies the items.
 */
public final class PlaylistIds {
    private PlaylistIds() {
    }

    public static List<MusicData> forCountry(String country) {
        return new ArrayList<>();
    }
}

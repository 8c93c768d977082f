/*
 * Gives the default home recommendations for a country and keeps a fixed list of chart playlist
 * ids. The ids list comes from Arrays.asList, so its entries can be replaced but adding or
 * removing throws.
 */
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
    /**
     * The per-region top chart playlists, as music.tzh.zzyy.weezer.ui.home.HomeFragment picks them (default, IN, ID,
     * BR, MX, PH); PlaylistSubFragment shows these with the chart title and the region code.
     */
    public static final List<String> ids = java.util.Arrays.asList("PLLdPJGHquctFjzE-jQaYbPYi50-OgZj4E",
            "PL4fGSI1pDJn40WjZ6utkIuj2rNg-7iGsq", "PLdpBGt9Vk1yEkyShl_vF3BNLi2uH9E9dr", "PLSJkIg_k31H92tDIbGCSK1x2eRqPoVJV-",
            "PLDzVECoc2lpQf5yGP_8gvzI2BINQxSowz", "PLFcGX84jKOu5_K-w5jo9KkmrVvWzBMv-F");

    private PlaylistIds() {
    }

    public static List<MusicData> forCountry(String country) {
        // The country is not read. Each call returns a new empty ArrayList, so callers may fill it
        // without affecting other callers.
        return new ArrayList<>();
    }
}

/*
 * Static readers for a song row on an artist or album page. Each getter first tries the watch
 * endpoint of the row's first column, which watch finds, and falls back to MusicRendererParser
 * when it is missing. Missing parts give "" rather than null.
 */
package renderer;

import com.grack.nanojson.JsonObject;

/**
 * Reads a song row of an artist or album page (musicResponsiveListItemRenderer): its video id, title and type, all
 * from the first column's first run (its watch endpoint), with the row's playlistItemData as the id fallback.
 */
public final class ArtistRendererParser {

    private ArtistRendererParser() {}

    private static JsonObject watch(JsonObject row) {
        JsonObject run = MusicRendererParser.firstRun(row, 0);
        if (run == null) {
            return null;
        }
        return MusicRendererParser.obj(run, "navigationEndpoint", "watchEndpoint");
    }

    public static String getId(JsonObject row) {
        JsonObject watch = watch(row);
        // A watch endpoint without a videoId falls through to playlistItemData, and then to the
        // row's own endpoint as MusicRendererParser.getId reads it.
        if (watch != null && watch.containsKey("videoId")) {
            return watch.getString("videoId", "");
        }
        JsonObject item = MusicRendererParser.obj(row, "playlistItemData");
        if (item != null) {
            return item.getString("videoId", "");
        }
        return MusicRendererParser.getId(row);
    }

    public static String getTitle(JsonObject row) {
        return MusicRendererParser.getTitle(row);
    }

    /** musicVideoType of the row's watch endpoint, else the page type of its own endpoint; "" when neither. */
    public static String getPageType(JsonObject row) {
        JsonObject watch = watch(row);
        // obj returns null for a null start, so a row without a watch endpoint reaches the
        // fallback without a separate check.
        JsonObject config = MusicRendererParser.obj(watch, "watchEndpointMusicSupportedConfigs", "watchEndpointMusicConfig");
        if (config != null) {
            return config.getString("musicVideoType", "");
        }
        String type = MusicRendererParser.getPageType(row);
        // Turns MusicRendererParser's null into "" so callers can compare the result without a
        // null check.
        return type == null ? "" : type;
    }

    /**
     * The artist (channel) of a song row: the first run of a YouTube playlist row's shortBylineText, else the artist
     * run of a YouTube Music row. "" when neither is there.
     */
    public static String parseArtistName(JsonObject row) {
        JsonObject byline = MusicRendererParser.obj(row, "shortBylineText");
        if (byline != null) {
            com.grack.nanojson.JsonArray runs = byline.getArray("runs", new com.grack.nanojson.JsonArray());
            // An empty runs array falls through to the artist run instead of failing on index 0.
            if (!runs.isEmpty()) {
                return runs.getObject(0).getString("text", "");
            }
        }
        return MusicRendererParser.getArtistName(row);
    }
}

/*
 * Static readers over nanojson objects from YouTube Music responses. The helpers obj, arr, runs
 * and firstRun walk optional paths and turn any missing step into null or an empty array, so the
 * public getters do not throw on absent keys. endpoint picks the object's navigation target, and
 * the page type, id and params getters read from it. Title, description and artist come from the
 * text runs of the flex columns.
 */
package renderer;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/**
 * Reads a list row of YouTube Music (musicResponsiveListItemRenderer), and the endpoints of a shelf or card: id,
 * params, page type, title, thumbnail, description and artist. Missing parts give "" (page type: null).
 */
public final class MusicRendererParser {

    private MusicRendererParser() {}

    /** The object at the path of keys, or null when a step is missing or not an object. */
    static JsonObject obj(JsonObject o, String... keys) {
        // With no keys the start object is returned as it is; a null start gives null.
        for (String key : keys) {
            if (o == null) {
                return null;
            }
            o = o.getObject(key, null);
        }
        return o;
    }

    /** The array under key of the object at the path, or an empty array. */
    static JsonArray arr(JsonObject o, String key) {
        JsonArray a = o == null ? null : o.getArray(key, null);
        // A fresh empty array spares callers a null check; anything written to it is not stored
        // back.
        return a == null ? new JsonArray() : a;
    }

    /** The endpoint of an object: its own navigationEndpoint, a shelf's bottomEndpoint, or its title's first run's. */
    static JsonObject endpoint(JsonObject o) {
        if (o == null) {
            return null;
        }
        // Order matters: the object's own navigationEndpoint beats bottomEndpoint, which beats the
        // first flex column run, and the title runs are tried last.
        if (o.containsKey("navigationEndpoint")) {
            return o.getObject("navigationEndpoint");
        }
        if (o.containsKey("bottomEndpoint")) {
            return o.getObject("bottomEndpoint");
        }
        JsonObject first = firstRun(o, 0);
        if (first != null && first.containsKey("navigationEndpoint")) {
            return first.getObject("navigationEndpoint");
        }
        JsonArray titleRuns = arr(obj(o, "title"), "runs");
        if (!titleRuns.isEmpty() && titleRuns.getObject(0).containsKey("navigationEndpoint")) {
            return titleRuns.getObject(0).getObject("navigationEndpoint");
        }
        return null;
    }

    static JsonArray runs(JsonObject row, int column) {
        JsonArray columns = arr(row, "flexColumns");
        // Asking for column 1 of a row with only one flex column gives an empty array, not an
        // index error.
        if (columns.size() <= column) {
            return new JsonArray();
        }
        return arr(obj(columns.getObject(column), "musicResponsiveListItemFlexColumnRenderer", "text"), "runs");
    }

    static JsonObject firstRun(JsonObject row, int column) {
        JsonArray runs = runs(row, column);
        return runs.isEmpty() ? null : runs.getObject(0);
    }

    /** Browse pageType or watch musicVideoType of the row; null when the row has no typed endpoint. */
    public static String getPageType(JsonObject row) {
        JsonObject nav = endpoint(row);
        if (nav == null) {
            return null;
        }
        // A watch endpoint is checked before a browse one; if the watch config is present but has
        // no musicVideoType, the result is null and browse is not tried.
        JsonObject watch = obj(nav, "watchEndpoint", "watchEndpointMusicSupportedConfigs", "watchEndpointMusicConfig");
        if (watch != null) {
            return watch.getString("musicVideoType", null);
        }
        JsonObject browse = obj(nav, "browseEndpoint", "browseEndpointContextSupportedConfigs", "browseEndpointContextMusicConfig");
        if (browse != null) {
            return browse.getString("pageType", null);
        }
        return null;
    }

    /** The renderer's content type, read as the page type. */
    public static String getRendererType(JsonObject row) {
        return getPageType(row);
    }

    /** browseId of a browse endpoint, videoId of a watch endpoint, else the row's playlistItemData videoId. */
    public static String getId(JsonObject row) {
        JsonObject nav = endpoint(row);
        if (nav != null) {
            // A browse endpoint wins when both are present; playlistItemData is read only when
            // there is no endpoint or the endpoint has neither key.
            if (nav.containsKey("browseEndpoint")) {
                return nav.getObject("browseEndpoint").getString("browseId", "");
            }
            if (nav.containsKey("watchEndpoint")) {
                return nav.getObject("watchEndpoint").getString("videoId", "");
            }
        }
        JsonObject item = obj(row, "playlistItemData");
        if (item != null) {
            return item.getString("videoId", "");
        }
        return "";
    }

    /** params of the endpoint (browse, search, watch-playlist or watch), or "". */
    public static String getParams(JsonObject row) {
        JsonObject nav = endpoint(row);
        if (nav == null) {
            return "";
        }
        for (String key : new String[]{"browseEndpoint", "searchEndpoint", "watchPlaylistEndpoint", "watchEndpoint"}) {
            // The first key present decides, even when it has no params, so a browseEndpoint
            // without params gives "" and the later keys are not tried.
            if (nav.containsKey(key)) {
                return nav.getObject(key).getString("params", "");
            }
        }
        return "";
    }

    /** The largest (last) thumbnail's url, or "". */
    public static String getThumbnail(JsonObject row) {
        JsonArray thumbnails = arr(obj(row, "thumbnail", "musicThumbnailRenderer", "thumbnail"), "thumbnails");
        // An empty or missing list gives ""; only the position is used, and no size field is
        // compared.
        return thumbnails.isEmpty() ? "" : thumbnails.getObject(thumbnails.size() - 1).getString("url", "");
    }

    /** Text of the first run of the first column. */
    public static String getTitle(JsonObject row) {
        JsonObject run = firstRun(row, 0);
        return run == null ? "" : run.getString("text", "");
    }

    /** The second column's runs joined as they are, e.g. "Song • Artist • Album • 3:35". */
    public static String getDescription(JsonObject row) {
        StringBuilder sb = new StringBuilder();
        JsonArray runs = runs(row, 1);
        for (int i = 0; i < runs.size(); i++) {
            // No separator is added, so any separator in the result comes from the runs' own text.
            sb.append(runs.getObject(i).getString("text", ""));
        }
        return sb.toString();
    }

    static JsonObject artistRun(JsonObject row) {
        JsonArray runs = runs(row, 1);
        for (int i = 0; i < runs.size(); i++) {
            JsonObject run = runs.getObject(i);
            JsonObject config = obj(run, "navigationEndpoint", "browseEndpoint", "browseEndpointContextSupportedConfigs", "browseEndpointContextMusicConfig");
            // Only a run whose browse endpoint is marked MUSIC_PAGE_TYPE_ARTIST counts, so plain
            // text runs such as durations are skipped; the first match wins.
            if (config != null && "MUSIC_PAGE_TYPE_ARTIST".equals(config.getString("pageType", null))) {
                return run;
            }
        }
        return null;
    }

    /** Text of the second column's first run that links to an artist, or "". */
    public static String getArtistName(JsonObject row) {
        JsonObject run = artistRun(row);
        return run == null ? "" : run.getString("text", "");
    }

    /** browseId of that artist run, or "". */
    public static String getArtistId(JsonObject row) {
        JsonObject run = artistRun(row);
        // obj accepts a null run, so a row without an artist run also gives "" here.
        JsonObject browse = obj(run, "navigationEndpoint", "browseEndpoint");
        return browse == null ? "" : browse.getString("browseId", "");
    }
}

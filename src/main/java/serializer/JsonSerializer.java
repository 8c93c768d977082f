/*
 * Static helpers over nanojson. toJson turns a request body into text. The card readers walk from
 * the card to navigationEndpoint and on into nested config objects through a null-tolerant path
 * walk, so absent branches give null or "" instead of throwing. Nothing is kept between calls.
 */
package serializer;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

/**
 * Writes request bodies as JSON text and reads the common fields of a carousel card (musicTwoRowItemRenderer).
 */
public final class JsonSerializer {

    private JsonSerializer() {}

    /**
     * JsonWriter.string writes compact text with no indentation.
     */
    public static String toJson(JsonObject object) {
        return JsonWriter.string(object);
    }

    /**
     * Descends one key per step and stops with null at the first absent level; with no keys it
     * returns o unchanged, and a null o gives null.
     */
    private static JsonObject path(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o == null) {
                return null;
            }
            o = o.getObject(key, null);
        }
        return o;
    }

    private static JsonObject endpoint(JsonObject card) {
        return card == null ? null : card.getObject("navigationEndpoint", null);
    }

    /**
     * The page type of a card: the browse endpoint's pageType, or the watch endpoint's musicVideoType (a watch
     * endpoint wins when both are there). Null when the card has neither.
     */
    public static String getPageType(JsonObject card) {
        JsonObject nav = endpoint(card);
        if (nav == null) {
            return null;
        }
        String type = null;
        // With no browse config, type stays null unless the watch branch below sets it.
        JsonObject browse = path(nav, "browseEndpoint", "browseEndpointContextSupportedConfigs", "browseEndpointContextMusicConfig");
        if (browse != null) {
            type = browse.getString("pageType", null);
        }
        JsonObject watch = path(nav, "watchEndpoint", "watchEndpointMusicSupportedConfigs", "watchEndpointMusicConfig");
        // Any watch config present replaces type, even with null when it lacks musicVideoType.
        if (watch != null) {
            type = watch.getString("musicVideoType", null);
        }
        return type;
    }

    /** The params of the card's endpoint (browse, watch-playlist or watch; the later one wins), or "" . */
    public static String getParams(JsonObject card) {
        JsonObject nav = endpoint(card);
        String params = "";
        if (nav == null) {
            return params;
        }
        for (String key : new String[]{"browseEndpoint", "watchPlaylistEndpoint", "watchEndpoint"}) {
            JsonObject endpoint = nav.getObject(key, null);
            if (endpoint != null) {
                // Passing params as the default keeps the earlier value when a later endpoint
                // lacks params; for example, browse params "A" and a watch endpoint without params
                // still give "A".
                params = endpoint.getString("params", params);
            }
        }
        return params;
    }

    /** The card's subtitle: all its runs joined as they are, or "" when it has none. */
    public static String getDescription(JsonObject card) {
        StringBuilder sb = new StringBuilder();
        JsonObject subtitle = path(card, "subtitle");
        JsonArray runs = subtitle == null ? null : subtitle.getArray("runs", null);
        if (runs == null) {
            return "";
        }
        for (int i = 0; i < runs.size(); i++) {
            // A run without text adds nothing; runs are joined with no separator.
            sb.append(runs.getObject(i).getString("text", ""));
        }
        return sb.toString();
    }
}

/*
 * Static readers for a videoRenderer object from the web search. Each field goes through text,
 * which accepts both text shapes the response uses: a simpleText string or an array of runs. Every
 * reader needs a non-null video object.
 */
package renderer;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/** Reads a video result of the YouTube (WEB) search (videoRenderer); missing parts give "". */
public final class VideoRendererParser {

    private VideoRendererParser() {}

    private static String text(JsonObject video, String key) {
        JsonObject field = video.getObject(key, null);
        if (field == null) {
            return "";
        }
        // simpleText wins when both shapes are present; runs are joined without separators, so
        // ["Artist", " - ", "Topic"] gives "Artist - Topic".
        String simple = field.getString("simpleText", null);
        if (simple != null) {
            return simple;
        }
        StringBuilder sb = new StringBuilder();
        JsonArray runs = field.getArray("runs", new JsonArray());
        for (int i = 0; i < runs.size(); i++) {
            sb.append(runs.getObject(i).getString("text", ""));
        }
        return sb.toString();
    }

    public static String parseTitle(JsonObject video) {
        return text(video, "title");
    }

    /** The largest (last) thumbnail's url. */
    public static String parseThumbnail(JsonObject video) {
        JsonObject thumbnail = video.getObject("thumbnail", null);
        JsonArray thumbnails = thumbnail == null ? new JsonArray() : thumbnail.getArray("thumbnails", new JsonArray());
        // A missing thumbnail object or thumbnails list gives "".
        return thumbnails.isEmpty() ? "" : thumbnails.getObject(thumbnails.size() - 1).getString("url", "");
    }

    /** The channel (owner) line, e.g. the artist name. */
    public static String parseDescription(JsonObject video) {
        String owner = text(video, "ownerText");
        // When ownerText is missing or empty, longBylineText is used instead; if both are missing
        // the result is "".
        return owner.isEmpty() ? text(video, "longBylineText") : owner;
    }

    /** The length text, e.g. "3:35". */
    public static String parseDuration(JsonObject video) {
        return text(video, "lengthText");
    }

    /** The view count text, e.g. "1,840,211 views". */
    public static String parseViewsCount(JsonObject video) {
        return text(video, "viewCountText");
    }
}

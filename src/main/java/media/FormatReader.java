/*
 * Strips codec parameters from a format's mimeType so callers compare bare media types.
 */
package media;

import com.grack.nanojson.JsonObject;

/** Reads the media type of one stream format ("audio/mp4; codecs=..." gives "audio/mp4"); "" when absent. */
public final class FormatReader {

    private FormatReader() {}

    public static String read(JsonObject format) {
        String mime = format.getString("mimeType", "");
        int semicolon = mime.indexOf(';');
        // Trim runs on both branches: " video/webm " with no semicolon gives "video/webm".
        return (semicolon < 0 ? mime : mime.substring(0, semicolon)).trim();
    }
}

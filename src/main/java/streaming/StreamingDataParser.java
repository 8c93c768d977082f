/*
 * Turns the raw streamingData object into a flat list of VideoStreamInfo, with progressive entries
 * before adaptive ones. attachCallback is independent of the parser and only appends the callback
 * to a modifier chain.
 */
package streaming;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.VideoStreamInfo;

/** Reads every format of a player response's streamingData (progressive formats, then adaptive ones). */
public final class StreamingDataParser {

    private StreamingDataParser() {}

    /** A modifier that also calls callback with the placed content (app.async.AppUtils' RenderButton). */
    public static ui.ModifierChain attachCallback(ui.ModifierChain modifier, Object callback) {
        // then leaves the given chain unchanged and returns a new one with callback appended.
        return modifier.then(callback);
    }

    public static ArrayList<VideoStreamInfo> parseStreamingData(JsonObject streamingData) {
        ArrayList<VideoStreamInfo> out = new ArrayList<>();
        for (String key : new String[]{"formats", "adaptiveFormats"}) {
            // A missing array is skipped; streamingData itself must be non-null.
            JsonArray formats = streamingData.getArray(key, null);
            if (formats == null) {
                continue;
            }
            for (int i = 0; i < formats.size(); i++) {
                JsonObject f = formats.getObject(i);
                // Entries that are not objects or have no url are skipped, so the output can be
                // shorter than the input.
                if (f == null || f.getString("url", null) == null) {
                    continue;
                }
                VideoStreamInfo info = new VideoStreamInfo();
                // Absent numeric fields become 0, for example width and height on an audio-only
                // entry.
                info.setItag(f.getInt("itag", 0));
                info.setUrl(f.getString("url", null));
                info.setBitrate(f.getInt("bitrate", 0));
                info.setWidth(f.getInt("width", 0));
                info.setHeight(f.getInt("height", 0));
                info.setFps(f.getInt("fps", 0));
                try {
                    // contentLength arrives as a string; an absent value gives "0" and a
                    // non-numeric one is caught and stored as 0.
                    info.setContentLength(Long.parseLong(f.getString("contentLength", "0")));
                } catch (NumberFormatException e) {
                    info.setContentLength(0);
                }
                out.add(info);
            }
        }
        return out;
    }
}

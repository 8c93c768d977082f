/*
 * Builds the parts of requests sent to YouTube and YouTube Music: JSON context bodies for the WEB
 * and WEB_REMIX clients, a matching header map, and a mapping from page or video type strings to
 * MusicType. The body builders fill a stack-based MultiBinding and return the builder rather than
 * the JSON itself, so the caller reads the finished tree from its root. clientConfig links the
 * headers to the WEB_REMIX body, and both send the same client version.
 */
package app.music;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import app.async.MultiBinding;
import media.MusicType;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.ArrayMap;

import com.smaato.sdk.core.remoteconfig.publisher.b_2;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import music.tzh.zzyy.weezer.MainApplication;

public abstract class YoutubeApi {

    /**
     * Position matters here. Index 1 is sent as the client name header, and index 2 as the client
     * version in both the header and the WEB_REMIX body.
     */
    public static final String[] clientConfig = new String[]{
            "YOUR_API_KEY", "67", "1.20250416.01.00"
    };

    static {
        new SecureRandom();
    }

    public static MultiBinding buildWebContext() {
        JsonObject jsonObject = new JsonObject();
        MultiBinding multiBinding = new MultiBinding(6, false);
        Stack stack = new Stack<>();
        multiBinding.stack = stack;
        multiBinding.root = jsonObject;
        stack.push(jsonObject);
        multiBinding.beginObject("context");
        multiBinding.beginObject("client");
        // putJsonValue takes the value first and the key second; hl and gl come from the b_2
        // accessors.
        multiBinding.putJsonValue(b_2.l().m().a(), "hl");
        multiBinding.putJsonValue(b_2.l().n(), "gl");
        multiBinding.putJsonValue("WEB", "clientName");
        // The WEB client sends its own fixed version string instead of the one in clientConfig.
        multiBinding.putJsonValue("2.20250417.01.00", "clientVersion");
        multiBinding.putJsonValue("https://www.youtube.com", "originalUrl");
        multiBinding.putJsonValue("DESKTOP", "platform");
        multiBinding.endObject();

        multiBinding.beginObject("request");
        JsonArray jsonArray = new JsonArray();
        multiBinding.putJsonValue(jsonArray, "internalExperimentFlags");
        ((Stack) multiBinding.stack).push(jsonArray);
        multiBinding.endObject();
        multiBinding.putJsonValue(true, "useSsl");
        multiBinding.endObject();
        multiBinding.beginObject("user");
        multiBinding.putJsonValue(false, "lockedSafetyMode");
        multiBinding.endObject();
        multiBinding.endObject();
        return multiBinding;
    }

    public static MultiBinding buildWebRemixContext() {
        JsonObject jsonObject = new JsonObject();
        MultiBinding multiBinding = new MultiBinding(6, false);
        Stack stack = new Stack<>();
        multiBinding.stack = stack;
        multiBinding.root = jsonObject;
        stack.push(jsonObject);

        // MainApplication.instance must already be set, because it supplies the context for the
        // default preferences.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
        // A visitorData value stored under "sp_visitor_data" wins; otherwise the fixed fallback
        // string is sent.
        String visitorData = sp.getString("sp_visitor_data", "CgtTa204bnp3OTctOCjY4c-vBjIKCgJVUxIEGgAgFg%3D%3D");
        multiBinding.beginObject("context");
        multiBinding.beginObject("client");
        multiBinding.putJsonValue(visitorData, "visitorData");
        multiBinding.putJsonValue(b_2.l().m().a(), "hl");
        multiBinding.putJsonValue(b_2.l().n(), "gl");
        multiBinding.putJsonValue("WEB_REMIX", "clientName");
        multiBinding.putJsonValue(clientConfig[2], "clientVersion");
        multiBinding.putJsonValue("https://music.youtube.com/", "originalUrl");
        multiBinding.putJsonValue("DESKTOP", "platform");
        multiBinding.endObject();
        // These two endObject calls match the two beginObject calls above.
        multiBinding.endObject();
        return multiBinding;
    }

    public static ArrayMap getYoutubeHeaders() {

        ArrayMap headers = new ArrayMap();

        String clientName = clientConfig[1];
        // Each header maps to a one-element immutable list, so a caller that adds a second value
        // to that list gets UnsupportedOperationException.
        List<String> apiClientConfig = Collections.singletonList(clientName);
        headers.put("X-YouTube-Client-Name", apiClientConfig);

        String clientVersion = clientConfig[2];
        List<String> clientVersionValues = Collections.singletonList(clientVersion);
        headers.put("X-YouTube-Client-Version", clientVersionValues);

        String origin = "https://music.youtube.com";
        List<String> originValues = Collections.singletonList(origin);
        headers.put("Origin", originValues);

        String referer = "https://music.youtube.com/";
        List<String> refererValues = Collections.singletonList(referer);
        headers.put("Referer", refererValues);

        String contentType = "application/json";
        List<String> contentTypeValues = Collections.singletonList(contentType);
        headers.put("Content-Type", contentTypeValues);


        return headers;
    }

    /**
     * Maps YouTube Music page and video type strings to MusicType. USER_CHANNEL and any unknown
     * string give none, and so does null (an endpoint without a page or video type).
     */
    public static MusicType toPageCategory(String str) {
        if (str == null) {
            return MusicType.none;
        }
        // Matching is exact and case-sensitive, so a string that differs only in case falls to
        // default and gives none.
        switch (str) {
            case "MUSIC_PAGE_TYPE_NON_MUSIC_AUDIO_TRACK_PAGE":
            case "MUSIC_VIDEO_TYPE_ATV":
                return MusicType.audio;
            case "MUSIC_VIDEO_TYPE_UGC":
            case "MUSIC_VIDEO_TYPE_OMV":
            case "MUSIC_VIDEO_TYPE_SHOULDER":
            case "MUSIC_VIDEO_TYPE_OFFICIAL_SOURCE_MUSIC":
                return MusicType.video;
            case "MUSIC_PAGE_TYPE_PLAYLIST":
                return MusicType.playlist;
            case "MUSIC_PAGE_TYPE_ARTIST":
                return MusicType.artist;
            case "MUSIC_PAGE_TYPE_ALBUM":
                return MusicType.album;
            case "MUSIC_PAGE_TYPE_USER_CHANNEL":
            default:
                return MusicType.none;
        }
    }
}

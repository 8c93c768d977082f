package defaults;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * The starter queue PlayManager.restorePlaylist falls back to: a JSON array of tracks (the same
 * form restorePlaylist reads from sp_play_playlist) given as a remote-config string.
 */
public final class DefaultSongs {

    /** Entries that do not parse are skipped; a missing or malformed string gives an empty list. */
    public static ArrayList parse(String json) {
        ArrayList<MusicData> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonArray()) {
                return list;
            }
            Gson gson = new Gson();
            for (JsonElement element : (JsonArray) root) {
                try {
                    MusicData data = gson.fromJson(element, MusicData.class);
                    if (data != null && data.getId() != null && !data.getId().isEmpty()) {
                        list.add(data);
                    }
                } catch (Exception e) {
                    Log.e("music_app", e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            Log.e("music_app", e.getMessage(), e);
        }
        return list;
    }
}

/*
 * Runs one YouTube Music search request and turns the reply into a PlaylistPage of MusicData items
 * plus the token for the next page. call posts the query and params inside a context body taken
 * from YoutubeApi. With no continuation it reads the first tab's section list; otherwise it reads
 * the continuation shelf. searchType decides the music type each item gets, and on continuation
 * pages also whether artist fields are filled. A non-200 reply yields an empty page rather than an
 * error.
 */
package app.music;

import android.util.ArrayMap;
import android.util.Log;

import app.billing.PurchaseParams;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonObject;
import app.async.MultiBinding;
import com.grack.nanojson.JsonParser;
import jsonpath.JsonPathUtils;
import serializer.JsonSerializer;
import media.MusicType;
import app.model.PlaylistPage;
import renderer.MusicRendererParser;
import request.RequestException;
import app.util2.StringUtils;
import adapter.AdsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicSearchMoreTask implements Callable<Object> {

    /**
     * All four values are fixed at construction, so each instance describes exactly one page
     * request.
     */
    public final String params;
    public final String searchType;
    public final String continuation;
    public final String query;

    /**
     * The parameter order is continuation, query, params, searchType, which differs from the field
     * order above.
     */
    public MusicSearchMoreTask(String continuation, String query, String params, String searchType) {
        this.continuation = continuation;
        this.query = query;
        this.params = params;
        this.searchType = searchType;
    }

    @Override
    public Object call() throws JsonParserException, RequestException, IOException {
        Log.i("weezer_music", "getMusicSearchMore start... ");
        PlaylistPage playlistPage = new PlaylistPage();
        List musicList = new ArrayList<>();
        // A continuation token goes in the URL together with type=next, while query and params
        // still go in the body. For example, a null or empty continuation leaves only the key
        // parameter in the URL.
        String sb2 =
            "https://music.youtube.com/youtubei/v1/search?key="
                + YoutubeApi.clientConfig[0]
                + (!StringUtils.isNullOrEmpty(continuation)
                    ? "&continuation=" + this.continuation + "&type=next"
                    : "");
        AdsAdapter httpClient = AdsAdapter.getHttpClient();
        ArrayMap headers = YoutubeApi.getYoutubeHeaders();
        MultiBinding requestBody = YoutubeApi.buildWebRemixContext();
        // The value is passed first and the JSON key second; both fields are added to the shared
        // base body before it is serialized.
        requestBody.putJsonValue(this.query, "query");
        requestBody.putJsonValue(params, "params");
        // The reply comes back directly from postRequest. Its count is compared with the HTTP
        // success code and its label is parsed as the JSON body.
        PurchaseParams purchaseParams =
            httpClient.postRequest(
                    sb2,
                    headers,
                    JsonSerializer.toJson((JsonObject) requestBody.root).getBytes());
        // A non-200 status is only logged. The method still returns a page, with an empty item
        // list and no continuation set here.
        if (purchaseParams.count != 200) {
            Log.i("weezer_music", "getMusicSearchMore reponse code = " + purchaseParams.count);
        } else if (StringUtils.isNullOrEmpty(continuation)) {
            // Without a continuation the response holds the first page of the tabbed search results.
            String str = this.searchType;
            String str2 = purchaseParams.label;
            // Only the first tab is read. Each section is checked for a musicShelfRenderer, and
            // sections of any other kind are skipped.
            for (Object obj : (JsonArray) JsonPathUtils.getByPath(
                    ((JsonArray) JsonPathUtils.getByPath(
                                    JsonParser.object().from(str2),
                                    "contents.tabbedSearchResultsRenderer.tabs",
                                    JsonArray.class))
                            .getObject(0),
                    "tabRenderer.content.sectionListRenderer.contents",
                    JsonArray.class)) {
                if (((JsonObject) obj).containsKey("musicShelfRenderer")) {
                    JsonObject object = ((JsonObject) obj).getObject("musicShelfRenderer");
                    Iterator it = object.getArray("contents").iterator();
                    while (it.hasNext()) {
                        JsonObject object2 = ((JsonObject) it.next()).getObject("musicResponsiveListItemRenderer");
                        // A null renderer type drops the item entirely. Otherwise the item is
                        // built, even if the id check below later discards it.
                        String contentType = MusicRendererParser.getRendererType(object2);
                        if (contentType != null) {
                            MusicData musicData = new MusicData();
                            musicData.setId(MusicRendererParser.getId(object2));
                            musicData.setThumbnail(MusicRendererParser.getThumbnail(object2));
                            musicData.setTitle(MusicRendererParser.getTitle(object2));
                            musicData.setDescription(MusicRendererParser.getDescription(object2));
                            // On first pages the artist name and id are filled for every search
                            // type.
                            musicData.setArtistName(MusicRendererParser.getArtistName(object2));
                            musicData.setArtistId(MusicRendererParser.getArtistId(object2));
                            musicData.setType(MusicData.MsicDataType.search_audio);
                            Log.e("weezer_music", "rendererContent type = " + contentType);
                            // searchType must be non-null, since equals is called on it. With
                            // music_songs the item is marked small_audio, with music_playlists it
                            // is marked playlist, and any other value leaves the music type unset.
                            if (str.equals("music_songs")) {
                                musicData.setMusicType(MusicType.small_audio);
                            }
                            if (str.equals("music_playlists")) {
                                musicData.setMusicType(MusicType.playlist);
                            }
                            // Items whose id is null or empty are logged but not added to the
                            // list.
                            if (!StringUtils.isNullOrEmpty(musicData.getId())) {
                                musicList.add(musicData);
                            }
                            Log.i(
                                    "weezer_music",
                                    "cardData title = " + musicData.getTitle() + "cardData musicType = " + musicData.getMusicType());
                        }
                    }
                    // The token comes from the first continuations entry. If several shelves carry
                    // one, the last shelf read overwrites the earlier ones.
                    if (object.containsKey("continuations")) {
                        playlistPage.continuation = ((JsonArray) JsonPathUtils.getByPath(object, "continuations", JsonArray.class))
                                .getObject(0)
                                .getObject("nextContinuationData")
                                .getString("continuation", null);
                    }
                }
            }
        } else {
            String str3 = this.searchType;
            // In this branch the reply is a continuation page, read from continuationContents
            // rather than from the tabbed layout.
            JsonObject object3 = JsonParser.object().from(purchaseParams.label);
            // A reply without continuationContents leaves the item list empty and sets no
            // continuation.
            if (object3.containsKey("continuationContents")) {
                JsonObject object4 = object3.getObject("continuationContents").getObject("musicShelfContinuation");
                Iterator it2 = object4.getArray("contents").iterator();
                while (it2.hasNext()) {
                    JsonObject object5 = ((JsonObject) it2.next()).getObject("musicResponsiveListItemRenderer");
                    String contentType2 = MusicRendererParser.getRendererType(object5);
                    if (contentType2 != null) {
                        MusicData musicData2 = new MusicData();
                        musicData2.setId(MusicRendererParser.getId(object5));
                        musicData2.setThumbnail(MusicRendererParser.getThumbnail(object5));
                        musicData2.setTitle(MusicRendererParser.getTitle(object5));
                        musicData2.setDescription(MusicRendererParser.getDescription(object5));
                        musicData2.setType(MusicData.MsicDataType.search_audio);
                        Log.e("weezer_music", "rendererContent type = " + contentType2);
                        // Here the artist name and id are set only for music_songs, unlike in the
                        // first-page branch, where every item gets them.
                        if (str3.equals("music_songs")) {
                            musicData2.setArtistName(MusicRendererParser.getArtistName(object5));
                            musicData2.setArtistId(MusicRendererParser.getArtistId(object5));
                            musicData2.setMusicType(MusicType.small_audio);
                        }
                        if (str3.equals("music_playlists")) {
                            musicData2.setMusicType(MusicType.playlist);
                        }
                        if (!StringUtils.isNullOrEmpty(musicData2.getId())) {
                            musicList.add(musicData2);
                        }
                        Log.i(
                                "weezer_music",
                                "cardData title = " + musicData2.getTitle() + "cardData musicType = " + musicData2.getMusicType());
                    }
                }
                // If the shelf carries no further continuations, the page carries no next token
                // either.
                if (object4.containsKey("continuations")) {
                    playlistPage.continuation = ((JsonArray) JsonPathUtils.getByPath(object4, "continuations", JsonArray.class))
                            .getObject(0)
                            .getObject("nextContinuationData")
                            .getString("continuation", null);
                }
            }
        }
        // items is assigned on every path, including the non-200 one.
        playlistPage.items = musicList;
        return playlistPage;
    }
}

/*
 * Fetches music data from YouTube Music's youtubei web endpoints and from a search-suggestion
 * endpoint, and the mode field chooses which request call() makes. Modes 0 to 4 build a JSON body
 * from YoutubeApi.buildWebRemixContext plus the input string. They POST it with the YoutubeApi
 * headers through AdsAdapter's client and parse the body only when the status is 200. The parsed
 * renderer trees are walked by hand into MusicData and AlbumData items, which are grouped into
 * YoutubeSearchData, YoutubeMusicData, home or radio-playlist containers. Most field reads sit in
 * try blocks that log and fall back to an empty string, and most item lists leave out items whose
 * id ends up empty. Modes 0 and 3 chain two requests, with the first response supplying values for
 * the second, and mode 1 also stores the visitorData it receives in the default shared
 * preferences.
 */
package app.music;

import format.MapFormatter;

import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonObject;
import media.MusicType;
import request.RequestException;
import com.grack.nanojson.JsonParser;
import serializer.JsonSerializer;
import renderer.ArtistRendererParser;
import renderer.MusicRendererParser;
import jsonpath.JsonPathUtils;
import app.config.RemoteConfig;
import decoder.ResponseDecoder;
import adapter.AdsAdapter;
import adapter.HttpCall;
import adapter.HttpRequest;
import app.async.MultiBinding;
import app.billing.PurchaseParams;
import app.util2.StringUtils;
import com.smaato.sdk.core.remoteconfig.publisher.b_2;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.MusicArtistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Raw Callable, so call() returns Object and the caller casts to the type its mode produces. Mode
 * 0 gives an ArrayList of MusicData, 1 a YoutubeMusicHomeData, 2 an ArrayList of
 * YoutubeSearchData, 3 a YoutubeMusicRadioPlaylistData, 4 a MusicArtistData, and any other mode an
 * ArrayList of String. Both fields are final, so calling the same task again repeats the same
 * requests.
 */
public final class MusicRequestTask implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 4 map to fixed requests, and every other value,
     * negative ones included, falls through to the suggestion request.
     */
    public final int mode;
    /**
     * Single string argument whose meaning depends on mode: a videoId for 0 and 3, a continuation
     * token or empty string for 1, a query for 2 and for suggestions, and a browseId for 4.
     */
    public final String input;

    /**
     * Runs a search for input and returns an ArrayList of YoutubeSearchData sections, each
     * wrapping the MusicData results of one shelf; on a non-200 status the list comes back empty.
     * Two shelf kinds are handled. List shelves (musicShelfRenderer) can yield many items, and the
     * card shelf (musicCardShelfRenderer) yields at most one.
     */
    private final Object searchMusic() throws JsonParserException, RequestException, IOException {
        ArrayList arrayList;
        Log.i("weezer_music", "getMusicSearch start... ");
        // The context object from buildWebRemixContext is the base body, putJsonValue adds the
        // query under the key query, and the finished JsonObject is read back from the binding's
        // secondary field.
        MultiBinding objectBuild = YoutubeApi.buildWebRemixContext();
        objectBuild.putJsonValue(this.input, "query");
        JsonObject objectE = (JsonObject) objectBuild.secondary;
        ArrayList arrayList2 = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("https://music.youtube.com/youtubei/v1/search?key=");
        String[] strArr = YoutubeApi.clientConfig;
        // The URL ends with key= and clientConfig[0] is appended as its value, so that array must
        // have at least one element or this line throws.
        String URL_SEARCH_STRING = sb.append(strArr[0]).toString();
        // The serialized body is sent as bytes in the platform default charset via getBytes(), the
        // same way as in every other POST in this class.
        PurchaseParams postRequest = AdsAdapter.getHttpClient().postRequest(URL_SEARCH_STRING, YoutubeApi.getYoutubeHeaders(), JsonSerializer.toJson(objectE).getBytes());
        // The response holder's count field is used as the HTTP status and its label field as the
        // body text; only 200 leads to parsing.
        int i = postRequest.count;
        if (i == 200) {
            // Only the first tab of the tabbed search results is read, and the contents of its
            // section list are the shelves walked below.
            JsonArray jsonArray = (JsonArray) JsonPathUtils.getByPath(JsonParser.object().from(postRequest.label), "contents.tabbedSearchResultsRenderer.tabs", JsonArray.class);
            JsonArray jsonArray2 = (JsonArray) JsonPathUtils.getByPath(jsonArray.getObject(0), "tabRenderer.content.sectionListRenderer.contents", JsonArray.class);
            Iterator it = jsonArray2.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                JsonObject jsonObject = (JsonObject) next;
                if (jsonObject.containsKey("musicShelfRenderer")) {
                    JsonObject jsonObjectC = jsonObject.getObject("musicShelfRenderer");
                    // This is the position of the shelf in the section list, and shelves in the
                    // last two positions are not turned into sections. With five shelves, size
                    // minus two is 3, so indexes 0, 1 and 2 are kept and 3 and 4 are skipped.
                    // indexOf returns the first equal element, so two equal shelves share the
                    // first one's position.
                    int iIndexOf = jsonArray2.indexOf(next);
                    if (iIndexOf < jsonArray2.size() - 2) {
                        YoutubeSearchData youtubeSearchData = new YoutubeSearchData();
                        String str;
                        try {
                            // The first run of the shelf title becomes the section heading, stored
                            // in artistName; any failure is logged and leaves the heading empty.
                            str = jsonObjectC.getObject("title").getArray("runs").getObject(0).getString("text", null);
                        } catch (Exception e) {
                            Log.e("weezer_music", e.getMessage(), e);
                            str = "";
                        }
                        youtubeSearchData.artistName = str;
                        // A bottomEndpoint key sets isExplicit, copies the query string into
                        // duration, and stores the parser's id and params for the whole shelf in
                        // id and albumName. isExplicit is cleared again below when the shelf ends
                        // up typed artist or album.
                        if (jsonObjectC.containsKey("bottomEndpoint")) {
                            youtubeSearchData.isExplicit = true;
                            youtubeSearchData.duration = this.input;
                            youtubeSearchData.id = MusicRendererParser.getId(jsonObjectC);
                            youtubeSearchData.albumName = MusicRendererParser.getParams(jsonObjectC);
                        }
                        Log.e("weezer_music", "YouTube music search 模块 title = " + youtubeSearchData.artistName);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = jsonObjectC.getArray("contents").iterator();
                        while (it2.hasNext()) {
                            // Each content entry is read through its
                            // musicResponsiveListItemRenderer. Entries whose page type comes back
                            // null are skipped entirely and do not touch the section type.
                            JsonObject jsonObjectC2 = ((JsonObject) it2.next()).getObject("musicResponsiveListItemRenderer");
                            String pageType = MusicRendererParser.getPageType(jsonObjectC2);
                            if (pageType != null) {
                                MusicData musicData = new MusicData();
                                // Album items are created as AlbumData so their params can be
                                // kept; every other page type uses plain MusicData.
                                if (YoutubeApi.toPageCategory(pageType) == MusicType.album) {
                                    musicData = new AlbumData();
                                    ((AlbumData) musicData).params = MusicRendererParser.getParams(jsonObjectC2);
                                }
                                musicData.setId(MusicRendererParser.getId(jsonObjectC2));
                                musicData.setThumbnail(MusicRendererParser.getThumbnail(jsonObjectC2));
                                musicData.setTitle(MusicRendererParser.getTitle(jsonObjectC2));
                                musicData.setDescription(MusicRendererParser.getDescription(jsonObjectC2));
                                musicData.setArtistName(MusicRendererParser.getArtistName(jsonObjectC2));
                                musicData.setArtistId(MusicRendererParser.getArtistId(jsonObjectC2));
                                musicData.setType(MusicData.MsicDataType.search_audio);
                                Log.e("weezer_music", "rendererContent type = " + pageType);
                                // Every item with a page type overwrites the section type, so
                                // after the loop the section has the category of the last such
                                // item. This includes items that are later dropped for an empty
                                // id.
                                if (StringUtils.isNullOrEmpty(pageType)) {
                                    musicData.setMusicType(MusicType.none);
                                    youtubeSearchData.type = MusicType.none;
                                } else {
                                    musicData.setMusicType(YoutubeApi.toPageCategory(pageType));
                                    youtubeSearchData.type = YoutubeApi.toPageCategory(pageType);
                                }
                                // Items with an empty id are left out of the results but have
                                // already set the section type above.
                                if (!StringUtils.isNullOrEmpty(musicData.getId())) {
                                    arrayList3.add(musicData);
                                }
                                Log.i("weezer_music", "cardData title = " + musicData.getTitle() + "cardData musicType = " + musicData.getMusicType());
                            }
                        }
                        MusicType musicType = youtubeSearchData.type;
                        // Sections typed artist or album do not keep the isExplicit flag set by
                        // the bottomEndpoint check.
                        if (musicType == MusicType.artist || musicType == MusicType.album) {
                            youtubeSearchData.isExplicit = false;
                        }
                        // A section is added only when its final type is not none and it has at
                        // least one result.
                        if (musicType != MusicType.none) {
                            youtubeSearchData.results = arrayList3;
                            if (arrayList3.size() > 0) {
                                arrayList2.add(youtubeSearchData);
                            }
                        }
                    }
                } else if (jsonObject.containsKey("musicCardShelfRenderer")) {
                    JsonObject jsonObjectC3 = jsonObject.getObject("musicCardShelfRenderer");
                    YoutubeSearchData youtubeSearchData2 = new YoutubeSearchData();
                    String str2;
                    try {
                        // The heading comes from the title of the card header's basic renderer.
                        // Without a header or that renderer, or on any failure, it is empty.
                        if (jsonObjectC3.containsKey("header")) {
                            JsonObject jsonObjectC4 = jsonObjectC3.getObject("header");
                            if (jsonObjectC4.containsKey("musicCardShelfHeaderBasicRenderer")) {
                                str2 = jsonObjectC4.getObject("musicCardShelfHeaderBasicRenderer").getObject("title").getArray("runs").getObject(0).getString("text", null);
                            } else {
                                str2 = "";
                            }
                        } else {
                            str2 = "";
                        }
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                        str2 = "";
                    }
                    youtubeSearchData2.artistName = str2;
                    ArrayList arrayList4 = new ArrayList();
                    // The page type comes from the navigationEndpoint of the title run: a
                    // browseEndpoint gives a pageType and a watchEndpoint gives a musicVideoType.
                    // It stays empty when there is no title or neither endpoint exists, and
                    // becomes empty on an exception.
                    String pageType = "";
                    try {
                        if (jsonObjectC3.containsKey("title")) {
                            JsonObject jsonObjectC5 = jsonObjectC3.getObject("title").getArray("runs").getObject(0).getObject("navigationEndpoint");
                            if (jsonObjectC5.containsKey("browseEndpoint")) {
                                pageType = jsonObjectC5.getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                            } else if (jsonObjectC5.containsKey("watchEndpoint")) {
                                pageType = jsonObjectC5.getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                            }
                        }
                    } catch (Exception e2) {
                        Log.e("weezer_music", e2.getMessage(), e2);
                        pageType = "";
                    }
                    // The page type is null only when the chosen endpoint's config lacks the key,
                    // because getString is given null as its default; the card is then skipped. An
                    // empty page type is kept and handled below.
                    if (pageType == null) {
                        continue;
                    }
                    MusicData musicData2 = new MusicData();
                    // Album cards become AlbumData, with params read from the whole card shelf by
                    // MusicRendererParser.
                    if (YoutubeApi.toPageCategory(pageType) == MusicType.album) {
                        musicData2 = new AlbumData();
                        ((AlbumData) musicData2).params = MusicRendererParser.getParams(jsonObjectC3);
                    }
                    // The id is read from the same endpoint as the page type: browseId for a
                    // browse endpoint, videoId for a watch endpoint.
                    String str4 = "";
                    try {
                        if (jsonObjectC3.containsKey("title")) {
                            JsonObject jsonObjectC6 = jsonObjectC3.getObject("title").getArray("runs").getObject(0).getObject("navigationEndpoint");
                            if (jsonObjectC6.containsKey("browseEndpoint")) {
                                str4 = jsonObjectC6.getObject("browseEndpoint").getString("browseId", null);
                            } else if (jsonObjectC6.containsKey("watchEndpoint")) {
                                str4 = jsonObjectC6.getObject("watchEndpoint").getString("videoId", null);
                            }
                        }
                    } catch (Exception e3) {
                        Log.e("weezer_music", e3.getMessage(), e3);
                        str4 = "";
                    }
                    musicData2.setId(str4);
                    String str5;
                    try {
                        // Takes the last entry of the card's thumbnails array; any failure leaves
                        // the thumbnail empty.
                        JsonObject jsonObjectC7 = jsonObjectC3.getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail");
                        JsonArray jsonArrayA = jsonObjectC7.getArray("thumbnails");
                        str5 = jsonArrayA.getObject(jsonArrayA.size() - 1).getString("url", null);
                    } catch (Exception e4) {
                        Log.e("weezer_music", e4.getMessage(), e4);
                        str5 = "";
                    }
                    musicData2.setThumbnail(str5);
                    String str6;
                    try {
                        str6 = jsonObjectC3.getObject("title").getArray("runs").getObject(0).getString("text", null);
                    } catch (Exception e5) {
                        Log.e("weezer_music", e5.getMessage(), e5);
                        str6 = "";
                    }
                    musicData2.setTitle(str6);
                    String str7;
                    try {
                        StringBuilder sb2 = new StringBuilder();
                        // The description joins the text of every subtitle run in order,
                        // separators included.
                        Iterator it3 = jsonObjectC3.getObject("subtitle").getArray("runs").iterator();
                        while (it3.hasNext()) {
                            sb2.append(((JsonObject) it3.next()).getString("text", null));
                        }
                        str7 = sb2.toString();
                    } catch (Exception e6) {
                        Log.e("weezer_music", e6.getMessage(), e6);
                        str7 = "";
                    }
                    musicData2.setDescription(str7);
                    // Card results are tagged search_audio, the same tag that list-shelf items
                    // get.
                    musicData2.setType(MusicData.MsicDataType.search_audio);
                    Log.e("weezer_music", "rendererContent type = " + pageType);
                    // For a card that is not an artist, the artist name is the text of the first
                    // subtitle run that carries a navigationEndpoint, and the card's own category
                    // becomes the section type. For example, runs "Song", " • ", "Band" with only
                    // "Band" linked give description "Song • Band" and artist name "Band". An
                    // empty page type also takes this branch, so both types come from
                    // toPageCategory of an empty string. Artist cards get no artist name and are
                    // typed artist.
                    if (StringUtils.isNullOrEmpty(pageType) || YoutubeApi.toPageCategory(pageType) != MusicType.artist) {
                        String str8 = "";
                        try {
                            StringBuilder sb3 = new StringBuilder();
                            Iterator it4 = jsonObjectC3.getObject("subtitle").getArray("runs").iterator();
                            while (it4.hasNext()) {
                                Object next2 = it4.next();
                                if (((JsonObject) next2).containsKey("navigationEndpoint")) {
                                    sb3.append(((JsonObject) next2).getString("text", null));
                                    break;
                                }
                            }
                            str8 = sb3.toString();
                        } catch (Exception e7) {
                            Log.e("weezer_music", e7.getMessage(), e7);
                        }
                        musicData2.setArtistName(str8);
                        musicData2.setMusicType(YoutubeApi.toPageCategory(pageType));
                        youtubeSearchData2.type = YoutubeApi.toPageCategory(pageType);
                    } else {
                        musicData2.setMusicType(MusicType.artist);
                        youtubeSearchData2.type = MusicType.artist;
                    }
                    // As with list shelves, a card with an empty id produces no section, because
                    // its results list stays empty.
                    if (!StringUtils.isNullOrEmpty(musicData2.getId())) {
                        arrayList4.add(musicData2);
                    }
                    if (youtubeSearchData2.type != MusicType.none) {
                        youtubeSearchData2.results = arrayList4;
                        if (arrayList4.size() > 0) {
                            arrayList2.add(youtubeSearchData2);
                        }
                    }
                }
            }
            // Both the success path and the error path return the same list object, which is empty
            // when the status was not 200.
            arrayList = arrayList2;
        } else {
            Log.i("weezer_music", "getMusicSearch reponse code = " + i);
            arrayList = arrayList2;
        }
        return arrayList;
    }

    /**
     * Builds a radio queue for the video in input with two calls to the next endpoint. The first
     * call looks for the automix preview entry and takes its playlistId and params. The second
     * call sends the videoId together with those two values and parses the returned playlist panel
     * into tracks. If the first call fails or has no automix entry, both values stay empty and the
     * second call is still made with them.
     */
    private final Object loadRadioPlaylist() throws JsonParserException, IOException {
        Log.i("weezer_music", "getMusicNextPlayList start... ");
        MultiBinding objectBuild = YoutubeApi.buildWebRemixContext();
        objectBuild.putJsonValue(this.input, "videoId");
        JsonObject objectE = (JsonObject) objectBuild.secondary;
        String url = "https://music.youtube.com/youtubei/v1/next?key=";
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        String[] strArr = YoutubeApi.clientConfig;
        String URL_SEARCH_STRING = sb.append(strArr[0]).toString();
        PurchaseParams postRequest = AdsAdapter.getHttpClient().postRequest(URL_SEARCH_STRING, YoutubeApi.getYoutubeHeaders(), JsonSerializer.toJson(objectE).getBytes());
        int i = postRequest.count;
        String str = "";
        String str2 = "";
        // Only a 200 response is searched for the automix values; otherwise str and str2 remain
        // empty strings.
        if (i == 200) {
            // The automix entry is looked for in the playlist panel contents of the first
            // watch-next tab. This path is read outside any try block, so an exception here leaves
            // the method.
            Iterator it = JsonParser.object().from(postRequest.label).getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer").getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer").getArray("tabs").getObject(0).getObject("tabRenderer").getObject("content").getObject("musicQueueRenderer").getObject("content").getObject("playlistPanelRenderer").getArray("contents").iterator();
            while (it.hasNext()) {
                JsonObject jsonObject = (JsonObject) it.next();
                // Only automix preview entries are used. If there are several, the last one's
                // values win, because each one overwrites str and str2.
                if (jsonObject.containsKey("automixPreviewVideoRenderer")) {
                    JsonObject jsonObjectC = jsonObject.getObject("automixPreviewVideoRenderer");
                    // playlistId and params are read in separate try blocks, so a failure reading
                    // one does not clear the other.
                    try {
                        if (jsonObjectC.containsKey("content")) {
                            str = jsonObjectC.getObject("content").getObject("automixPlaylistVideoRenderer").getObject("navigationEndpoint").getObject("watchPlaylistEndpoint").getString("playlistId", null);
                        } else {
                            str = "";
                        }
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                        str = "";
                    }
                    try {
                        if (jsonObjectC.containsKey("content")) {
                            str2 = jsonObjectC.getObject("content").getObject("automixPlaylistVideoRenderer").getObject("navigationEndpoint").getObject("watchPlaylistEndpoint").getString("params", null);
                        } else {
                            str2 = "";
                        }
                    } catch (Exception e2) {
                        Log.e("weezer_music", e2.getMessage(), e2);
                        str2 = "";
                    }
                }
            }
        }
        // The second request body carries the videoId plus the playlistId and params taken from
        // the first response.
        MultiBinding objectBuild2 = YoutubeApi.buildWebRemixContext();
        objectBuild2.putJsonValue(this.input, "videoId");
        objectBuild2.putJsonValue(str, "playlistId");
        objectBuild2.putJsonValue(str2, "params");
        JsonObject objectE3 = (JsonObject) objectBuild2.secondary;
        YoutubeMusicRadioPlaylistData youtubeMusicRadioPlaylistData = new YoutubeMusicRadioPlaylistData();
        String url2 = "https://music.youtube.com/youtubei/v1/next?key=";
        StringBuilder sb2 = new StringBuilder();
        sb2.append(url2);
        String[] strArr2 = YoutubeApi.clientConfig;
        String URL_SEARCH_STRING2 = sb2.append(strArr2[0]).toString();
        PurchaseParams postRequest2 = AdsAdapter.getHttpClient().postRequest(URL_SEARCH_STRING2, YoutubeApi.getYoutubeHeaders(), JsonSerializer.toJson(objectE3).getBytes());
        int i2 = postRequest2.count;
        // On a non-200 status only the error is logged, and the returned object has none of its
        // fields set by this method.
        if (i2 == 200) {
            // The second response is read at the same playlist panel path as the first.
            JsonObject jsonObjectC2 = JsonParser.object().from(postRequest2.label).getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer").getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer").getArray("tabs").getObject(0).getObject("tabRenderer").getObject("content").getObject("musicQueueRenderer").getObject("content").getObject("playlistPanelRenderer");
            String str3;
            try {
                // The panel title becomes the playlist title. Errors here are logged under a
                // different tag but still fall back to an empty string.
                str3 = jsonObjectC2.getObject("titleText").getArray("runs").getObject(0).getString("text", null);
            } catch (Exception e3) {
                Log.e("music_collect", e3.getMessage(), e3);
                str3 = "";
            }
            youtubeMusicRadioPlaylistData.title = str3;
            String str4;
            try {
                // The token from the first continuation's nextRadioContinuationData is stored in
                // continuation; it is empty when the read fails.
                str4 = jsonObjectC2.getArray("continuations").getObject(0).getObject("nextRadioContinuationData").getString("continuation", null);
            } catch (Exception e4) {
                Log.e("music_collect", e4.getMessage(), e4);
                str4 = "";
            }
            youtubeMusicRadioPlaylistData.continuation = str4;
            // The playlistId and params from the first call are stored with the result, and each
            // track below also records the playlistId through setServerPlaylistId.
            youtubeMusicRadioPlaylistData.playlistId = str;
            youtubeMusicRadioPlaylistData.params = str2;
            JsonArray jsonArrayA = jsonObjectC2.getArray("contents");
            ArrayList arrayList = new ArrayList();
            Iterator it2 = jsonArrayA.iterator();
            while (it2.hasNext()) {
                // Each panel entry is read through its playlistPanelVideoRenderer, and entries
                // that end without an id are dropped at the end of the loop.
                JsonObject jsonObjectC3 = ((JsonObject) it2.next()).getObject("playlistPanelVideoRenderer");
                MusicData musicData = new MusicData();
                String str5 = "";
                try {
                    // A browseId is taken first, and a watchEndpoint videoId replaces it when
                    // present, so watch items are identified by video id. An exception keeps
                    // whatever was assigned before it.
                    if (jsonObjectC3.getObject("navigationEndpoint").containsKey("browseEndpoint")) {
                        str5 = jsonObjectC3.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null);
                    } else {
                        str5 = "";
                    }
                    if (jsonObjectC3.getObject("navigationEndpoint").containsKey("watchEndpoint")) {
                        str5 = jsonObjectC3.getObject("navigationEndpoint").getObject("watchEndpoint").getString("videoId", null);
                    }
                } catch (Exception e5) {
                    Log.e("music_collect", e5.getMessage(), e5);
                }
                musicData.setId(str5);
                String str6;
                try {
                    str6 = jsonObjectC3.getObject("title").getArray("runs").getObject(0).getString("text", null);
                } catch (Exception e6) {
                    Log.e("music_collect", e6.getMessage(), e6);
                    str6 = "";
                }
                musicData.setTitle(str6);
                String str7;
                try {
                    StringBuilder sb3 = new StringBuilder();
                    // The runs of the short byline are joined to form the description.
                    Iterator it3 = jsonObjectC3.getObject("shortBylineText").getArray("runs").iterator();
                    while (it3.hasNext()) {
                        sb3.append(((JsonObject) it3.next()).getString("text", null));
                    }
                    str7 = sb3.toString();
                } catch (Exception e7) {
                    Log.e("music_collect", e7.getMessage(), e7);
                    str7 = "";
                }
                musicData.setDescription(str7);
                String str8;
                try {
                    // Uses the first thumbnail, unlike the search card, which uses the last one.
                    str8 = jsonObjectC3.getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                } catch (Exception e8) {
                    Log.e("music_collect", e8.getMessage(), e8);
                    str8 = "";
                }
                musicData.setThumbnail(str8);
                String str9;
                try {
                    StringBuilder sb4 = new StringBuilder();
                    // Artist name and artist id both come from the first long-byline run that has
                    // a navigationEndpoint, and the id is that endpoint's browseEndpoint browseId.
                    // The two loops walk the same runs separately, so each read fails or succeeds
                    // on its own.
                    Iterator it4 = jsonObjectC3.getObject("longBylineText").getArray("runs").iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        if (((JsonObject) next).containsKey("navigationEndpoint")) {
                            sb4.append(((JsonObject) next).getString("text", null));
                            break;
                        }
                    }
                    str9 = sb4.toString();
                } catch (Exception e9) {
                    Log.e("weezer_music", e9.getMessage(), e9);
                    str9 = "";
                }
                musicData.setArtistName(str9);
                String str10;
                try {
                    StringBuilder sb5 = new StringBuilder();
                    Iterator it5 = jsonObjectC3.getObject("longBylineText").getArray("runs").iterator();
                    while (it5.hasNext()) {
                        Object next2 = it5.next();
                        if (((JsonObject) next2).containsKey("navigationEndpoint")) {
                            sb5.append(((JsonObject) next2).getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null));
                            break;
                        }
                    }
                    str10 = sb5.toString();
                } catch (Exception e10) {
                    Log.e("weezer_music", e10.getMessage(), e10);
                    str10 = "";
                }
                musicData.setArtistId(str10);
                musicData.setServerPlaylistId(str);
                // Tracks are tagged with the artist data type, the same tag that the artist and
                // home parsers use.
                musicData.setType(MusicData.MsicDataType.artist);
                if (!StringUtils.isNullOrEmpty(musicData.getId())) {
                    arrayList.add(musicData);
                }
            }
            // Tracks are assigned only on success, and the list holds only entries with a
            // non-empty id.
            youtubeMusicRadioPlaylistData.tracks = arrayList;
        } else {
            Log.e("weezer_music", "getMusicNextPlayList reponse code = " + i2);
        }
        return youtubeMusicRadioPlaylistData;
    }

    /**
     * Loads the artist page whose browseId is input through the browse endpoint. It returns a
     * MusicArtistData with name, description, thumbnail and a songs list of YoutubeMusicData
     * sections. Sections come from list shelves, carousel shelves and description shelves, and
     * other section kinds are ignored. On a non-200 status the object is returned with none of
     * these fields set by this method.
     */
    private final Object loadMusicArtist() throws JsonParserException, RequestException, IOException {
        Log.i("weezer_music", "getYoutubeMusicArtist start... ");
        MusicArtistData musicArtistData = new MusicArtistData();
        String browse = "https://music.youtube.com/youtubei/v1/browse?key=";
        StringBuilder sb = new StringBuilder();
        sb.append(browse);
        String[] strArr = YoutubeApi.clientConfig;
        String URL_SEARCH_STRING = sb.append(strArr[0]).toString();
        AdsAdapter httpClient = AdsAdapter.getHttpClient();
        ArrayMap headers = YoutubeApi.getYoutubeHeaders();
        MultiBinding objectBuild = YoutubeApi.buildWebRemixContext();
        objectBuild.putJsonValue(this.input, "browseId");
        PurchaseParams postRequest = httpClient.postRequest(URL_SEARCH_STRING, headers, JsonSerializer.toJson((JsonObject) objectBuild.secondary).getBytes());
        int i = postRequest.count;
        if (i == 200) {
            JsonObject response = JsonParser.object().from(postRequest.label);
            String str1;
            try {
                // Name and description come from the first title run and the first description run
                // of the immersive header.
                str1 = response.getObject("header").getObject("musicImmersiveHeaderRenderer").getObject("title").getArray("runs").getObject(0).getString("text", null);
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
                str1 = "";
            }
            musicArtistData.name = str1;
            String str2;
            try {
                str2 = response.getObject("header").getObject("musicImmersiveHeaderRenderer").getObject("description").getArray("runs").getObject(0).getString("text", null);
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
                str2 = "";
            }
            musicArtistData.description = str2;
            String str3;
            try {
                JsonArray thumbnails;
                // Without either header the chosen array is null, the call on it throws, and the
                // catch leaves the thumbnail empty.
                if (response.getObject("header").containsKey("musicImmersiveHeaderRenderer")) {
                    thumbnails = response.getObject("header").getObject("musicImmersiveHeaderRenderer").getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails");
                } else {
                    thumbnails = null;
                }
                // The visual header, when present, takes precedence over the immersive one
                str3 = (response.getObject("header").containsKey("musicVisualHeaderRenderer")
                        ? response.getObject("header").getObject("musicVisualHeaderRenderer").getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails")
                        : thumbnails).getObject(0).getString("url", null);
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
                str3 = "";
            }
            musicArtistData.thumbnail = str3;
            // Only the first tab of the single-column browse results is read.
            JsonArray jsonArray = (JsonArray) JsonPathUtils.getByPath(response, "contents.singleColumnBrowseResultsRenderer.tabs", JsonArray.class);
            JsonArray jsonArray2 = (JsonArray) JsonPathUtils.getByPath(jsonArray.getObject(0), "tabRenderer.content.sectionListRenderer.contents", JsonArray.class);
            ArrayList arrayList = new ArrayList();
            Iterator it = jsonArray2.iterator();
            while (it.hasNext()) {
                // A new section object is created for every entry, but it is added only if its
                // branch fills it.
                YoutubeMusicData youtubeMusicData2 = new YoutubeMusicData();
                JsonObject jsonObject = (JsonObject) it.next();
                if (jsonObject.containsKey("musicShelfRenderer")) {
                    // List shelf: the bottomEndpoint browseId is kept as the section's browseId,
                    // and the first run of the title becomes the heading in artistName.
                    JsonObject jsonObjectC = jsonObject.getObject("musicShelfRenderer");
                    String str;
                    try {
                        if (jsonObjectC.containsKey("bottomEndpoint")) {
                            str = jsonObjectC.getObject("bottomEndpoint").getObject("browseEndpoint").getString("browseId", null);
                        } else {
                            str = "";
                        }
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                        str = "";
                    }
                    youtubeMusicData2.browseId = str;
                    String str4;
                    try {
                        str4 = jsonObjectC.getObject("title").getArray("runs").getObject(0).getString("text", null);
                    } catch (Exception e2) {
                        Log.e("weezer_music", e2.getMessage(), e2);
                        str4 = "";
                    }
                    youtubeMusicData2.artistName = str4;
                    // With a bottomEndpoint, the section is marked isExplicit and keeps the
                    // endpoint's params, the first bottomText run as moreText, and a type taken
                    // from the endpoint's pageType.
                    if (jsonObjectC.containsKey("bottomEndpoint")) {
                        youtubeMusicData2.isExplicit = true;
                        String str8;
                        try {
                            if (jsonObjectC.containsKey("bottomEndpoint")) {
                                str8 = jsonObjectC.getObject("bottomEndpoint").getObject("browseEndpoint").getString("params", null);
                            } else {
                                str8 = "";
                            }
                        } catch (Exception e3) {
                            Log.e("weezer_music", e3.getMessage(), e3);
                            str8 = "";
                        }
                        youtubeMusicData2.params = str8;
                        String str9;
                        try {
                            if (jsonObjectC.containsKey("bottomText")) {
                                str9 = jsonObjectC.getObject("bottomText").getArray("runs").getObject(0).getString("text", null);
                            } else {
                                str9 = "";
                            }
                        } catch (Exception e4) {
                            Log.e("weezer_music", e4.getMessage(), e4);
                            str9 = "";
                        }
                        youtubeMusicData2.moreText = str9;
                        String pageType;
                        try {
                            if (jsonObjectC.containsKey("bottomEndpoint")) {
                                pageType = jsonObjectC.getObject("bottomEndpoint").getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                            } else if (jsonObjectC.containsKey("flexColumns")) {
                                pageType = jsonObjectC.getArray("flexColumns").getObject(0).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").getObject(0).getObject("navigationEndpoint").getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                            } else {
                                pageType = "";
                            }
                        } catch (Exception e5) {
                            Log.e("weezer_music", e5.getMessage(), e5);
                            pageType = "";
                        }
                        // This section type is provisional, because every item below overwrites
                        // it.
                        if (StringUtils.isNullOrEmpty(pageType)) {
                            youtubeMusicData2.type = MusicType.none;
                        } else {
                            youtubeMusicData2.type = YoutubeApi.toPageCategory(pageType);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = jsonObjectC.getArray("contents").iterator();
                    while (it2.hasNext()) {
                        // ArtistRendererParser supplies each item's id, title and page type, while
                        // the thumbnail, description and artist fields are read by hand.
                        JsonObject jsonObjectC2 = ((JsonObject) it2.next()).getObject("musicResponsiveListItemRenderer");
                        MusicData musicData = new MusicData();
                        musicData.setId(ArtistRendererParser.getId(jsonObjectC2));
                        String str11;
                        try {
                            str11 = jsonObjectC2.getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                        } catch (Exception e6) {
                            Log.e("weezer_music", e6.getMessage(), e6);
                            str11 = "";
                        }
                        musicData.setThumbnail(str11);
                        musicData.setTitle(ArtistRendererParser.getTitle(jsonObjectC2));
                        musicData.setType(MusicData.MsicDataType.artist);
                        String pageType = ArtistRendererParser.getPageType(jsonObjectC2);
                        // For video and artist items, the description joins every run of the
                        // second flex column except the last one; runs "Band", " • ", "3:45" give
                        // "Band • ". Other items join all runs.
                        if (YoutubeApi.toPageCategory(pageType) == MusicType.video || YoutubeApi.toPageCategory(pageType) == MusicType.artist) {
                            String str12;
                            try {
                                StringBuilder sb2 = new StringBuilder();
                                JsonArray jsonArrayA = jsonObjectC2.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs");
                                for (int i2 = 0; i2 < jsonArrayA.size() - 1; i2++) {
                                    sb2.append(jsonArrayA.getObject(i2).getString("text", null));
                                }
                                str12 = sb2.toString();
                            } catch (Exception e7) {
                                Log.e("weezer_music", e7.getMessage(), e7);
                                str12 = "";
                            }
                            musicData.setDescription(str12);
                        } else {
                            String str13;
                            try {
                                StringBuilder sb3 = new StringBuilder();
                                Iterator it3 = jsonObjectC2.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                                while (it3.hasNext()) {
                                    sb3.append(((JsonObject) it3.next()).getString("text", null));
                                }
                                str13 = sb3.toString();
                            } catch (Exception e8) {
                                Log.e("weezer_music", e8.getMessage(), e8);
                                str13 = "";
                            }
                            musicData.setDescription(str13);
                        }
                        // Artist name and id come from the first run in the second flex column
                        // that has a navigationEndpoint, read in two separate loops.
                        String str14;
                        try {
                            StringBuilder sb4 = new StringBuilder();
                            Iterator it4 = jsonObjectC2.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                            while (it4.hasNext()) {
                                Object next = it4.next();
                                if (((JsonObject) next).containsKey("navigationEndpoint")) {
                                    sb4.append(((JsonObject) next).getString("text", null));
                                    break;
                                }
                            }
                            str14 = sb4.toString();
                        } catch (Exception e9) {
                            Log.e("weezer_music", e9.getMessage(), e9);
                            str14 = "";
                        }
                        musicData.setArtistName(str14);
                        String str15;
                        try {
                            StringBuilder sb5 = new StringBuilder();
                            Iterator it5 = jsonObjectC2.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                            while (it5.hasNext()) {
                                Object next2 = it5.next();
                                if (((JsonObject) next2).containsKey("navigationEndpoint")) {
                                    sb5.append(((JsonObject) next2).getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null));
                                    break;
                                }
                            }
                            str15 = sb5.toString();
                        } catch (Exception e10) {
                            Log.e("weezer_music", e10.getMessage(), e10);
                            str15 = "";
                        }
                        musicData.setArtistId(str15);
                        Log.e("weezer_music", "rendererContent type = ".concat(pageType));
                        // Each item overwrites the section type, so the shelf ends up typed by its
                        // last item. If that item has an empty page type, the type becomes none
                        // and tracks is never assigned.
                        if (StringUtils.isNullOrEmpty(pageType)) {
                            musicData.setMusicType(MusicType.none);
                            youtubeMusicData2.type = MusicType.none;
                        } else {
                            musicData.setMusicType(YoutubeApi.toPageCategory(pageType));
                            youtubeMusicData2.type = YoutubeApi.toPageCategory(pageType);
                        }
                        if (!StringUtils.isNullOrEmpty(musicData.getId())) {
                            arrayList2.add(musicData);
                        }
                    }
                    // tracks is assigned only for a shelf that is typed and non-empty, and the
                    // section is added only when tracks is non-null.
                    if (youtubeMusicData2.type != MusicType.none && arrayList2.size() > 0) {
                        youtubeMusicData2.tracks = arrayList2;
                    }
                    if (youtubeMusicData2.tracks != null) {
                        arrayList.add(youtubeMusicData2);
                    }
                } else if (jsonObject.containsKey("musicCarouselShelfRenderer")) {
                    // Carousel shelf: the header's moreContentButton supplies browseId, params and
                    // moreText, and the header title supplies the heading.
                    JsonObject jsonObjectC3 = jsonObject.getObject("musicCarouselShelfRenderer");
                    JsonObject jsonObjectC4 = jsonObjectC3.getObject("header").getObject("musicCarouselShelfBasicHeaderRenderer");
                    String str16;
                    try {
                        if (jsonObjectC4.containsKey("moreContentButton")) {
                            str16 = jsonObjectC4.getObject("moreContentButton").getObject("buttonRenderer").getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null);
                        } else {
                            str16 = "";
                        }
                    } catch (Exception e11) {
                        Log.e("weezer_music", e11.getMessage(), e11);
                        str16 = "";
                    }
                    youtubeMusicData2.browseId = str16;
                    String str17;
                    try {
                        str17 = jsonObjectC4.getObject("title").getArray("runs").getObject(0).getString("text", null);
                    } catch (Exception e12) {
                        Log.e("weezer_music", e12.getMessage(), e12);
                        str17 = "";
                    }
                    youtubeMusicData2.artistName = str17;
                    if (jsonObjectC4.containsKey("moreContentButton")) {
                        youtubeMusicData2.isExplicit = true;
                        String str24;
                        try {
                            if (jsonObjectC4.containsKey("moreContentButton")) {
                                str24 = jsonObjectC4.getObject("moreContentButton").getObject("buttonRenderer").getObject("navigationEndpoint").getObject("browseEndpoint").getString("params", null);
                            } else {
                                str24 = "";
                            }
                        } catch (Exception e13) {
                            Log.e("weezer_music", e13.getMessage(), e13);
                            str24 = "";
                        }
                        youtubeMusicData2.params = str24;
                        String str25;
                        try {
                            if (jsonObjectC4.containsKey("moreContentButton")) {
                                str25 = jsonObjectC4.getObject("moreContentButton").getObject("buttonRenderer").getObject("text").getArray("runs").getObject(0).getString("text", null);
                            } else {
                                str25 = "";
                            }
                        } catch (Exception e14) {
                            Log.e("weezer_music", e14.getMessage(), e14);
                            str25 = "";
                        }
                        youtubeMusicData2.moreText = str25;
                        String pageType;
                        try {
                            // This page type is looked up on the shelf object itself, reading
                            // moreContentButton first and flexColumns otherwise. Either way the
                            // value is overwritten by each item below.
                            if (!jsonObjectC3.containsKey("moreContentButton")) {
                                if (jsonObjectC3.containsKey("flexColumns")) {
                                    pageType = jsonObjectC3.getArray("flexColumns").getObject(0).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").getObject(0).getObject("navigationEndpoint").getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                                } else {
                                    pageType = "";
                                }
                            } else {
                                pageType = jsonObjectC3.getObject("moreContentButton").getObject("buttonRenderer").getObject("navigationEndpoint").getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                            }
                        } catch (Exception e15) {
                            Log.e("weezer_music", e15.getMessage(), e15);
                            pageType = "";
                        }
                        if (StringUtils.isNullOrEmpty(pageType)) {
                            youtubeMusicData2.type = MusicType.none;
                        } else {
                            youtubeMusicData2.type = YoutubeApi.toPageCategory(pageType);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it6 = jsonObjectC3.getArray("contents").iterator();
                    while (it6.hasNext()) {
                        // Every carousel item becomes an AlbumData whatever its page type, which
                        // gives every item a params field.
                        JsonObject jsonObjectC8 = ((JsonObject) it6.next()).getObject("musicTwoRowItemRenderer");
                        AlbumData albumData = new AlbumData();
                        String str18 = "";
                        try {
                            // The browseId is read first and replaced by a watchEndpoint videoId
                            // when one exists; an exception keeps the earlier value.
                            if (jsonObjectC8.getObject("navigationEndpoint").containsKey("browseEndpoint")) {
                                str18 = jsonObjectC8.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null);
                            } else {
                                str18 = "";
                            }
                            if (jsonObjectC8.getObject("navigationEndpoint").containsKey("watchEndpoint")) {
                                str18 = jsonObjectC8.getObject("navigationEndpoint").getObject("watchEndpoint").getString("videoId", null);
                            }
                        } catch (Exception e16) {
                            Log.e("weezer_music", e16.getMessage(), e16);
                        }
                        albumData.setId(str18);
                        String str19;
                        try {
                            str19 = jsonObjectC8.getObject("thumbnailRenderer").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                        } catch (Exception e17) {
                            Log.e("weezer_music", e17.getMessage(), e17);
                            str19 = "";
                        }
                        albumData.setThumbnail(str19);
                        String str20;
                        try {
                            str20 = jsonObjectC8.getObject("title").getArray("runs").getObject(0).getString("text", null);
                        } catch (Exception e18) {
                            Log.e("weezer_music", e18.getMessage(), e18);
                            str20 = "";
                        }
                        albumData.setTitle(str20);
                        // This description is only a first value. It is replaced below by either
                        // the trimmed description or the serializer description, depending on page
                        // type.
                        albumData.setDescription(JsonSerializer.getDescription(jsonObjectC8));
                        String str21 = "";
                        // params is taken from whichever endpoints exist, checked in the order
                        // browse, watchPlaylist, watch, so a later one overrides an earlier one.
                        // An exception keeps the last value read.
                        try {
                            if (jsonObjectC8.containsKey("navigationEndpoint")) {
                                JsonObject jsonObjectC9 = jsonObjectC8.getObject("navigationEndpoint");
                                if (jsonObjectC9.containsKey("browseEndpoint")) {
                                    str21 = jsonObjectC9.getObject("browseEndpoint").getString("params", null);
                                }
                                if (jsonObjectC9.containsKey("watchPlaylistEndpoint")) {
                                    str21 = jsonObjectC9.getObject("watchPlaylistEndpoint").getString("params", null);
                                }
                                if (jsonObjectC9.containsKey("watchEndpoint")) {
                                    str21 = jsonObjectC9.getObject("watchEndpoint").getString("params", null);
                                }
                            }
                        } catch (Exception e19) {
                            Log.e("weezer_music", e19.getMessage(), e19);
                        }
                        albumData.params = str21;
                        albumData.setType(MusicData.MsicDataType.artist);
                        // A watchEndpoint musicVideoType overrides a browseEndpoint pageType; with
                        // neither, the page type stays empty.
                        String pageType = "";
                        try {
                            if (jsonObjectC8.getObject("navigationEndpoint").containsKey("browseEndpoint")) {
                                pageType = jsonObjectC8.getObject("navigationEndpoint").getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                            }
                            if (jsonObjectC8.getObject("navigationEndpoint").containsKey("watchEndpoint")) {
                                pageType = jsonObjectC8.getObject("navigationEndpoint").getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                            }
                        } catch (Exception e20) {
                            Log.e("weezer_music", e20.getMessage(), e20);
                        }
                        if (YoutubeApi.toPageCategory(pageType) == MusicType.video || YoutubeApi.toPageCategory(pageType) == MusicType.artist) {
                            String str23;
                            try {
                                StringBuilder sb6 = new StringBuilder();
                                JsonArray jsonArrayA2 = jsonObjectC8.getObject("subtitle").getArray("runs");
                                // Skip the last run and cut the two trailing characters from the one before it
                                for (int i3 = 0; i3 < jsonArrayA2.size() - 1; i3++) {
                                    JsonObject jsonObjectA = jsonArrayA2.getObject(i3);
                                    String strD = jsonObjectA.getString("text", null);
                                    // Example: runs "Alpha", "Beta, ", "Gamma" give size 3. Index
                                    // 0 adds "Alpha", index 1 is size minus 2 and adds "Beta"
                                    // after its last two characters are cut, and "Gamma" is never
                                    // reached, giving "AlphaBeta". A one-character run at that
                                    // position makes substring throw, and the catch empties the
                                    // whole description.
                                    if (i3 == jsonArrayA2.size() - 2) {
                                        if (!StringUtils.isNullOrEmpty(strD)) {
                                            sb6.append(strD.substring(0, strD.length() - 2));
                                        }
                                    } else {
                                        sb6.append(jsonArrayA2.getObject(i3).getString("text", null));
                                    }
                                }
                                str23 = sb6.toString();
                            } catch (Exception e21) {
                                Log.e("weezer_music", e21.getMessage(), e21);
                                str23 = "";
                            }
                            albumData.setDescription(str23);
                        } else {
                            albumData.setDescription(JsonSerializer.getDescription(jsonObjectC8));
                        }
                        // Artist name and id come from the first linked subtitle run, and the id
                        // is that run's browseEndpoint browseId.
                        String str27;
                        try {
                            StringBuilder sb7 = new StringBuilder();
                            Iterator it7 = jsonObjectC8.getObject("subtitle").getArray("runs").iterator();
                            while (it7.hasNext()) {
                                Object next3 = it7.next();
                                if (((JsonObject) next3).containsKey("navigationEndpoint")) {
                                    sb7.append(((JsonObject) next3).getString("text", null));
                                    break;
                                }
                            }
                            str27 = sb7.toString();
                        } catch (Exception e22) {
                            Log.e("weezer_music", e22.getMessage(), e22);
                            str27 = "";
                        }
                        albumData.setArtistName(str27);
                        String str28;
                        try {
                            StringBuilder sb8 = new StringBuilder();
                            Iterator it8 = jsonObjectC8.getObject("subtitle").getArray("runs").iterator();
                            while (it8.hasNext()) {
                                Object next4 = it8.next();
                                if (((JsonObject) next4).containsKey("navigationEndpoint")) {
                                    sb8.append(((JsonObject) next4).getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null));
                                    break;
                                }
                            }
                            str28 = sb8.toString();
                        } catch (Exception e23) {
                            Log.e("weezer_music", e23.getMessage(), e23);
                            str28 = "";
                        }
                        albumData.setArtistId(str28);
                        Log.e("weezer_music", "rendererContent type = " + pageType);
                        // As with list shelves, each item rewrites the section type, so the last
                        // item decides it.
                        if (StringUtils.isNullOrEmpty(pageType)) {
                            albumData.setMusicType(MusicType.none);
                            youtubeMusicData2.type = MusicType.none;
                        } else {
                            albumData.setMusicType(YoutubeApi.toPageCategory(pageType));
                            youtubeMusicData2.type = YoutubeApi.toPageCategory(pageType);
                        }
                        if (!StringUtils.isNullOrEmpty(albumData.getId())) {
                            arrayList3.add(albumData);
                        }
                    }
                    if (youtubeMusicData2.type != MusicType.none && arrayList3.size() > 0) {
                        youtubeMusicData2.tracks = arrayList3;
                    }
                    if (youtubeMusicData2.tracks != null) {
                        arrayList.add(youtubeMusicData2);
                    }
                } else if (jsonObject.containsKey("musicDescriptionShelfRenderer")) {
                    // Description shelves are always added and typed description. The header text
                    // becomes the heading and all description runs are joined; no tracks are set
                    // here.
                    JsonObject jsonObjectC10 = jsonObject.getObject("musicDescriptionShelfRenderer");
                    String str40;
                    try {
                        str40 = jsonObjectC10.getObject("header").getArray("runs").getObject(0).getString("text", null);
                    } catch (Exception e24) {
                        Log.e("weezer_music", e24.getMessage(), e24);
                        str40 = "";
                    }
                    youtubeMusicData2.artistName = str40;
                    String str41;
                    try {
                        StringBuilder sb9 = new StringBuilder();
                        Iterator it9 = jsonObjectC10.getObject("description").getArray("runs").iterator();
                        while (it9.hasNext()) {
                            sb9.append(((JsonObject) it9.next()).getString("text", null));
                        }
                        str41 = sb9.toString();
                    } catch (Exception e25) {
                        Log.e("weezer_music", e25.getMessage(), e25);
                        str41 = "";
                    }
                    youtubeMusicData2.description = str41;
                    youtubeMusicData2.type = MusicType.description;
                    arrayList.add(youtubeMusicData2);
                }
            }
            // songs is assigned only on success.
            musicArtistData.songs = arrayList;
        } else {
            Log.i("weezer_music", "getMusicArtist reponse code = " + i);
        }
        return musicArtistData;
    }

    /**
     * Dispatches on mode. Modes 0 and 1 are parsed inline, modes 2 to 4 delegate to the private
     * loaders, and every other value runs the suggestion request. Exceptions not caught inside a
     * branch leave call() through its throws clause.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws JsonParserException, RequestException, IOException {
        switch (this.mode) {
            // Mode 0 finds playlists related to the video in input. A next request yields a
            // browseId, a browse request with that id yields shelves, and the playlist items of
            // one carousel are returned as MusicData typed playlist. A failure of either request
            // leaves the returned list empty.
            case 0: {
                Log.i("weezer_music", "getMusicPlaylist start... ");
                MultiBinding objectBuild = YoutubeApi.buildWebRemixContext();
                objectBuild.putJsonValue(this.input, "videoId");
                JsonObject objectE = (JsonObject) objectBuild.secondary;
                ArrayList arrayList = new ArrayList();
                byte[] body = JsonSerializer.toJson(objectE).getBytes();
                String[] strArr = YoutubeApi.clientConfig;
                String URL_SEARCH_STRING = "https://music.youtube.com/youtubei/v1/next?key=" + strArr[0];
                PurchaseParams postRequest = AdsAdapter.getHttpClient().postRequest(URL_SEARCH_STRING, YoutubeApi.getYoutubeHeaders(), body);
                int i = postRequest.count;
                String str;
                if (i == 200) {
                    // The browseId comes from the endpoint of the third watch-next tab (index 2).
                    // These reads are outside any try block, so an exception here leaves call().
                    String strD = JsonParser.object().from(postRequest.label).getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer").getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer").getArray("tabs").getObject(2).getObject("tabRenderer").getObject("endpoint").getObject("browseEndpoint").getString("browseId", null);
                    Log.i("weezer_music", "browseId=" + strD);
                    str = strD;
                } else {
                    Log.e("weezer_music", "getMusicPlaylist reponse code = " + i);
                    str = "";
                }
                // The second request runs only when a browseId was found, and strArr from above
                // supplies the key again.
                if (!StringUtils.isNullOrEmpty(str)) {
                    String URL_SEARCH_STRING2 = "https://music.youtube.com/youtubei/v1/browse?key=" + strArr[0];
                    AdsAdapter httpClient = AdsAdapter.getHttpClient();
                    ArrayMap headers = YoutubeApi.getYoutubeHeaders();
                    MultiBinding objectBuild2 = YoutubeApi.buildWebRemixContext();
                    objectBuild2.putJsonValue(str, "browseId");
                    PurchaseParams postRequest2 = httpClient.postRequest(URL_SEARCH_STRING2, headers, JsonSerializer.toJson((JsonObject) objectBuild2.secondary).getBytes());
                    int i2 = postRequest2.count;
                    if (i2 == 200) {
                        // Only the carousel in the second section (index 1) of the browse result
                        // is read.
                        Iterator it = JsonParser.object().from(postRequest2.label).getObject("contents").getObject("sectionListRenderer").getArray("contents").getObject(1).getObject("musicCarouselShelfRenderer").getArray("contents").iterator();
                        while (it.hasNext()) {
                            JsonObject jsonObject = (JsonObject) it.next();
                            if (jsonObject.containsKey("musicTwoRowItemRenderer")) {
                                JsonObject jsonObjectC = jsonObject.getObject("musicTwoRowItemRenderer");
                                String strA = JsonSerializer.getPageType(jsonObjectC);
                                // Only items whose page type equals MUSIC_PAGE_TYPE_PLAYLIST are
                                // kept. Unlike the other parsers, these field reads are not
                                // wrapped in try blocks and there is no empty-id check before
                                // adding.
                                if (!StringUtils.isNullOrEmpty(strA) && strA.equals("MUSIC_PAGE_TYPE_PLAYLIST")) {
                                    String strD2 = jsonObjectC.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null);
                                    String strD3 = jsonObjectC.getObject("title").getArray("runs").getObject(0).getString("text", null);
                                    JsonArray jsonArrayA = jsonObjectC.getObject("thumbnailRenderer").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails");
                                    // Uses the last thumbnail, or index 0 when the array is empty.
                                    String strD4 = jsonArrayA.getObject(jsonArrayA.size() > 0 ? jsonArrayA.size() - 1 : 0).getString("url", null);
                                    StringBuilder sb3 = new StringBuilder();
                                    Iterator it2 = jsonObjectC.getObject("subtitle").getArray("runs").iterator();
                                    while (it2.hasNext()) {
                                        sb3.append(((JsonObject) it2.next()).getString("text", null));
                                    }
                                    MusicData musicData2 = new MusicData();
                                    musicData2.setId(strD2);
                                    musicData2.setTitle(strD3);
                                    musicData2.setThumbnail(strD4);
                                    musicData2.setDescription(sb3.toString());
                                    musicData2.setMusicType(MusicType.playlist);
                                    arrayList.add(musicData2);
                                }
                            }
                        }
                    } else {
                        Log.e("weezer_music", "getMusicPlaylist reponse code = " + i2);
                    }
                }
                return arrayList;
            }
            // Mode 1 loads the home feed. An empty input requests the first page with browseId
            // FEmusic_home. A non-empty input is treated as a continuation token and sent as both
            // the ctoken and continuation query parameters, with a body that holds only the
            // context. The result's continuation field holds the token that can be passed back as
            // input for the next page.
            case 1: {
                Log.i("weezer_music", "getYoutubeMusicHomeInfo start... ");
                String str2 = this.input;
                String str3;
                String str4;
                if (!StringUtils.isNullOrEmpty(str2)) {
                    str4 = MapFormatter.concat("https://music.youtube.com/youtubei/v1/browse?ctoken=", str2, "&continuation=", str2, "&type=next");
                    str3 = JsonSerializer.toJson((JsonObject) YoutubeApi.buildWebRemixContext().secondary);
                } else {
                    MultiBinding objectBuild2 = YoutubeApi.buildWebRemixContext();
                    objectBuild2.putJsonValue("FEmusic_home", "browseId");
                    str3 = JsonSerializer.toJson((JsonObject) objectBuild2.secondary);
                    str4 = "https://music.youtube.com/youtubei/v1/browse?";
                }
                // Neither home URL carries the key parameter that the other endpoints use.
                PurchaseParams postRequest3 = AdsAdapter.getHttpClient().postRequest(str4, YoutubeApi.getYoutubeHeaders(), str3.getBytes());
                YoutubeMusicHomeData youtubeMusicHomeData = new YoutubeMusicHomeData();
                if (postRequest3.count == 200) {
                    JsonObject objectE3 = JsonParser.object().from(postRequest3.label);
                    // A non-empty visitorData from responseContext is saved in the default
                    // SharedPreferences under sp_visitor_data with commit, which writes
                    // synchronously on the calling thread.
                    if (objectE3.containsKey("responseContext") && objectE3.getObject("responseContext").containsKey("visitorData")) {
                        String str5 = objectE3.getObject("responseContext").getString("visitorData", null);
                        if (!StringUtils.isNullOrEmpty(str5)) {
                            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putString("sp_visitor_data", str5).commit();
                        }
                    }
                    JsonArray jsonArrayA2;
                    // First pages and continuation pages use different response layouts. A first
                    // page has the section list under its first tab, and a continuation page has
                    // it under continuationContents.sectionListContinuation. Both provide contents
                    // and optional continuations, and the first nextContinuationData token becomes
                    // the next page token.
                    if (StringUtils.isNullOrEmpty(str2)) {
                        JsonObject jsonObject2 = (JsonObject) JsonPathUtils.getByPath(((JsonArray) JsonPathUtils.getByPath(objectE3, "contents.singleColumnBrowseResultsRenderer.tabs", JsonArray.class)).getObject(0), "tabRenderer.content.sectionListRenderer", JsonObject.class);
                        jsonArrayA2 = (JsonArray) JsonPathUtils.getByPath(jsonObject2, "contents", JsonArray.class);
                        if (jsonObject2.containsKey("continuations")) {
                            youtubeMusicHomeData.continuation = ((JsonArray) JsonPathUtils.getByPath(jsonObject2, "continuations", JsonArray.class)).getObject(0).getObject("nextContinuationData").getString("continuation", null);
                        }
                    } else {
                        JsonObject jsonObject3 = (JsonObject) JsonPathUtils.getByPath(objectE3, "continuationContents.sectionListContinuation", JsonObject.class);
                        jsonArrayA2 = (JsonArray) JsonPathUtils.getByPath(jsonObject3, "contents", JsonArray.class);
                        if (jsonObject3.containsKey("continuations")) {
                            youtubeMusicHomeData.continuation = ((JsonArray) JsonPathUtils.getByPath(jsonObject3, "continuations", JsonArray.class)).getObject(0).getObject("nextContinuationData").getString("continuation", null);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = jsonArrayA2.iterator();
                    while (it3.hasNext()) {
                        // Each shelf starts with viewType 8; a shelf with four items per column
                        // switches to viewType 5 and radio below.
                        YoutubeMusicData youtubeMusicData = new YoutubeMusicData();
                        youtubeMusicData.viewType = 8;
                        JsonObject jsonObject = (JsonObject) it3.next();
                        // Only carousel shelves produce home sections, and other section kinds are
                        // skipped.
                        if (jsonObject.containsKey("musicCarouselShelfRenderer")) {
                            JsonObject jsonObjectC2 = jsonObject.getObject("musicCarouselShelfRenderer");
                            if (jsonObjectC2.containsKey("numItemsPerColumn")) {
                                try {
                                    // numItemsPerColumn arrives as a string and is parsed with
                                    // Integer.valueOf. A non-numeric value is logged and
                                    // itemsPerColumn keeps its prior value.
                                    youtubeMusicData.itemsPerColumn = Integer.valueOf(jsonObjectC2.getString("numItemsPerColumn", null));
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }
                            }
                            if (jsonObjectC2.containsKey("header")) {
                                // The header title becomes the section heading in artistName, and
                                // the first strapline run becomes title.
                                JsonObject jsonObjectC3 = jsonObjectC2.getObject("header").getObject("musicCarouselShelfBasicHeaderRenderer");
                                String str42;
                                try {
                                    str42 = jsonObjectC3.getObject("title").getArray("runs").getObject(0).getString("text", null);
                                } catch (Exception e2) {
                                    Log.e("weezer_music", e2.getMessage(), e2);
                                    str42 = "";
                                }
                                youtubeMusicData.artistName = str42;
                                String str43;
                                try {
                                    str43 = jsonObjectC3.getObject("strapline").getArray("runs").getObject(0).getString("text", null);
                                } catch (Exception e3) {
                                    Log.e("weezer_music", e3.getMessage(), e3);
                                    str43 = "";
                                }
                                youtubeMusicData.title = str43;
                            }
                            Log.e("weezer_music", "YouTube music home 模块 title = " + youtubeMusicData.artistName);
                            JsonArray jsonArrayA3 = jsonObjectC2.getArray("contents");
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it4 = jsonArrayA3.iterator();
                            while (it4.hasNext()) {
                                JsonObject jsonObject4 = (JsonObject) it4.next();
                                MusicData musicData3 = new MusicData();
                                if (jsonObject4.containsKey("musicResponsiveListItemRenderer")) {
                                    JsonObject jsonObjectC4 = jsonObject4.getObject("musicResponsiveListItemRenderer");
                                    // For a list item with a navigationEndpoint, a watch
                                    // musicVideoType overrides a browse pageType. Without one, the
                                    // endpoint on the first run of the first flex column is used,
                                    // watch before browse. The page type stays empty when nothing
                                    // matches.
                                    String pageType = "";
                                    try {
                                        if (jsonObjectC4.containsKey("navigationEndpoint")) {
                                            if (jsonObjectC4.getObject("navigationEndpoint").containsKey("browseEndpoint")) {
                                                pageType = jsonObjectC4.getObject("navigationEndpoint").getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                                            } else {
                                                pageType = "";
                                            }
                                            if (jsonObjectC4.getObject("navigationEndpoint").containsKey("watchEndpoint")) {
                                                pageType = jsonObjectC4.getObject("navigationEndpoint").getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                                            }
                                        } else if (jsonObjectC4.containsKey("flexColumns")) {
                                            JsonObject jsonObjectC5 = jsonObjectC4.getArray("flexColumns").getObject(0).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").getObject(0).getObject("navigationEndpoint");
                                            if (jsonObjectC5.containsKey("watchEndpoint")) {
                                                pageType = jsonObjectC5.getObject("watchEndpoint").getObject("watchEndpointMusicSupportedConfigs").getObject("watchEndpointMusicConfig").getString("musicVideoType", null);
                                            } else if (jsonObjectC5.containsKey("browseEndpoint")) {
                                                pageType = jsonObjectC5.getObject("browseEndpoint").getObject("browseEndpointContextSupportedConfigs").getObject("browseEndpointContextMusicConfig").getString("pageType", null);
                                            }
                                        }
                                    } catch (Exception e4) {
                                        Log.e("weezer_music", e4.getMessage(), e4);
                                    }
                                    if (StringUtils.isNullOrEmpty(pageType)) {
                                        musicData3.setMusicType(MusicType.none);
                                    } else {
                                        musicData3.setMusicType(YoutubeApi.toPageCategory(pageType));
                                    }
                                    MusicRendererParser.getParams(jsonObjectC4);
                                    // In a four-per-column shelf, the item is replaced by a fresh
                                    // MusicData typed radio, discarding the type set just above,
                                    // and the shelf is marked radio with viewType 5.
                                    if (youtubeMusicData.itemsPerColumn == 4) {
                                        musicData3 = new MusicData();
                                        musicData3.setMusicType(MusicType.radio);
                                        youtubeMusicData.type = MusicType.radio;
                                        youtubeMusicData.viewType = 5;
                                    }
                                    // Album detection runs after the radio step, so an album item
                                    // becomes AlbumData typed album even in a radio shelf; the
                                    // loop at the end still retypes it radio.
                                    if (!StringUtils.isNullOrEmpty(pageType) && YoutubeApi.toPageCategory(pageType) == MusicType.album) {
                                        AlbumData albumData = new AlbumData();
                                        albumData.setMusicType(MusicType.album);
                                        albumData.params = MusicRendererParser.getParams(jsonObjectC4);
                                        musicData3 = albumData;
                                    }
                                    String str45;
                                    try {
                                        // The id comes only from playlistItemData videoId. Items
                                        // without it end with an empty id and are dropped by the
                                        // check after the branches.
                                        if (jsonObjectC4.containsKey("playlistItemData")) {
                                            str45 = jsonObjectC4.getObject("playlistItemData").getString("videoId", null);
                                        } else {
                                            str45 = "";
                                        }
                                    } catch (Exception e5) {
                                        Log.e("weezer_music", e5.getMessage(), e5);
                                        str45 = "";
                                    }
                                    musicData3.setId(str45);
                                    String str46;
                                    try {
                                        // The title is the first run of flex column 0. The
                                        // description joins all runs of flex column 1, and artist
                                        // name and id come from its first linked run.
                                        str46 = jsonObjectC4.getArray("flexColumns").getObject(0).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").getObject(0).getString("text", null);
                                    } catch (Exception e6) {
                                        Log.e("weezer_music", e6.getMessage(), e6);
                                        str46 = "";
                                    }
                                    musicData3.setTitle(str46);
                                    String str47;
                                    try {
                                        StringBuilder sb4 = new StringBuilder();
                                        Iterator it5 = jsonObjectC4.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                                        while (it5.hasNext()) {
                                            sb4.append(((JsonObject) it5.next()).getString("text", null));
                                        }
                                        str47 = sb4.toString();
                                    } catch (Exception e7) {
                                        Log.e("weezer_music", e7.getMessage(), e7);
                                        str47 = "";
                                    }
                                    musicData3.setDescription(str47);
                                    String str48;
                                    try {
                                        StringBuilder sb5 = new StringBuilder();
                                        Iterator it6 = jsonObjectC4.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                                        while (it6.hasNext()) {
                                            Object next = it6.next();
                                            if (((JsonObject) next).containsKey("navigationEndpoint")) {
                                                sb5.append(((JsonObject) next).getString("text", null));
                                                break;
                                            }
                                        }
                                        str48 = sb5.toString();
                                    } catch (Exception e8) {
                                        Log.e("weezer_music", e8.getMessage(), e8);
                                        str48 = "";
                                    }
                                    musicData3.setArtistName(str48);
                                    String str49;
                                    try {
                                        StringBuilder sb6 = new StringBuilder();
                                        Iterator it7 = jsonObjectC4.getArray("flexColumns").getObject(1).getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text").getArray("runs").iterator();
                                        while (it7.hasNext()) {
                                            Object next2 = it7.next();
                                            if (((JsonObject) next2).containsKey("navigationEndpoint")) {
                                                sb6.append(((JsonObject) next2).getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null));
                                                break;
                                            }
                                        }
                                        str49 = sb6.toString();
                                    } catch (Exception e9) {
                                        Log.e("weezer_music", e9.getMessage(), e9);
                                        str49 = "";
                                    }
                                    musicData3.setArtistId(str49);
                                    String str50;
                                    try {
                                        // Uses the first thumbnail, and the item is tagged with
                                        // the artist data type.
                                        str50 = jsonObjectC4.getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                                    } catch (Exception e10) {
                                        Log.e("weezer_music", e10.getMessage(), e10);
                                        str50 = "";
                                    }
                                    musicData3.setThumbnail(str50);
                                    musicData3.setType(MusicData.MsicDataType.artist);
                                } else if (jsonObject4.containsKey("musicTwoRowItemRenderer")) {
                                    // Two-row items take their page type and params from
                                    // JsonSerializer helpers rather than reading those fields
                                    // directly.
                                    JsonObject jsonObjectC6 = jsonObject4.getObject("musicTwoRowItemRenderer");
                                    String pageType = JsonSerializer.getPageType(jsonObjectC6);
                                    if (StringUtils.isNullOrEmpty(pageType)) {
                                        musicData3.setMusicType(MusicType.none);
                                    } else {
                                        musicData3.setMusicType(YoutubeApi.toPageCategory(pageType));
                                    }
                                    String strY = JsonSerializer.getParams(jsonObjectC6);
                                    // An item with no page type, an aspectRatio key and params
                                    // equal to that exact string becomes a fresh MusicData typed
                                    // big_radio. That lets it pass the type filter below even
                                    // without a page type.
                                    if (StringUtils.isNullOrEmpty(pageType) && jsonObjectC6.containsKey("aspectRatio") && !StringUtils.isNullOrEmpty(strY) && "wAEB".equals(strY)) {
                                        musicData3 = new MusicData();
                                        musicData3.setMusicType(MusicType.big_radio);
                                    }
                                    // Album items are replaced by AlbumData carrying their params,
                                    // which drops any type set above.
                                    if (YoutubeApi.toPageCategory(pageType) == MusicType.album) {
                                        AlbumData albumData2 = new AlbumData();
                                        albumData2.setMusicType(MusicType.album);
                                        albumData2.params = JsonSerializer.getParams(jsonObjectC6);
                                        musicData3 = albumData2;
                                    }
                                    String str45 = "";
                                    try {
                                        // The browseId is read first and replaced by a watch
                                        // videoId when present; an exception keeps the earlier
                                        // value.
                                        str45 = jsonObjectC6.getObject("navigationEndpoint").containsKey("browseEndpoint") ? jsonObjectC6.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null) : "";
                                        if (jsonObjectC6.getObject("navigationEndpoint").containsKey("watchEndpoint")) {
                                            str45 = jsonObjectC6.getObject("navigationEndpoint").getObject("watchEndpoint").getString("videoId", null);
                                        }
                                    } catch (Exception e11) {
                                        Log.e("weezer_music", e11.getMessage(), e11);
                                    }
                                    musicData3.setId(str45);
                                    String str51;
                                    try {
                                        str51 = jsonObjectC6.getObject("thumbnailRenderer").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                                    } catch (Exception e12) {
                                        Log.e("weezer_music", e12.getMessage(), e12);
                                        str51 = "";
                                    }
                                    musicData3.setThumbnail(str51);
                                    String str52;
                                    try {
                                        str52 = jsonObjectC6.getObject("title").getArray("runs").getObject(0).getString("text", null);
                                    } catch (Exception e13) {
                                        Log.e("weezer_music", e13.getMessage(), e13);
                                        str52 = "";
                                    }
                                    musicData3.setTitle(str52);
                                    // The serializer description is only a first value; it is
                                    // replaced below by the form chosen by page type.
                                    musicData3.setDescription(JsonSerializer.getDescription(jsonObjectC6));
                                    musicData3.setType(MusicData.MsicDataType.artist);
                                    String str53;
                                    try {
                                        StringBuilder sb7 = new StringBuilder();
                                        Iterator it8 = jsonObjectC6.getObject("subtitle").getArray("runs").iterator();
                                        while (it8.hasNext()) {
                                            Object next3 = it8.next();
                                            if (((JsonObject) next3).containsKey("navigationEndpoint")) {
                                                sb7.append(((JsonObject) next3).getString("text", null));
                                                break;
                                            }
                                        }
                                        str53 = sb7.toString();
                                    } catch (Exception e14) {
                                        Log.e("weezer_music", e14.getMessage(), e14);
                                        str53 = "";
                                    }
                                    musicData3.setArtistName(str53);
                                    String str54;
                                    try {
                                        StringBuilder sb8 = new StringBuilder();
                                        Iterator it9 = jsonObjectC6.getObject("subtitle").getArray("runs").iterator();
                                        while (it9.hasNext()) {
                                            Object next4 = it9.next();
                                            if (((JsonObject) next4).containsKey("navigationEndpoint")) {
                                                sb8.append(((JsonObject) next4).getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null));
                                                break;
                                            }
                                        }
                                        str54 = sb8.toString();
                                    } catch (Exception e15) {
                                        Log.e("weezer_music", e15.getMessage(), e15);
                                        str54 = "";
                                    }
                                    musicData3.setArtistId(str54);
                                    // Video and artist items get the same trimmed description as
                                    // in the artist carousel, and other items keep the serializer
                                    // description. If any run throws, the catch resets the whole
                                    // description to empty.
                                    if (YoutubeApi.toPageCategory(pageType) == MusicType.video || YoutubeApi.toPageCategory(pageType) == MusicType.artist) {
                                        String str55;
                                        try {
                                            StringBuilder sb9 = new StringBuilder();
                                            JsonArray jsonArrayA4 = jsonObjectC6.getObject("subtitle").getArray("runs");
                                            // Skip the last run and cut the two trailing characters from the one before it
                                            for (int i3 = 0; i3 < jsonArrayA4.size() - 1; i3++) {
                                                JsonObject jsonObjectA2 = jsonArrayA4.getObject(i3);
                                                String strD5 = jsonObjectA2.getString("text", null);
                                                if (i3 == jsonArrayA4.size() - 2) {
                                                    if (!StringUtils.isNullOrEmpty(strD5)) {
                                                        sb9.append(strD5.substring(0, strD5.length() - 2));
                                                    }
                                                } else {
                                                    sb9.append(jsonArrayA4.getObject(i3).getString("text", null));
                                                }
                                            }
                                            str55 = sb9.toString();
                                        } catch (Exception e16) {
                                            Log.e("weezer_music", e16.getMessage(), e16);
                                            str55 = "";
                                        }
                                        musicData3.setDescription(str55);
                                    } else {
                                        musicData3.setDescription(JsonSerializer.getDescription(jsonObjectC6));
                                    }
                                }
                                // Items are kept only when their type is not none and their id is
                                // not empty; radio and big_radio items pass when their id is set.
                                if (musicData3.getMusicType() != MusicType.none && !StringUtils.isNullOrEmpty(musicData3.getId())) {
                                    arrayList3.add(musicData3);
                                }
                            }
                            // A shelf becomes a section only if it has at least one kept item. In
                            // a viewType 5 shelf, every kept item, AlbumData included, is retyped
                            // radio.
                            if (!arrayList3.isEmpty()) {
                                youtubeMusicData.tracks = arrayList3;
                                if (youtubeMusicData.viewType == 5) {
                                    Iterator it10 = arrayList3.iterator();
                                    while (it10.hasNext()) {
                                        ((MusicData) it10.next()).setMusicType(MusicType.radio);
                                    }
                                }
                                arrayList2.add(youtubeMusicData);
                            }
                        }
                    }
                    // items is set only on success; a non-200 status returns the home object with
                    // neither items nor continuation set here.
                    youtubeMusicHomeData.items = arrayList2;
                }
                return youtubeMusicHomeData;
            }
            // Modes 2, 3 and 4 delegate to the search, radio and artist loaders.
            case 2:
                return searchMusic();
            case 3:
                return loadRadioPlaylist();
            case 4:
                return loadMusicArtist();
            // Any other mode fetches search suggestions for input with a GET and returns them as
            // an ArrayList of strings. The URL carries the RemoteConfig's country code and the
            // query, both URL-encoded as UTF-8, and a null country code becomes an empty gl value.
            // The response status is not checked, and a parse failure returns the suggestions
            // collected so far.
            default: {
                ArrayList arrayList4 = new ArrayList();
                StringBuilder sb = new StringBuilder("https://suggestqueries.google.com/complete/search?client=youtube&jsonp=JP&ds=yt&gl=");
                String countryCode = b_2.l().m().countryCode;
                String strA3 = sb.append(URLEncoder.encode(countryCode == null ? "" : countryCode, "UTF-8")).append("&q=").append(URLEncoder.encode(this.input, "UTF-8")).toString();
                AdsAdapter httpClient = AdsAdapter.getHttpClient();
                // Suggestions use MusicApiHelper's default headers instead of the YoutubeApi
                // headers. The request also carries the same RemoteConfig object that supplied the
                // country code.
                ArrayMap mapA = MusicApiHelper.defaultHeaders();
                RemoteConfig remoteConfig = b_2.l().m();
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.method = "GET";
                httpRequest.url = strA3;
                httpRequest.setHeaders(mapA);
                httpRequest.config = remoteConfig;
                // The body text is passed through ResponseDecoder.decode with fixed arguments
                // before it is parsed as a JSON array.
                String strK = ResponseDecoder.decode(1, 3, httpClient.executeRequest(new HttpCall(httpRequest)).label);
                try {
                    JsonArray jsonArray3 = JsonParser.array().from(strK);
                    JsonArray jsonArray4 = new JsonArray();
                    // Element 1 is expected to be an array of arrays. If it is anything else, the
                    // loop runs over an empty array and no suggestions are returned. From each
                    // inner array the first element is taken when it is a string; an element 1 of
                    // [["abc", 0], ["abd", 0], 7] yields "abc" and "abd", and the 7 is skipped.
                    Object obj = jsonArray3.get(1);
                    for (Object next5 : obj instanceof JsonArray ? (JsonArray) obj : jsonArray4) {
                        if (!(next5 instanceof JsonArray)) {
                            continue;
                        }
                        Object obj2 = ((JsonArray) next5).get(0);
                        String suggestion;
                        if (obj2 instanceof String) {
                            suggestion = (String) obj2;
                        } else {
                            suggestion = null;
                        }
                        // Entries whose first element is not a string are skipped rather than
                        // ending the loop.
                        if (suggestion == null) {
                            continue;
                        }
                        arrayList4.add(suggestion);
                    }
                } catch (Exception e17) {
                    Log.e("weezer_music", e17.getMessage(), e17);
                }
                return arrayList4;
            }
        }
    }

    /**
     * Main constructor: takes the query or id first, then the mode that call() dispatches on.
     */
    public MusicRequestTask(String str, int i) {
        this.mode = i;
        this.input = str;
    }

    /**
     * Builds a mode 0 task for the given video id; the first argument is not stored.
     */
    public MusicRequestTask(MusicApiUtil musicApiUtil, String str) {
        this.mode = 0;
        this.input = str;
    }
}

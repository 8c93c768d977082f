/*
 * Wraps requests to the YouTube internal JSON endpoints (browse, search, player) and the public
 * suggestion endpoint, each as an RxJava Maybe. Each public method builds its URL and body, posts
 * or gets through the shared OkhttpDownloader with the headers from getHeaders, then walks the
 * response JSON by fixed key paths and hands the nested renderer objects to collector helpers that
 * pull out titles, ids, thumbnails and counts. The parsed result is packed into app beans
 * (MusicData lists, YoutubeData, YoutubeSearchData, YoutubeStreamInfo). Work runs on the io
 * scheduler, and results reach the caller both as the Maybe's value and through the RxCallback on
 * the Android main thread. Nothing happens until the returned Maybe is subscribed.
 */
package music.tzh.zzyy.weezer.rx;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import music.tzh.zzyy.nonajson.JsonArray;
import music.tzh.zzyy.nonajson.JsonObject;
import music.tzh.zzyy.nonajson.JsonParser;
import music.tzh.zzyy.nonajson.JsonWriter;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.VideoStreamInfo;
import music.tzh.zzyy.weezer.bean.YoutubeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.YoutubeStreamInfo;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.config.MyRemoteConfig;
import music.tzh.zzyy.weezer.manager.LocalizationManager;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.net.OkhttpDownloader;
import music.tzh.zzyy.weezer.net.Response;
import music.tzh.zzyy.weezer.rx.collector.CompactStationRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.FormatsStreamingCollector;
import music.tzh.zzyy.weezer.rx.collector.GridPlaylistRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.GridVideoRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.PlaylistHeaderRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.PlaylistVideoRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.ShelfRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.VideoDetailInfoCollector;
import music.tzh.zzyy.weezer.rx.collector.VideoRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.WatchCardCompactVideoRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.YoutubeStreamingCollector;
import music.tzh.zzyy.weezer.utils.JsonUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so every call starts from scratch and instances share nothing; the instance
 * methods need an object only for getKey and pickBestVideo.
 */
public class YoutubeTasks {

    /**
     * Builds a new header map per call, so a change of localization shows up in the next request's
     * User-Agent. Every request in this class, the suggestion GET included, sends these same three
     * headers.
     */
    public static Map<String, List<String>> getHeaders() {
        Map<String, List<String>> headers = new ArrayMap();
        headers.put("Content-Type", Collections.singletonList("application/json"));
        // The user agent comes from YoutubeHelper and the current localization, read at the moment
        // the headers are built.
        headers.put("User-Agent", Collections.singletonList(YoutubeHelper.getAndroidUserAgent(LocalizationManager.getInstance().getLocalization())));
        headers.put("X-Goog-Api-Format-Version", Collections.singletonList("2"));
        return headers;
    }

    /**
     * Returned text is appended straight after "player?key=", so the part after the ampersand
     * becomes a second query parameter of the player URL.
     */
    private String getKey() {
        return "YOUR_PLAYER_API_KEY&prettyPrint=false";
    }

    /**
     * Loads a browse page for browserId and groups its shelves into titled rows of playlists and
     * videos. The Maybe emits a YoutubeMusicHomeData whose contents stay unset when the response
     * is not 200 or has no usable shelf. A JSON path that is missing raises inside the callable
     * and ends in the error path.
     */
    public Maybe<YoutubeMusicHomeData> getYoutubeMusicChannel(@NonNull String browserId, @NonNull RxCallback callback) {
        // fromCallable defers the whole request until subscription, and a thrown exception becomes
        // onError rather than crashing the caller.
        return Maybe.fromCallable(() -> {
                    LogUtil.i("weezer_music", "getYoutubeMusicChannel start... ");
                    YoutubeMusicHomeData youtubeMusicHomeData = new YoutubeMusicHomeData();
                    String url = "https://www.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY";
                    // The body is the desktop client context from YoutubeHelper with the browseId
                    // added.
                    byte[] data = JsonWriter.string(YoutubeHelper.prepareDesktopJsonBuilder().value("browseId", browserId).done()).getBytes();
                    Response response = OkhttpDownloader.getInstance().post(url, getHeaders(), data);
                    // Any other status code skips parsing and emits the empty home data object.
                    if (response.responseCode() == 200) {
                        String responseBody = response.responseBody();
                        JsonObject responseJsonObject = JsonParser.object().from(responseBody);
                        JsonArray tabContent = JsonUtils.getArray(responseJsonObject, "contents.twoColumnBrowseResultsRenderer.tabs");
                        // Only the first tab is read; its section list holds one entry per shelf.
                        JsonArray sectionListRenderContent = JsonUtils.getArray(tabContent.getObject(0), "tabRenderer.content.sectionListRenderer.contents");
                        JsonObject object;
                        YoutubeMusicData youtubeMusicData;
                        JsonObject itemSectionRenderer;
                        JsonObject shelfRenderer;
                        MusicData musicData;
                        ArrayList<YoutubeMusicData> youtubeMusicDataArray = new ArrayList<>();
                        // Each section that has an itemSectionRenderer may add one row; sections
                        // without that key are ignored.
                        for (Object obj : sectionListRenderContent) {
                            object = (JsonObject) obj;
                            if (object.has("itemSectionRenderer")) {
                                youtubeMusicData = new YoutubeMusicData();
                                itemSectionRenderer = object.getObject("itemSectionRenderer");
                                JsonArray itemSectionContent = itemSectionRenderer.getArray("contents");
                                // Only the first entry inside the section is looked at, and the
                                // section is skipped when that entry is not a shelfRenderer.
                                JsonObject itemSectionContentObject = itemSectionContent.getObject(0);
                                shelfRenderer = itemSectionContentObject.getObject("shelfRenderer");
                                if (shelfRenderer != null) {
                                    youtubeMusicData.setTitle(ShelfRendererCollector.getTitle(shelfRenderer));
                                    JsonObject shelfContent = shelfRenderer.getObject("content");
                                    // A shelf is expected to lay out its items as a horizontal
                                    // list; any other layout has no horizontalListRenderer and the
                                    // next lines fail on it.
                                    JsonObject horizontalListRenderer = shelfContent.getObject("horizontalListRenderer");
                                    JsonArray horizontalListItems = horizontalListRenderer.getArray("items");
                                    ArrayList<MusicData> musicDataArray = new ArrayList<>();
                                    // An item is mapped by which renderer key it carries: station
                                    // and grid playlist become youtube_playlist entries, grid
                                    // video becomes a video entry, and other keys add nothing.
                                    for (Object horizontalListItem : horizontalListItems) {
                                        JsonObject horizontalListItemsObject = (JsonObject) horizontalListItem;
                                        if (horizontalListItemsObject.containsKey("compactStationRenderer")) {
                                            JsonObject compactStationRenderer = horizontalListItemsObject.getObject("compactStationRenderer");
                                            musicData = new MusicData();
                                            musicData.setTitle(CompactStationRendererCollector.getTitle(compactStationRenderer));
                                            musicData.setDescription(CompactStationRendererCollector.getDescription(compactStationRenderer));
                                            musicData.setThumbnail(CompactStationRendererCollector.getThumbnail(compactStationRenderer));
                                            // The playlist id is stored as both the server
                                            // playlist id and the entry id, so playlist entries
                                            // are identified by their playlist id.
                                            musicData.setServerPlaylistId(CompactStationRendererCollector.getPlaylistId(compactStationRenderer));
                                            musicData.setId(CompactStationRendererCollector.getPlaylistId(compactStationRenderer));
                                            musicData.setViewsCount(CompactStationRendererCollector.getViewCount(compactStationRenderer));
                                            musicData.setParams(CompactStationRendererCollector.getParams(compactStationRenderer));
                                            musicData.setMusicType(YoutubeMusicType.youtube_playlist);
                                            musicDataArray.add(musicData);
                                        }
                                        if (horizontalListItemsObject.containsKey("gridVideoRenderer")) {
                                            JsonObject gridVideoRenderer = horizontalListItemsObject.getObject("gridVideoRenderer");
                                            // stop at upcoming events, keep the items collected so far
                                            if (gridVideoRenderer.containsKey("upcomingEventData")) {
                                                break;
                                            }
                                            musicData = new MusicData();
                                            // Grid videos get no server playlist id or params;
                                            // only playlist-like entries carry those.
                                            musicData.setId(GridVideoRendererCollector.getId(gridVideoRenderer));
                                            musicData.setTitle(GridVideoRendererCollector.getTitle(gridVideoRenderer));
                                            musicData.setDescription(GridVideoRendererCollector.getDescription(gridVideoRenderer));
                                            musicData.setThumbnail(GridVideoRendererCollector.getThumbnail(gridVideoRenderer));
                                            musicData.setViewsCount(GridVideoRendererCollector.getViewCount(gridVideoRenderer));
                                            musicData.setMusicType(YoutubeMusicType.video);
                                            musicDataArray.add(musicData);
                                        }

                                        // Mapped like the station case, with the grid playlist
                                        // collector supplying the same fields.
                                        if (horizontalListItemsObject.containsKey("gridPlaylistRenderer")) {
                                            JsonObject gridPlaylistRenderer = horizontalListItemsObject.getObject("gridPlaylistRenderer");
                                            musicData = new MusicData();
                                            musicData.setId(GridPlaylistRendererCollector.getPlaylistId(gridPlaylistRenderer));
                                            musicData.setServerPlaylistId(GridPlaylistRendererCollector.getPlaylistId(gridPlaylistRenderer));
                                            musicData.setParams(GridPlaylistRendererCollector.getParams(gridPlaylistRenderer));
                                            musicData.setTitle(GridPlaylistRendererCollector.getTitle(gridPlaylistRenderer));
                                            musicData.setDescription(GridPlaylistRendererCollector.getDescription(gridPlaylistRenderer));
                                            musicData.setThumbnail(GridPlaylistRendererCollector.getThumbnail(gridPlaylistRenderer));
                                            musicData.setViewsCount(GridPlaylistRendererCollector.getViewCount(gridPlaylistRenderer));
                                            musicData.setMusicType(YoutubeMusicType.youtube_playlist);
                                            musicDataArray.add(musicData);
                                        }
                                    }
                                    // A shelf that yielded no entries, for example one whose first
                                    // item was an upcoming event, is not added as a row.
                                    if (musicDataArray.size() > 0) {
                                        youtubeMusicData.setContents(musicDataArray);
                                        youtubeMusicDataArray.add(youtubeMusicData);
                                    }
                                }

                                // The same growing list object is set again after every section,
                                // so the home data ends up holding all rows added so far.
                                if (youtubeMusicDataArray.size() > 0) {
                                    youtubeMusicHomeData.setContents(youtubeMusicDataArray);
                                }
                            }

                        }
                    }
                    // Emitted as a success even when the status was not 200, so callers tell
                    // failure apart by the missing contents.
                    return youtubeMusicHomeData;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> {
                    // These side-effect hooks sit after observeOn, so both the error and success
                    // callbacks run on the Android main thread. The callback is told first, then
                    // the error is logged.
                    LogUtil.e("weezer_music", "getYoutubeMusicChannel doOnError = " + err);
                    callback.onError(err);
                    LogUtil.e("weezer_music", err);
                }).doOnSuccess(youtubeMusicHomeData -> {
                    LogUtil.i("weezer_music", "getYoutubeMusicChannel doOnSuccess ");
                    // The callback receives the same object the Maybe emits.
                    callback.onSuccess(youtubeMusicHomeData);
                }).doOnTerminate(() -> {

                });
    }

    /**
     * Loads one page of a playlist's videos. Without a continuation it reads the first page plus
     * header; with one it reads the following page. The emitted YoutubeData always has a contents
     * list, possibly empty, and a continue token only when the server reports a further page.
     */
    public Maybe<YoutubeData> getYoutubePlaylist(@NonNull String playlistIdStr, String continuation, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> {
                    LogUtil.i("weezer_music", "getYoutubePlaylist start... ");
                    YoutubeData youtubeData = new YoutubeData();
                    MusicData musicData;
                    ArrayList<MusicData> musicDataArray = new ArrayList<>();
                    String url = "https://www.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY";
                    // A later page is requested by adding the continuation token and type=next to
                    // the browse URL; the body still names the playlist.
                    if (!StringUtils.isEmpty(continuation)) {
                        url = url + "&continuation=" + continuation + "&type=next";
                    }
                    String playlistId = playlistIdStr;
                    // Browse ids for playlists use a "VL" prefix, so "PL123" is sent as "VLPL123"
                    // while "VLPL123" is sent unchanged.
                    if (!playlistIdStr.startsWith("VL")) {
                        playlistId = "VL" + playlistId;
                    }
                    byte[] data = JsonWriter.string(YoutubeHelper.prepareDesktopJsonBuilder().value("browseId", playlistId).done()).getBytes();
                    Response response = OkhttpDownloader.getInstance().post(url, getHeaders(), data);
                    if (response.responseCode() == 200) {
                        String responseBody = response.responseBody();
                        JsonObject responseJsonObject = JsonParser.object().from(responseBody);
                        // Title, subtitle and description are filled only when the response has a
                        // header; a header without playlistHeaderRenderer passes null to the
                        // collectors.
                        if (responseJsonObject.has("header")) {
                            JsonObject headerJsonObject = responseJsonObject.getObject("header");
                            JsonObject headerContent = headerJsonObject.getObject("playlistHeaderRenderer");
                            youtubeData.setTitle(PlaylistHeaderRendererCollector.getTitle(headerContent));
                            youtubeData.setSubTitle(PlaylistHeaderRendererCollector.getSubTitle(headerContent));
                            youtubeData.setDescription(PlaylistHeaderRendererCollector.getDescription(headerContent));
                        }
                        // Items and the next token are read from the layout of a first page, or
                        // from the continuation contents of a later page.
                        JsonArray itemSectionContents = new JsonArray();
                        // The first page reads the first section of the first tab and takes its
                        // item list.
                        if (StringUtils.isEmpty(continuation)) {
                            JsonArray tabContent = JsonUtils.getArray(responseJsonObject, "contents.twoColumnBrowseResultsRenderer.tabs");
                            JsonArray sectionListRenderContent = JsonUtils.getArray(tabContent.getObject(0), "tabRenderer.content.sectionListRenderer.contents");
                            JsonObject itemSectionRenderer = sectionListRenderContent.getObject(0).getObject("itemSectionRenderer");
                            itemSectionContents = itemSectionRenderer.getArray("contents");
                        } else {
                            // Wrapping the continuation under the same key the first page uses
                            // lets the loop below treat both pages alike.
                            JsonObject continuationWrapper = new JsonObject();
                            continuationWrapper.put("playlistVideoListRenderer", responseJsonObject.getObject("continuationContents").getObject("playlistVideoListContinuation"));
                            itemSectionContents.add(continuationWrapper);
                        }
                            // Only entries holding a playlistVideoListRenderer are read; other
                            // entries of the first section are ignored.
                            for (Object obj : itemSectionContents) {
                                JsonObject temObj = (JsonObject) obj;
                                if (temObj.has("playlistVideoListRenderer")) {
                                    JsonObject playlistVideoRenderer = temObj.getObject("playlistVideoListRenderer");
                                    List<Object> playlistVideoListRenderer = playlistVideoRenderer.getArray("contents");
                                    JsonObject videoRendererObj;
                                    for (Object v : playlistVideoListRenderer) {
                                        videoRendererObj = (JsonObject) v;
                                        // Each item is expected to be a playlistVideoRenderer; the
                                        // collectors read the video id, thumbnail, title and
                                        // description from it.
                                        JsonObject vdata = videoRendererObj.getObject("playlistVideoRenderer");
                                        musicData = new MusicData();
                                        musicData.setId(PlaylistVideoRendererCollector.getId(vdata));
                                        musicData.setThumbnail(PlaylistVideoRendererCollector.getThumbnail(vdata));
                                        musicData.setTitle(PlaylistVideoRendererCollector.getTitle(vdata));
                                        musicData.setDescription(PlaylistVideoRendererCollector.getDescription(vdata));
                                        musicData.setType(MusicData.MsicDataType.rank);
                                        musicData.setMusicType(YoutubeMusicType.audio);
                                        // Items whose id comes back empty are dropped, but they
                                        // are still logged below.
                                        if (!StringUtils.isEmpty(musicData.getId())) {
                                            musicDataArray.add(musicData);
                                        }
                                        LogUtil.i("weezer_music", "cardData title = " + musicData.getTitle() + "cardData musicType = " + musicData.getMusicType());
                                    }
                                    // Only the first continuation entry is read; when the key is
                                    // absent the token stays unset, which marks the last page.
                                    if (playlistVideoRenderer.containsKey("continuations")) {
                                        JsonArray continuations = JsonUtils.getArray(playlistVideoRenderer, "continuations");
                                        JsonObject continuationObject = continuations.getObject(0);
                                        JsonObject nextContinuationData = continuationObject.getObject("nextContinuationData");
                                        String nextContinuation = nextContinuationData.getString("continuation");
                                        youtubeData.setContinueToken(nextContinuation);
                                    }

                                }
                            }


                    } else {
                        // A non-200 response is only logged and the method still emits a
                        // YoutubeData with an empty contents list.
                        LogUtil.i("weezer_music", "getYoutubePlaylist reponse code = " + response.responseCode());
                    }
                    // The contents list is set even when empty, so callers can iterate it without
                    // a null check on this path.
                    youtubeData.setContents(musicDataArray);
                    return youtubeData;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> {
                    // Runs on the main thread for the same reason as in getYoutubeMusicChannel,
                    // telling the callback before logging.
                    LogUtil.e("weezer_music", "getYoutubePlaylist doOnError = " + err);
                    callback.onError(err);
                    LogUtil.e("weezer_music", err);
                }).doOnSuccess(youtubeData -> {
                    LogUtil.i("weezer_music", "getYoutubePlaylist doOnSuccess ");
                    callback.onSuccess(youtubeData);
                }).doOnTerminate(() -> {

                });
    }

    /**
     * Searches for keyword and emits a list of result groups. The first page may yield a "best
     * result" group of audio entries from the side panel followed by a video group; a continuation
     * page yields one untitled video group. The params argument is not used by this method.
     */
    public static Maybe<List<YoutubeSearchData>> getYoutubeSearchData(@NonNull String keyword, String params, String continuation, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> {
                    LogUtil.i("weezer_music", "getYoutubeSearchData start... ");
                    String url = "https://www.youtube.com/youtubei/v1/search?key=YOUR_API_KEY";
                    // Continuation pages reuse the search URL with the token and type=next added.
                    if (!StringUtils.isEmpty(continuation)) {
                        url = url + "&continuation=" + continuation + "&type=next";
                    }
                    List<YoutubeSearchData> resultList = new ArrayList<>();
                    YoutubeSearchData youtubeSearchData;
                    JsonArray contentJsonArray;
                    // The query is sent in the body on every page, continuation or not.
                    byte[] data = JsonWriter.string(YoutubeHelper.prepareDesktopJsonBuilder().value("query", keyword).done()).getBytes();
                    Response response = OkhttpDownloader.getInstance().post(url, getHeaders(), data);
                    if (response.responseCode() == 200) {
                        String responseBody = response.responseBody();
                        // A first page has the two-column layout, while a continuation page is
                        // read from onResponseReceivedCommands below.
                        if (StringUtils.isEmpty(continuation)) {
                            JsonObject resObj = JsonParser.object().from(responseBody);
                            JsonObject contentObject = resObj.getObject("contents");
                            JsonObject twoColumnSearchResultsRenderer = contentObject.getObject("twoColumnSearchResultsRenderer");
                            // The side panel exists only for some queries; when present it becomes
                            // the first group, titled from the best_result string resource.
                            if (twoColumnSearchResultsRenderer.has("secondaryContents")) {
                                youtubeSearchData = new YoutubeSearchData();
                                youtubeSearchData.setMusicType(YoutubeMusicType.audio);
                                youtubeSearchData.setTitle(MainApplication.getContext().getString(R.string.best_result));
                                ArrayList<MusicData> dataList = new ArrayList<>();
                                JsonObject secondaryContents = twoColumnSearchResultsRenderer.getObject("secondaryContents");
                                JsonObject secondarySearchRenderer = secondaryContents.getObject("secondarySearchContainerRenderer");
                                JsonArray contents = secondarySearchRenderer.getArray("contents");
                                // Each step takes the first element: the first card, its first
                                // section and its first list.
                                JsonObject firstContentObj = contents.getObject(0);
                                JsonObject universalWatchCardRenderer = firstContentObj.getObject("universalWatchCardRenderer");
                                JsonArray sections = universalWatchCardRenderer.getArray("sections");
                                JsonObject contentChaild = sections.getObject(0);
                                JsonObject watchCardSectionSequenceRenderer = contentChaild.getObject("watchCardSectionSequenceRenderer");
                                JsonArray lists = watchCardSectionSequenceRenderer.getArray("lists");
                                JsonObject verticalWatchCardListRenderer = lists.getObject(0).getObject("verticalWatchCardListRenderer");
                                List<Object> items = verticalWatchCardListRenderer.getArray("items");
                                // Only watchCardCompactVideoRenderer items are kept; these entries
                                // get no thumbnail set here.
                                for (Object itemObj : items) {
                                    JsonObject o = (JsonObject) itemObj;
                                    if (o.has("watchCardCompactVideoRenderer")) {
                                        JsonObject watchCardCompactVideoRenderer = o.getObject("watchCardCompactVideoRenderer");
                                        MusicData musicData = new MusicData();
                                        musicData.setMusicType(YoutubeMusicType.audio);
                                        musicData.setId(WatchCardCompactVideoRendererCollector.getId(watchCardCompactVideoRenderer));
                                        musicData.setTitle(WatchCardCompactVideoRendererCollector.getTitle(watchCardCompactVideoRenderer));
                                        musicData.setDescription(WatchCardCompactVideoRendererCollector.getDescription(watchCardCompactVideoRenderer));
                                        musicData.setDurationTime(WatchCardCompactVideoRendererCollector.getDurationText(watchCardCompactVideoRenderer));
                                        musicData.setViewsCount(WatchCardCompactVideoRendererCollector.getViewCount(watchCardCompactVideoRenderer));
                                        dataList.add(musicData);
                                    }
                                }
                                youtubeSearchData.setContents(dataList);
                                // Added before the video group, so when both exist the best result
                                // is at index 0 and videos at index 1.
                                resultList.add(youtubeSearchData);
                            }

                            // Main results become a video group titled from the about_video string
                            // resource.
                            if (twoColumnSearchResultsRenderer.has("primaryContents")) {
                                JsonObject primaryContents = twoColumnSearchResultsRenderer.getObject("primaryContents");
                                JsonObject sectionListRenderer = primaryContents.getObject("sectionListRenderer");
                                contentJsonArray = sectionListRenderer.getArray("contents");
                                youtubeSearchData = new YoutubeSearchData();
                                youtubeSearchData.setMusicType(YoutubeMusicType.video);
                                youtubeSearchData.setTitle(MainApplication.getContext().getString(R.string.about_video));
                                ArrayList<MusicData> dataList = new ArrayList<>();
                                JsonObject temObj;
                                // Sections hold either video items or, at the end, a continuation
                                // marker whose token is stored on the same group for the next
                                // call.
                                for (Object tem : contentJsonArray) {
                                    temObj = (JsonObject) tem;
                                    if (temObj.has("itemSectionRenderer")) {
                                        JsonObject itemSectionRenderer = temObj.getObject("itemSectionRenderer");
                                        JsonArray items = itemSectionRenderer.getArray("contents");
                                        for (Object itemObj : items) {
                                            JsonObject o = (JsonObject) itemObj;
                                            // Items other than videoRenderer, such as other
                                            // renderer kinds in a section, are skipped.
                                            if (o.has("videoRenderer")) {
                                                JsonObject videoRenderer = o.getObject("videoRenderer");
                                                MusicData musicData = new MusicData();
                                                musicData.setMusicType(YoutubeMusicType.video);
                                                musicData.setId(VideoRendererCollector.getId(videoRenderer));
                                                musicData.setTitle(VideoRendererCollector.getTitle(videoRenderer));
                                                musicData.setThumbnail(VideoRendererCollector.getThumbnail(videoRenderer));
                                                musicData.setDescription(VideoRendererCollector.getDescription(videoRenderer));
                                                musicData.setDurationTime(VideoRendererCollector.getDurationText(videoRenderer));
                                                musicData.setViewsCount(VideoRendererCollector.getViewCount(videoRenderer));
                                                dataList.add(musicData);
                                            }
                                        }
                                    } else if (temObj.has("continuationItemRenderer")) {
                                        // The token read here is what a caller passes back as
                                        // continuation to get the next page.
                                        JsonObject continuationItemRenderer = temObj.getObject("continuationItemRenderer");
                                        JsonObject continuationEndpoint = continuationItemRenderer.getObject("continuationEndpoint");
                                        JsonObject continuationCommand = continuationEndpoint.getObject("continuationCommand");
                                        String token = continuationCommand.getString("token");
                                        youtubeSearchData.setContinueToken(token);
                                    }
                                }
                                youtubeSearchData.setContents(dataList);
                                resultList.add(youtubeSearchData);
                            }

                        } else {
                            // A continuation page lists its new sections and the next continuation
                            // marker under the first appendContinuationItemsAction.
                            JsonObject resObj = JsonParser.object().from(responseBody);
                            JsonArray onResponseReceivedCommands = resObj.getArray("onResponseReceivedCommands");
                            JsonObject appendContinuationItemsAction = onResponseReceivedCommands.getObject(0).getObject("appendContinuationItemsAction");
                            JsonArray continuationItems = appendContinuationItemsAction.getArray("continuationItems");
                            // One group with video type and no title is built for the whole page.
                            youtubeSearchData = new YoutubeSearchData();
                            youtubeSearchData.setMusicType(YoutubeMusicType.video);
                            for (Object vo : continuationItems) {
                                JsonObject videoObj = (JsonObject) vo;
                                if (videoObj.has("itemSectionRenderer")) {
                                    JsonArray contents = continuationItems.getObject(0).getObject("itemSectionRenderer").getArray("contents");
                                    ArrayList<MusicData> dataList = new ArrayList<>();
                                    for (Object obj : contents) {
                                        JsonObject o = (JsonObject) obj;
                                        if (o.has("videoRenderer")) {
                                            JsonObject vd = o.getObject("videoRenderer");
                                            MusicData musicData = new MusicData();
                                            musicData.setMusicType(YoutubeMusicType.video);
                                            musicData.setId(VideoRendererCollector.getId(vd));
                                            musicData.setTitle(VideoRendererCollector.getTitle(vd));
                                            musicData.setThumbnail(VideoRendererCollector.getThumbnail(vd));
                                            musicData.setDescription(VideoRendererCollector.getDescription(vd));
                                            // Only entries from continuation pages are marked
                                            // search_audio; first-page entries carry no such type.
                                            musicData.setType(MusicData.MsicDataType.search_audio);
                                            musicData.setDurationTime(VideoRendererCollector.getDurationText(vd));
                                            musicData.setViewsCount(VideoRendererCollector.getViewCount(vd));
                                            dataList.add(musicData);
                                        }
                                    }
                                    youtubeSearchData.setContents(dataList);
                                } else if (videoObj.has("continuationItemRenderer")) {
                                    JsonObject continuationItemRenderer = videoObj.getObject("continuationItemRenderer");
                                    JsonObject continuationEndpoint = continuationItemRenderer.getObject("continuationEndpoint");
                                    JsonObject continuationCommand = continuationEndpoint.getObject("continuationCommand");
                                    String token = continuationCommand.getString("token");
                                    youtubeSearchData.setContinueToken(token);
                                }
                            }
                            // The group is added even when it holds no items, so a continuation
                            // page always yields a one-element list on a 200 response.
                            resultList.add(youtubeSearchData);

                        }
                    } else {
                        // Any non-200 status gives an empty list as a success.
                        LogUtil.i("weezer_music", "getYoutubeSearchData reponse code = " + response.responseCode());
                    }
                    return resultList;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> {
                    LogUtil.e("weezer_music", "getYoutubeSearchData doOnError = " + err);
                    callback.onError(err);
                    LogUtil.e("weezer_music", err);
                }).doOnSuccess(youtubeSearchData -> {
                    LogUtil.i("weezer_music", "getYoutubeSearchData doOnSuccess ");
                    callback.onSuccess(youtubeSearchData);
                }).doOnTerminate(() -> {

                });
    }

    /**
     * Fetches search suggestions for keyword from the public suggestion endpoint and emits them as
     * plain strings, in the order the server returns them.
     */
    public static Maybe<List<String>> getYoutubeSuggestion(@NonNull String keyword, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> {
                    List<String> result = new ArrayList<>();
                    // The JSONP callback name is set to JP, and the country code comes from the
                    // current localization.
                    String url = "https://suggestqueries.google.com/complete/search?client=youtube&jsonp=JP&ds=yt&gl=";
                    url += URLEncoder.encode(LocalizationManager.getInstance().getLocalization().getCountryCode(), "UTF-8");
                    // The keyword is URL-encoded as UTF-8, so "rock & roll" is sent as
                    // "rock+%26+roll".
                    url += "&q=" + URLEncoder.encode(keyword, "UTF-8");
                    // This is a GET with the shared headers; the body is used without looking at
                    // the status code.
                    Response response = OkhttpDownloader.getInstance().get(url, getHeaders());
                    String latinResponseText = response.responseBody();
                    // strip the JSONP wrapper "JP(...)"
                    String unrestrictedUtf8 = latinResponseText.substring(3, latinResponseText.length() - 1);
                    try {
                        // For a body like JP(["rock",[["rock music",0],["rock songs",0]]]) the
                        // inner array has the query at index 0 and the suggestion arrays at index
                        // 1.
                        JsonArray jsonResponse = (JsonArray) JsonParser.array().from(unrestrictedUtf8);
                        // Each suggestion is an array whose first element is the text, giving
                        // "rock music" and "rock songs" in the example.
                        JsonArray resultArray = jsonResponse.getArray(1);
                        for (Object arrayItem : resultArray) {
                            // Anything in the list that is not an array is ignored, as is an array
                            // whose first element is not a string.
                            if (!(arrayItem instanceof JsonArray)) {
                                continue;
                            }
                            String suggestionStr = ((JsonArray) arrayItem).getString(0);
                            if (suggestionStr == null) {
                                continue;
                            }
                            result.add(suggestionStr);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and whatever was collected before it is
                        // still emitted as success.
                        LogUtil.e("weezer_music", e);
                    }
                    return result;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> {
                    LogUtil.e("weezer_music", "getYoutubeSuggestion doOnError = " + err);
                    callback.onError(err);
                    LogUtil.e("weezer_music", err);
                }).doOnSuccess(result -> {
                    LogUtil.i("weezer_music", "getYoutubeSuggestion doOnSuccess ");
                    callback.onSuccess(result);
                }).doOnTerminate(() -> {

                });
    }

    /**
     * Asks the player endpoint for one video and emits a YoutubeStreamInfo with metadata, a
     * progressive play URL, manifest URLs, expiry, or a playability error. When the first reply
     * has no streaming data the same request is sent once more. The result is emitted as success
     * even if no play URL was found.
     */
    public Maybe<YoutubeStreamInfo> getYoutubeVideoStreamInfo(@NonNull RxCallback callback, String videoId) {

        return Maybe.fromCallable(() -> {
                    LogUtil.i("weezer_music", "getYoutubeVideoStreamInfo videoId = " + videoId);
                    // Start time is kept only to log how long the whole lookup took.
                    long startTime = System.currentTimeMillis();
                    String url = "https://www.youtube.com/youtubei/v1/";
                    url += "player?key=";
                    // getKey supplies the key and the trailing query parameter for the player URL.
                    url += getKey();
                    // The request body is a JSON template from remote config with videoId set into
                    // it, so the client context can be changed without a new build; put replaces
                    // any videoId the template already has.
                    String configStr = MyRemoteConfig.getInstance().getPlayRequestParam();
                    byte[] bytes = new JSONObject(configStr).put("videoId", videoId).toString().getBytes(StandardCharsets.UTF_8);
                    Response response = OkhttpDownloader.getInstance().post(url, getHeaders(), bytes);
                    YoutubeStreamInfo streamInfo = new YoutubeStreamInfo();
                    JsonObject responseObj;
                    // A non-200 first reply skips both parsing and the retry.
                    if (response.responseCode() == 200) {
                        String responseBody = response.responseBody();
                        responseObj = JsonParser.object().from(responseBody);
                        // Metadata is read only from the first reply; the retry does not refill
                        // it.
                        if (responseObj.containsKey("videoDetails")) {
                            JsonObject videoDetails = responseObj.getObject("videoDetails");
                            streamInfo.setTitle(VideoDetailInfoCollector.getTitle(videoDetails));
                            streamInfo.setAuthor(VideoDetailInfoCollector.getAuthor(videoDetails));
                            streamInfo.setChannelId(VideoDetailInfoCollector.getChannelId(videoDetails));
                            streamInfo.setViewCount(VideoDetailInfoCollector.getViewCount(videoDetails));
                            streamInfo.setThumbnail(VideoDetailInfoCollector.getThumbnail(videoDetails));
                            streamInfo.setDuration(VideoDetailInfoCollector.getDuration(videoDetails));
                        }
                        // When streaming data is present the retry is not needed and the manifest
                        // URLs are read as well.
                        if (responseObj.containsKey("streamingData")) {
                            JsonObject streamingData = responseObj.getObject("streamingData");
                            // The expiry time is read from the same streaming data that holds the
                            // URLs, so it belongs with the chosen play URL.
                            streamInfo.setExpireTime(YoutubeStreamingCollector.getExpiresTime(streamingData));
                            if (streamingData.containsKey("formats")) {
                                JsonArray formats = streamingData.getArray("formats");
                                ArrayList<VideoStreamInfo> videoStreamInfoArrayList = new ArrayList<>();
                                VideoStreamInfo videoStreamInfo;
                                // Each entry of formats becomes a VideoStreamInfo with URL,
                                // bitrate, length, frame rate and size.
                                for (Object format : formats) {
                                    videoStreamInfo = new VideoStreamInfo();
                                    JsonObject temObj = (JsonObject) format;
                                    videoStreamInfo.setUrl(FormatsStreamingCollector.getUrl(temObj));
                                    videoStreamInfo.setBitrate(FormatsStreamingCollector.getBitrate(temObj));
                                    videoStreamInfo.setContentLength(FormatsStreamingCollector.getContentLength(temObj));
                                    videoStreamInfo.setFps(FormatsStreamingCollector.getFps(temObj));
                                    videoStreamInfo.setHeight(FormatsStreamingCollector.getHeight(temObj));
                                    videoStreamInfo.setWidth(FormatsStreamingCollector.getWidth(temObj));
                                    // Formats whose URL comes back empty are left out before
                                    // choosing, so pickBestVideo sees only playable entries.
                                    if (!StringUtils.isEmpty(videoStreamInfo.getUrl())) {
                                        videoStreamInfoArrayList.add(videoStreamInfo);
                                    }
                                }
                                if (videoStreamInfoArrayList.size() > 0) {
                                    // The chosen format's URL becomes the play URL; see
                                    // pickBestVideo for which height wins.
                                    videoStreamInfo = pickBestVideo(videoStreamInfoArrayList);
                                    if (!StringUtils.isEmpty(videoStreamInfo.getUrl())) {
                                        streamInfo.setPlayUrl(videoStreamInfo.getUrl());
                                    }
                                }
                            }
                            // DASH and HLS manifest URLs are stored when the server sends them,
                            // independent of whether a progressive format was found.
                            if (streamingData.containsKey("dashManifestUrl")) {
                                String dashUrl = streamingData.getString("dashManifestUrl");
                                streamInfo.setDashUrl(dashUrl);
                            }
                            if (streamingData.containsKey("hlsManifestUrl")) {
                                String hlsUrl = streamingData.getString("hlsManifestUrl");
                                streamInfo.setHlsUrl(hlsUrl);
                            }

                        } else {
                            // Missing streaming data leads to exactly one more identical request;
                            // the result of that second try is final.
                            LogUtil.e("weezer_music", "getYoutubeVideoStreamInfo responseJsonObject not contain streamingData ");
                            Response responseAgain = OkhttpDownloader.getInstance().post(url, getHeaders(), bytes);
                            if (responseAgain.responseCode() == 200) {
                                String responseBodyAgain = responseAgain.responseBody();
                                responseObj = JsonParser.object().from(responseBodyAgain);
                                // On a successful retry only the expiry and progressive play URL
                                // are read; the DASH and HLS URLs are not taken from this reply.
                                if (responseObj.containsKey("streamingData")) {
                                    JsonObject streamingData = responseObj.getObject("streamingData");
                                    streamInfo.setExpireTime(YoutubeStreamingCollector.getExpiresTime(streamingData));
                                    if (streamingData.containsKey("formats")) {
                                        JsonArray formats = streamingData.getArray("formats");
                                        ArrayList<VideoStreamInfo> videoStreamInfoArrayList = new ArrayList<>();
                                        VideoStreamInfo videoStreamInfo;
                                        for (Object format : formats) {
                                            videoStreamInfo = new VideoStreamInfo();
                                            JsonObject temObj = (JsonObject) format;
                                            videoStreamInfo.setUrl(FormatsStreamingCollector.getUrl(temObj));
                                            videoStreamInfo.setBitrate(FormatsStreamingCollector.getBitrate(temObj));
                                            videoStreamInfo.setContentLength(FormatsStreamingCollector.getContentLength(temObj));
                                            videoStreamInfo.setFps(FormatsStreamingCollector.getFps(temObj));
                                            videoStreamInfo.setHeight(FormatsStreamingCollector.getHeight(temObj));
                                            videoStreamInfo.setWidth(FormatsStreamingCollector.getWidth(temObj));
                                            if (!StringUtils.isEmpty(videoStreamInfo.getUrl())) {
                                                videoStreamInfoArrayList.add(videoStreamInfo);
                                            }
                                        }
                                        if (videoStreamInfoArrayList.size() > 0) {
                                            videoStreamInfo = pickBestVideo(videoStreamInfoArrayList);
                                            if (!StringUtils.isEmpty(videoStreamInfo.getUrl())) {
                                                streamInfo.setPlayUrl(videoStreamInfo.getUrl());
                                            }
                                        }
                                    }
                                    LogUtil.e("weezer_music", "getYoutubeVideoStreamInfo  again responseObj contain streamingData ");
                                } else if (responseObj.containsKey("playabilityStatus")) {
                                    LogUtil.e("weezer_music", "getYoutubeVideoStreamInfo  again responseObj not contain streamingData ");
                                    // Without streaming data the playability status is kept as the
                                    // error status, whatever its value.
                                    JsonObject playabilityStatus = responseObj.getObject("playabilityStatus");
                                    String status = playabilityStatus.getString("status");
                                    streamInfo.setErrorStatus(status);
                                    // The reason is stored only for statuses other than "ok",
                                    // compared without regard to case.
                                    if (!status.equalsIgnoreCase("ok")) {
                                        streamInfo.setErrorReason(playabilityStatus.getString("reason"));
                                    }
                                }
                            }
                        }


                    } else {
                        // Only logged; the emitted info then has no play URL and no error status.
                        LogUtil.e("weezer_music", "getYoutubeVideoStreamInfo reponse code = " + response.responseCode());
                    }
                    long endTime = System.currentTimeMillis();
                    LogUtil.i("weezer_music", "getYoutubeVideoStreamInfo timne = " + (endTime - startTime));
                    // An empty play URL is only logged; the caller still gets onSuccess and must
                    // check the play URL itself.
                    if (StringUtils.isEmpty(streamInfo.getPlayUrl())) {
                        LogUtil.i("weezer_music", "getYoutubeVideoStreamInfo play url is empty ");
                    } else {
                        LogUtil.i("weezer_music", "getYoutubeVideoStreamInfo play url is success ");
                    }

                    return streamInfo;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> {
                    LogUtil.e("weezer_music", "getYoutubeVideoStreamInfo doOnError = " + err);
                    callback.onError(err);
                    LogUtil.e("weezer_music", err);
                }).doOnSuccess(streamInfo -> {
                    // Unlike the other methods, success is not logged here, only handed to the
                    // callback on the main thread.
                    callback.onSuccess(streamInfo);
                }).doOnTerminate(() -> {

                });

    }

    // sorts by height ascending and picks the second highest stream (the highest if there are two)
    private VideoStreamInfo pickBestVideo(List<VideoStreamInfo> streamInfos) {
        // The list is sorted in place, so the caller's list is reordered too.
        if (streamInfos != null) {
            streamInfos.sort(new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    VideoStreamInfo videoStreamInfo0 = (VideoStreamInfo) o;
                    VideoStreamInfo videoStreamInfo1 = (VideoStreamInfo) t1;
                    // Returns height difference: negative when the first is lower, so the list
                    // ends up lowest to highest.
                    return videoStreamInfo0.getHeight() - videoStreamInfo1.getHeight();
                }
            });
        }
        VideoStreamInfo videoStreamInfo = null;
        if (streamInfos != null && streamInfos.size() > 0) {
            // Index is size minus two, floored at zero: one stream gives index 0, three give 1,
            // four give 2.
            int index = streamInfos.size() - 2 < 0 ? 0 : streamInfos.size() - 2;
            // Two streams are the exception and take index 1, the higher one; with heights 144,
            // 360, 720 the pick is 360, with 360 and 720 it is 720.
            videoStreamInfo = streamInfos.get(streamInfos.size() == 2 ? 1 : index);
        }
        // Null comes back only for a null or empty list, which the callers never pass since they
        // check the size first.
        return videoStreamInfo;
    }

}

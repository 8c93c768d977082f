/*
 * Runs one background job per instance, picked by taskType when call() runs. Job 0 copies a cached
 * file to a destination path. The other jobs POST a JSON request to a YouTube browse or search
 * endpoint and map the nested renderer JSON in the reply into app beans. Each network job takes
 * the HTTP client from AdsAdapter and headers and a client-context body from YoutubeApi or
 * MusicApiHelper, serializes the body with JsonWriter, and parses the reply text with JsonParser
 * only when the status is 200. Paging works by passing the continuation token from one result back
 * as primaryArg of a new task.
 */
package app.music.task;

import music.tzh.zzyy.weezer.R;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonWriter;

import jsonpath.JsonPathUtils;

import app.music.parser.MusicDetailParser;

import app.music.YoutubeApi;
import app.music.MusicApiHelper;

import android.util.ArrayMap;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import music.tzh.zzyy.weezer.download.FileUtils;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import request.RequestException;
import app.model.PlaylistPage;
import media.MusicType;
import app.billing.PurchaseParams;
import adapter.AdsAdapter;
import app.async.MultiBinding;
import renderer.VideoRendererParser;
import renderer.ArtistRendererParser;
import renderer.MusicRendererParser;
import app.util2.StringUtils;

/**
 * Runs one of several fetch or copy jobs chosen by taskType, and the two string arguments mean
 * different things per job. For 0, primaryArg is the source path (resolved through FileUtils)
 * and secondaryArg is the destination path. For 1 and the default case, primaryArg is a
 * continuation token (null or empty means the first page) and secondaryArg is the playlist id. For
 * 2, they are the browseId and the params. For 3, they are a continuation token and the search
 * query. The return type depends on the job: Boolean, PlaylistPage, ArrayList<AlbumData> or
 * ArrayList<YoutubeSearchData>.
 */
public final class MusicFetchTask implements Callable {
    public final String primaryArg;
    public final String secondaryArg;
    /**
     * Selects the branch in call(). Values 0 to 3 have their own cases, and every other value,
     * negative ones included, runs the default playlist job.
     */
    public final int taskType;

    /**
     * Only stores the three arguments. No file or network access happens until call() runs, so
     * building a task has no side effects.
     */
    public MusicFetchTask(String primaryArg, String secondaryArg, int taskType) {
        this.taskType = taskType;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public final Object call() throws JsonParserException, RequestException, IOException {
        switch (taskType) {
            case 0: // copy file
                // The source is resolved through FileUtils.getCacheFilePath, but the destination
                // is opened exactly as given. FileOutputStream(String) truncates an existing file,
                // so a copy always replaces the destination rather than appending to it.
                FileInputStream inputStream = new FileInputStream(FileUtils.getCacheFilePath(primaryArg));
                FileOutputStream fileOutputStream = new FileOutputStream(secondaryArg);
                // Copies in 1024-byte chunks. For example, a 2500-byte file is read as 1024, 1024
                // and 452 bytes, and a fourth read returns -1 and ends the loop.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    // -1 is the end-of-stream signal from InputStream.read. Only then are both
                    // streams closed, the output flushed first, and the boxed true returned as the
                    // result.
                    if (read == -1) {
                        inputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        return true;
                    }
                    // Writes only the count actually read, not the whole buffer. Otherwise the
                    // last partial chunk would append leftover bytes from the previous read.
                    fileOutputStream.write(bArr, 0, read);
                }

            case 1: // getMusicPlaylist()
                Log.i("weezer_music", "getMusicPlaylist start... ");
                PlaylistPage musicPlaylistPageResult = new PlaylistPage();
                ArrayList<MusicData> musicPlaylistCardDatas = new ArrayList<>();
                // Uses the music host's browse endpoint, keyed by the first clientConfig entry. It
                // is built in a StringBuilder because continuation parameters may be appended
                // next.
                StringBuilder urlMu = new StringBuilder("https://music.youtube.com/youtubei/v1/browse?key=" + YoutubeApi.clientConfig[0]);
                // A non-empty token turns this into a next-page request. For example, token abc
                // gives the base URL followed by &continuation=abc&type=next. A null or empty
                // token requests the first page.
                if (!StringUtils.isNullOrEmpty(this.primaryArg)) {
                    urlMu.append("&");
                    urlMu.append("continuation=").append(this.primaryArg);
                    urlMu.append("&").append("type=next");
                }
                // Playlist browse ids need a VL prefix. A bare id such as PL123 becomes VLPL123,
                // and an id that already starts with VL is left alone, so the prefix is never
                // doubled. secondaryArg must be non-null here, or startsWith throws a
                // NullPointerException.
                String secondaryArgKm = secondaryArg;
                if (!secondaryArgKm.startsWith("VL")) {
                    secondaryArgKm = "VL" + secondaryArgKm;
                }

                AdsAdapter musicClient = AdsAdapter.getHttpClient();
                ArrayMap musicHeaders = YoutubeApi.getYoutubeHeaders();
                MultiBinding musicBody = YoutubeApi.buildWebRemixContext();
                // The prefixed id is written into the request body under browseId. Across this
                // class, putJsonValue takes the value first and the key second.
                musicBody.putJsonValue(secondaryArgKm, "browseId");
                // The response object carries the HTTP status in count and the reply text in
                // label, and both are read below.
                PurchaseParams httpResponse = musicClient.postRequest(urlMu.toString(), musicHeaders,
                        JsonWriter.string((JsonObject) musicBody.secondary).getBytes());
                int responseCodeMu = httpResponse.count;
                // On any status other than 200, parsing is skipped. The page is still returned
                // with an empty items list, and its title and continuation keep their defaults.
                if (responseCodeMu == HttpURLConnection.HTTP_OK) {
                    JsonObject expandContainerRenderer = (JsonObject) JsonParser.any().from(httpResponse.label);

                    // The header is read only when its key exists, so a reply without a header
                    // still parses its rows. Only title and headerInfo are written to the page.
                    if (expandContainerRenderer.containsKey("header")) {
                        JsonObject headerRenderer = expandContainerRenderer
                                .getObject("header")
                                .getObject("musicDetailHeaderRenderer");
                        musicPlaylistPageResult.title = MusicDetailParser.parseTitle(headerRenderer);
                        MusicDetailParser.parseSubtitle(headerRenderer);
                        musicPlaylistPageResult.headerInfo = MusicDetailParser.parseHeaderInfo(headerRenderer);
                        MusicDetailParser.parseDescription(headerRenderer);
                        MusicDetailParser.parseThumbnail(headerRenderer);
                    }


                    // First-page and continuation replies have different JSON shapes. Whether
                    // primaryArg holds a token decides which of the two paths below is walked.
                    if (StringUtils.isNullOrEmpty(primaryArg)) {
                        JsonObject contentBody = expandContainerRenderer
                                .getObject("contents")
                                .getObject("twoColumnBrowseResultsRenderer");
                        // On the first page, the track shelf sits under secondaryContents of the
                        // two-column browse layout. Only sections that hold a
                        // musicPlaylistShelfRenderer are read, and every other section is skipped.
                        JsonArray secondarySectionListRenderer = contentBody.getObject("secondaryContents")
                                .getObject("sectionListRenderer")
                                .getArray("contents");
                        for (Object obj : secondarySectionListRenderer) {
                            JsonObject sectionListRenderer = (JsonObject) obj;
                            if (sectionListRenderer.containsKey("musicPlaylistShelfRenderer")) {
                                JsonObject musicShelfRenderer = sectionListRenderer.getObject("musicPlaylistShelfRenderer");

                                for (Object obj1 : musicShelfRenderer.getArray("contents")) {
                                    JsonObject content = (JsonObject) obj1;
                                    JsonObject musicResponsive = content.getObject("musicResponsiveListItemRenderer");

                                    // A row whose renderer type comes back null is skipped before
                                    // any MusicData is built, so it never reaches the items list.
                                    String rendererContent = MusicRendererParser.getRendererType(musicResponsive);
                                    if (rendererContent == null) {
                                        continue;
                                    }
                                    MusicData musicPlaylistCardData = new MusicData();

                                    musicPlaylistCardData.setId(MusicRendererParser.getId(musicResponsive));
                                    musicPlaylistCardData.setThumbnail(MusicRendererParser.getThumbnail(musicResponsive));
                                    musicPlaylistCardData.setTitle(MusicRendererParser.getTitle(musicResponsive));
                                    musicPlaylistCardData.setDescription(MusicRendererParser.getDescription(musicResponsive));
                                    musicPlaylistCardData.setArtistName(MusicRendererParser.getArtistName(musicResponsive));
                                    musicPlaylistCardData.setArtistId(MusicRendererParser.getArtistId(musicResponsive));
                                    // Each track stores the VL-prefixed id, not the raw
                                    // secondaryArg, as its server playlist id.
                                    musicPlaylistCardData.setServerPlaylistId(secondaryArgKm);

                                    musicPlaylistCardData.setType(MusicData.MsicDataType.search_audio);

                                    Log.e("weezer_music", "rendererContent type = " + rendererContent);
                                    musicPlaylistCardData.setMusicType(MusicType.audio);

                                    // Rows with a null or empty id are dropped. Because of this
                                    // and the null-type skip above, items can be shorter than the
                                    // shelf's contents array.
                                    if (!StringUtils.isNullOrEmpty(musicPlaylistCardData.getId())) {
                                        musicPlaylistCardDatas.add(musicPlaylistCardData);
                                    }

                                    Log.i("weezer_music", "cardData title = " + musicPlaylistCardData.getTitle() + "cardData musicType = " + musicPlaylistCardData.getMusicType());
                                }

                                // The next-page token is the continuation string of the first
                                // nextContinuationData entry. If the shelf has no continuations
                                // key, the page's continuation stays unset, and passing that null
                                // back as primaryArg would request the first page again. If
                                // several sections hold shelves, their rows are merged and the
                                // last shelf's token wins.
                                if (musicShelfRenderer.containsKey("continuations")) {
                                    musicPlaylistPageResult.continuation = ((JsonArray) JsonPathUtils.getByPath(musicShelfRenderer, "continuations", JsonArray.class)).getObject(0)
                                            .getObject("nextContinuationData")
                                            .getString("continuation", null);
                                }
                            }
                        }
                    } else {
                        // 处理continuation
                        if (expandContainerRenderer.containsKey("continuationContents")) {
                            // Continuation replies put the rows under
                            // continuationContents.musicPlaylistShelfContinuation instead of the
                            // two-column layout. If continuationContents is missing, nothing is
                            // parsed and the returned page has no items.
                            JsonObject contentBody = expandContainerRenderer.getObject("continuationContents")
                                    .getObject("musicPlaylistShelfContinuation");
                            JsonArray contentRenderer = contentBody.getArray("contents");

                            for (Object obj : contentRenderer) {
                                JsonObject data = (JsonObject) obj;
                                JsonObject rendererData = data
                                        .getObject("musicResponsiveListItemRenderer");
                                String rendererContent = MusicRendererParser.getRendererType(rendererData);
                                if (rendererContent == null) {
                                    continue;
                                }
                                // Each row is mapped the same way as on the first page: same
                                // parser calls, same VL-prefixed playlist id, and the same
                                // search_audio and audio types.
                                MusicData musicPlaylistCardData = new MusicData();

                                musicPlaylistCardData.setId(MusicRendererParser.getId(rendererData));
                                musicPlaylistCardData.setThumbnail(MusicRendererParser.getThumbnail(rendererData));
                                musicPlaylistCardData.setTitle(MusicRendererParser.getTitle(rendererData));
                                musicPlaylistCardData.setDescription(MusicRendererParser.getDescription(rendererData));
                                musicPlaylistCardData.setArtistName(MusicRendererParser.getArtistName(rendererData));
                                musicPlaylistCardData.setArtistId(MusicRendererParser.getArtistId(rendererData));
                                musicPlaylistCardData.setServerPlaylistId(secondaryArgKm);

                                musicPlaylistCardData.setType(MusicData.MsicDataType.search_audio);

                                Log.e("weezer_music", "rendererContent type = " + rendererContent);
                                musicPlaylistCardData.setMusicType(MusicType.audio);

                                if (!StringUtils.isNullOrEmpty(musicPlaylistCardData.getId())) {
                                    musicPlaylistCardDatas.add(musicPlaylistCardData);
                                }

                                Log.i("weezer_music", "cardData title = " + musicPlaylistCardData.getTitle() + "cardData musicType = " + musicPlaylistCardData.getMusicType());
                            }

                            // The token for the following page is read from this continuation
                            // object exactly as from the first-page shelf. It stays unset when the
                            // reply has no further pages.
                            if (contentBody.containsKey("continuations")) {
                                musicPlaylistPageResult.continuation = ((JsonArray) JsonPathUtils.getByPath(contentBody, "continuations", JsonArray.class)).getObject(0)
                                        .getObject("nextContinuationData")
                                        .getString("continuation", null);
                            }
                        }
                    }

                } else {
                    Log.i("weezer_music", "getMusicPlaylist reponse code = " + responseCodeMu);
                }
                // items is assigned on every path that returns, including non-200 replies and
                // replies with no shelf, so the returned page never carries a null items list.
                musicPlaylistPageResult.items = musicPlaylistCardDatas;
                return musicPlaylistPageResult;
            case 2: // getYoutubeMusicAlubum()
                Log.i("weezer_music", "getYoutubeMusicAlubum start... ");
                ArrayList<AlbumData> albumCardDatas = new ArrayList<>();
                // Uses the same music-host browse endpoint and key as job 1, but with no
                // continuation parameters, so this job always returns a single unpaged list.
                String url = "https://music.youtube.com/youtubei/v1/browse?key=" + YoutubeApi.clientConfig[0];

                AdsAdapter albumClient = AdsAdapter.getHttpClient();
                ArrayMap albumHeaders = YoutubeApi.getYoutubeHeaders();
                MultiBinding albumBody = YoutubeApi.buildWebRemixContext();
                // Both arguments go into the body unchanged. Unlike the playlist jobs, browseId
                // gets no VL prefix, and params is sent even when it is null or empty.
                albumBody.putJsonValue(this.primaryArg, "browseId");
                albumBody.putJsonValue(this.secondaryArg, "params");
                PurchaseParams clientResponse = albumClient.postRequest(url, albumHeaders,
                        JsonWriter.string((JsonObject) albumBody.secondary).getBytes());
                int responseCode = clientResponse.count;
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    JsonObject expandContainerRenderer = (JsonObject) JsonParser.any().from(clientResponse.label);
                    // The album grid is read from the first tab of the single-column layout.
                    // getByPath walks the dotted key path from the given object, and its result is
                    // cast to JsonArray.
                    JsonArray tabs = (JsonArray) JsonPathUtils.getByPath(expandContainerRenderer,
                            "contents.singleColumnBrowseResultsRenderer.tabs", JsonArray.class);
                    JsonObject tabRenderer = tabs.getObject(0);
                    JsonArray contents = (JsonArray) JsonPathUtils.getByPath(tabRenderer,
                            "tabRenderer.content.sectionListRenderer.contents", JsonArray.class);
                    Iterator<Object> iterator = contents.iterator();
                    while (iterator.hasNext()) {
                        JsonObject content = (JsonObject) iterator.next();
                        // Only sections with a gridRenderer contribute albums. Every grid item
                        // becomes one AlbumData, with no filter on an empty id, so the result can
                        // hold entries whose id is empty.
                        if (content.containsKey("gridRenderer")) {
                            JsonArray items = content.getObject("gridRenderer")
                                    .getArray("items");
                            Iterator it2 = items.iterator();
                            while (it2.hasNext()) {
                                JsonObject item = (JsonObject) it2.next();
                                // Each grid item is unwrapped to its musicTwoRowItemRenderer
                                // before its fields are read. All of the lookups below start from
                                // this inner object.
                                item = item.getObject("musicTwoRowItemRenderer");
                                AlbumData albumCardData = new AlbumData();
                                // runText is reset to an empty string before each field. Each
                                // lookup sits in its own try block, so a missing or malformed part
                                // is logged and leaves that one field empty or null (the getString
                                // default) instead of dropping the album.
                                String runText = "";
                                try {
                                    if (item.containsKey("navigationEndpoint")) {
                                        // The album id is the browseId of the item's browse
                                        // endpoint. The params of that same endpoint are read
                                        // again further down.
                                        runText = item.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId", null);
                                    }
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }

                                albumCardData.setId(runText);

                                runText = "";
                                try {
                                    runText = item.getObject("title").getArray("runs").getObject(0).getString("text", null);
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }
                                albumCardData.setTitle(runText);

                                runText = "";
                                try {
                                    // Subtitle runs are joined with no added separator. For
                                    // example, runs "Album", " • ", "Artist" give the description
                                    // "Album • Artist".
                                    StringBuilder sb = new StringBuilder();
                                    JsonArray subtitles = item.getObject("subtitle").getArray("runs");
                                    for (Object o : subtitles) {
                                        JsonObject subtitle = (JsonObject) o;
                                        String subText = subtitle.getString("text", null);
                                        sb.append(subText);
                                    }
                                    runText = sb.toString();
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }

                                albumCardData.setDescription(runText);

                                runText = "";
                                try {
                                    // Of the item's thumbnails, only the URL of the first one is
                                    // kept.
                                    runText = item.getObject("thumbnailRenderer").getObject("musicThumbnailRenderer").getObject("thumbnail")
                                            .getArray("thumbnails").getObject(0).getString("url", null);
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }
                                albumCardData.setThumbnail(runText);

                                runText = "";
                                try {
                                    if (item.containsKey("navigationEndpoint")) {
                                        runText = item.getObject("navigationEndpoint").getObject("browseEndpoint").getString("params", null);
                                    }
                                } catch (Exception e) {
                                    Log.e("weezer_music", e.getMessage(), e);
                                }
                                // Together with the id above, this value matches the browseId and
                                // params inputs that this job sends. An AlbumData's id and params
                                // can therefore be fed into another task of type 2.
                                albumCardData.params = runText;

                                albumCardDatas.add(albumCardData);
                            }
                        }
                    }
                } else {
                    Log.i("weezer_music", "getMusicAlubumList reponse code = " + responseCode);
                }

                return albumCardDatas;

            case 3: // getYoutubeSearchData()
                Log.i("weezer_music", "getYoutubeSearchData start... ");
                ArrayList<YoutubeSearchData> searchPageResults = new ArrayList<>();
                // Search goes to the main site's search endpoint and uses buildWebContext and
                // MusicApiHelper.defaultHeaders, not the music-client context and YoutubeApi
                // headers used by jobs 1 and 2.
                String urlSerch = "https://www.youtube.com/youtubei/v1/search?key=YOUR_API_KEY";
                // The token is appended the same way as in the browse jobs. For example, token abc
                // adds &continuation=abc&type=next. The query is still sent in the body on
                // continuation requests.
                if (!StringUtils.isNullOrEmpty(this.primaryArg)) {
                    urlSerch = urlSerch + "&continuation=" + this.primaryArg + "&type=next";
                }
                AdsAdapter searchClient = AdsAdapter.getHttpClient();
                ArrayMap searchHeaders = MusicApiHelper.defaultHeaders();
                MultiBinding searchBody = YoutubeApi.buildWebContext();
                // secondaryArg is sent as the query on both first-page and continuation requests.
                searchBody.putJsonValue(this.secondaryArg, "query");
                PurchaseParams searchResponse = searchClient.postRequest(urlSerch, searchHeaders,
                        JsonWriter.string((JsonObject) searchBody.secondary).getBytes());
                int searchResponseCode = searchResponse.count;
                if (searchResponseCode == HttpURLConnection.HTTP_OK) {
                    // A first-page reply yields up to two result groups, added in this order: a
                    // watch-card audio group from secondaryContents, then a video group from
                    // primaryContents. Each group is one YoutubeSearchData with its own label and
                    // type.
                    if (StringUtils.isNullOrEmpty(this.primaryArg)) {
                        JsonObject contentBody = ((JsonObject) JsonParser.any().from(searchResponse.label))
                                .getObject("contents")
                                .getObject("twoColumnSearchResultsRenderer");
                        if (contentBody.containsKey("secondaryContents")) {
                            YoutubeSearchData searchResultData = new YoutubeSearchData();
                            searchResultData.type = MusicType.audio;
                            // The label for the audio group is a string resource looked up by
                            // numeric id through the application context.
                            searchResultData.artistName = MainApplication.instance.getApplicationContext().getString(2132017635);
                            ArrayList<MusicData> musicCards = new ArrayList<>();
                            JsonArray secondaryContents = contentBody.getObject("secondaryContents")
                                    .getObject("secondarySearchContainerRenderer").getArray("contents");
                            // Only the first entry is read at each nested level: secondary
                            // contents, sections and lists. Any later entries at those levels are
                            // ignored.
                            JsonObject cardData = secondaryContents.getObject(0).getObject("universalWatchCardRenderer");
                            JsonArray sectionArray = cardData.getArray("sections");
                            cardData = sectionArray.getObject(0).getObject("watchCardSectionSequenceRenderer");
                            JsonArray listsArray = cardData.getArray("lists");
                            cardData = listsArray.getObject(0).getObject("verticalWatchCardListRenderer");
                            JsonArray items = cardData.getArray("items");

                            for (Object obj : items) {
                                JsonObject item = (JsonObject) obj;
                                // Only items holding a watchCardCompactVideoRenderer become cards,
                                // and other item kinds are skipped. Every such item is added even
                                // if its id ends up empty.
                                if (item.containsKey("watchCardCompactVideoRenderer")) {
                                    JsonObject watchCardCompactVideoRenderer =
                                            item.getObject("watchCardCompactVideoRenderer");
                                    MusicData musicCardData = new MusicData();

                                    musicCardData.setMusicType(MusicType.audio);

                                    String runText = "";
                                    try {
                                        if (watchCardCompactVideoRenderer.containsKey(
                                                "navigationEndpoint")) {
                                            JsonObject navigationEndpoint =
                                                    watchCardCompactVideoRenderer.getObject("navigationEndpoint");
                                            JsonObject watchEndpoint =
                                                    navigationEndpoint.getObject("watchEndpoint");
                                            // The card id is the videoId of the watch endpoint. It
                                            // stays an empty string when the renderer has no
                                            // navigationEndpoint.
                                            runText = watchEndpoint.getString("videoId", null);
                                        }
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setId(runText);

                                    runText = "";
                                    try {
                                        JsonObject title = watchCardCompactVideoRenderer.getObject("title");
                                        runText = title.getString("simpleText", null);
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setTitle(runText);

                                    runText = "";
                                    try {
                                        // The description joins the text of all byline runs. The
                                        // artist name below keeps only the first run that has a
                                        // navigationEndpoint. For example, runs "Song", " • ", and
                                        // a linked "Singer" give the description "Song • Singer"
                                        // and the artist "Singer".
                                        StringBuilder sb = new StringBuilder();
                                        JsonArray byline =
                                                watchCardCompactVideoRenderer.getObject("byline").getArray("runs");
                                        for (Object obj1 : byline) {
                                            JsonObject line = (JsonObject) obj1;
                                            String lineText = line.getString("text", null);
                                            sb.append(lineText);
                                        }
                                        runText = sb.toString();
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setDescription(runText);

                                    runText = "";
                                    try {
                                        StringBuilder sb = new StringBuilder();
                                        JsonArray byline =
                                                watchCardCompactVideoRenderer.getObject("byline").getArray("runs");
                                        for (Object obj1 : byline) {
                                            JsonObject line = (JsonObject) obj1;
                                            boolean isExist = line.containsKey(
                                                    "navigationEndpoint");
                                            // break stops at the first linked run, so at most one
                                            // name is used. When no run is linked, the artist name
                                            // is an empty string.
                                            if (isExist) {
                                                String lineText = line.getString("text", null);
                                                sb.append(lineText);
                                                break;
                                            }
                                        }
                                        runText = sb.toString();
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setArtistName(runText);

                                    runText = "";
                                    try {
                                        JsonObject lengthText = watchCardCompactVideoRenderer.getObject("lengthText");
                                        runText = lengthText.getString("simpleText", null);
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setDurationTime(runText);

                                    runText = "";
                                    try {
                                        JsonObject subtitle = watchCardCompactVideoRenderer.getObject("subtitle");
                                        // Keeps the text before the first " • " separator. For
                                        // example, "1.2M views • 3 years ago" gives "1.2M views",
                                        // and a subtitle without the separator is kept whole.
                                        runText = subtitle.getString("simpleText", null).split(" • ")[0];
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicCardData.setViewsCount(runText);

                                    musicCards.add(musicCardData);
                                }
                            }
                            searchResultData.results = musicCards;
                            searchPageResults.add(searchResultData);

                        }

                        // primaryContents holds the video results. Each itemSectionRenderer
                        // contributes its videoRenderer items, and a continuationItemRenderer
                        // supplies the token for the next search page.
                        if (contentBody.containsKey("primaryContents")) {
                            JsonArray list = contentBody.getObject("primaryContents")
                                    .getObject("sectionListRenderer")
                                    .getArray("contents");

                            YoutubeSearchData searchResultData = new YoutubeSearchData();
                            searchResultData.type = MusicType.video;
                            // This group is labelled from the pages_video_results string and typed
                            // video, which sets it apart from the audio watch-card group added
                            // before it.
                            searchResultData.artistName = MainApplication.instance.getApplicationContext().getString(R.string.pages_video_results);
                            ArrayList<MusicData> musicCards = new ArrayList<>();

                            for (Object obj : list) {
                                JsonObject data = (JsonObject) obj;
                                if (data.containsKey("itemSectionRenderer")) {
                                    data = data.getObject("itemSectionRenderer");
                                    JsonArray contents = data.getArray("contents");
                                    for (Object itemObj : contents) {
                                        JsonObject item = (JsonObject) itemObj;
                                        if (item.containsKey("videoRenderer")) {
                                            JsonObject videoRenderer =
                                                    item.getObject("videoRenderer");
                                            MusicData musicCardData = new MusicData();

                                            musicCardData.setMusicType(MusicType.video);

                                            String runText = "";
                                            try {
                                                // The id is read only when a videoId key exists.
                                                // Otherwise it stays an empty string, and the card
                                                // is still added.
                                                if (videoRenderer.containsKey("videoId")) {
                                                    runText = videoRenderer.getString("videoId", null);

                                                }
                                            } catch (Exception e) {
                                                Log.e("weezer_music", e.getMessage(), e);
                                            }
                                            musicCardData.setId(runText);

                                            // Title, thumbnail, description, duration and view
                                            // count all come from VideoRendererParser rather than
                                            // inline try blocks.
                                            runText = VideoRendererParser.parseTitle(videoRenderer);
                                            musicCardData.setTitle(runText);

                                            musicCardData.setThumbnail(VideoRendererParser.parseThumbnail(videoRenderer));

                                            musicCardData.setDescription(VideoRendererParser.parseDescription(videoRenderer));

                                            musicCardData.setDurationTime(VideoRendererParser.parseDuration(videoRenderer));

                                            musicCardData.setViewsCount(VideoRendererParser.parseViewsCount(videoRenderer));

                                            musicCards.add(musicCardData);
                                        }
                                    }
                                } else if (data.containsKey("continuationItemRenderer")) {
                                    data = data.getObject("continuationItemRenderer");
                                    // The next-page token is stored in the group's radioInfo. A
                                    // caller pages by building a task of type 3 with this token as
                                    // primaryArg and the same query. If several continuation items
                                    // appear, the last one wins.
                                    searchResultData.radioInfo =
                                            data.getObject("continuationEndpoint")
                                                    .getObject("continuationCommand")
                                                    .getString("token", null);
                                }
                            }
                            searchResultData.results = musicCards;

                            searchPageResults.add(searchResultData);
                        }
                    } else {
                        // Continuation replies put the new items under the first
                        // onResponseReceivedCommands entry's appendContinuationItemsAction. They
                        // produce a single video group, and its artistName label is not set.
                        JsonArray list = ((JsonObject) JsonParser.any().from(searchResponse.label)).getArray(
                                        "onResponseReceivedCommands")
                                .getObject(0)
                                .getObject("appendContinuationItemsAction")
                                .getArray("continuationItems");

                        YoutubeSearchData searchResultData = new YoutubeSearchData();
                        searchResultData.type = MusicType.video;

                        for (Object obj : list) {
                            JsonObject data = (JsonObject) obj;
                            if (data.containsKey("itemSectionRenderer")) {

                                JsonArray contents = list.getObject(0).getObject("itemSectionRenderer")
                                        .getArray("contents");

                                // A new list is built for each item section, and results is
                                // replaced each time. The group ends up holding the list from the
                                // last section processed.
                                ArrayList<MusicData> musicCards = new ArrayList<>();
                                for (Object objData : contents) {
                                    JsonObject item = (JsonObject) objData;
                                    if (item.containsKey("videoRenderer")) {
                                        JsonObject videoRenderer = item.getObject("videoRenderer");
                                        MusicData musicCardData = new MusicData();
                                        musicCardData.setMusicType(MusicType.video);

                                        String runText = "";
                                        try {
                                            if (videoRenderer.containsKey("videoId")) {
                                                runText = videoRenderer.getString("videoId", null);

                                            }
                                        } catch (Exception e) {
                                            Log.e("weezer_music", e.getMessage(), e);
                                        }
                                        musicCardData.setId(runText);

                                        runText = VideoRendererParser.parseTitle(videoRenderer);
                                        musicCardData.setTitle(runText);

                                        musicCardData.setThumbnail(VideoRendererParser.parseThumbnail(videoRenderer));

                                        musicCardData.setDescription(VideoRendererParser.parseDescription(videoRenderer));

                                        musicCardData.setArtistName(VideoRendererParser.parseDescription(videoRenderer));

                                        runText = "";
                                        try {
                                            // The artist id joins the browseId of every ownerText
                                            // run, with no separator. For a single linked channel
                                            // run, it is just that channel's browseId.
                                            StringBuilder sb = new StringBuilder();
                                            JsonArray ownerText =
                                                    videoRenderer.getObject("ownerText").getArray("runs");
                                            for (Object o : ownerText) {
                                                JsonObject data1 = (JsonObject) o;
                                                JsonObject data2 =
                                                        data1.getObject("navigationEndpoint");
                                                JsonObject endpoint =
                                                        data2.getObject("browseEndpoint");
                                                String runText1 = endpoint.getString("browseId", null);
                                                sb.append(runText1);
                                            }

                                            runText = sb.toString();
                                        } catch (Exception e) {
                                            Log.e("weezer_music", e.getMessage(), e);
                                        }
                                        musicCardData.setArtistId(runText);
                                        musicCardData.setType(MusicData.MsicDataType.search_audio);

                                        musicCardData.setDurationTime(VideoRendererParser.parseDuration(videoRenderer));

                                        musicCardData.setViewsCount(VideoRendererParser.parseViewsCount(videoRenderer));

                                        musicCards.add(musicCardData);
                                    }
                                }
                                searchResultData.results = musicCards;

                            } else if (data.containsKey("continuationItemRenderer")) {
                                data = data.getObject("continuationItemRenderer");
                                searchResultData.radioInfo =
                                        data.getObject("continuationEndpoint")
                                                .getObject("continuationCommand")
                                                .getString("token", null);
                            }
                        }

                        // The group is added even when no section was found, so a continuation
                        // reply always yields exactly one group, possibly with null results.
                        searchPageResults.add(searchResultData);
                    }
                } else {
                    Log.i("weezer_music", "getYoutubeSearchData reponse code = " + searchResponseCode);
                }

                // On a non-200 status the list is returned empty, so callers get no groups rather
                // than an exception.
                return searchPageResults;

            default:
                // Runs for any taskType outside 0 to 3. This playlist job uses the main site's
                // browse endpoint with web context and default headers. secondaryArg is the
                // playlist id, and primaryArg is an optional continuation token appended as in job
                // 1.
                Log.i("weezer_music", "getYoutubePlaylist start... ");
                PlaylistPage musicNewPlaylistPage = new PlaylistPage();
                ArrayList<MusicData> musicNewCardDatas = new ArrayList<>();

                StringBuilder url1 = new StringBuilder("https://www.youtube.com/youtubei/v1/browse?key" +
                        "=YOUR_API_KEY");
                if (!StringUtils.isNullOrEmpty(this.primaryArg)) {
                    url1.append("&");
                    url1.append("continuation=").append(this.primaryArg);
                    url1.append("&").append("type=next");
                }

                // primaryArgKm holds secondaryArg's value with the same VL prefixing as job 1. For
                // example, PL123 is sent as VLPL123.
                String primaryArgKm = secondaryArg;
                if (!primaryArgKm.startsWith("VL")) {
                    primaryArgKm = "VL" + primaryArgKm;
                }
                AdsAdapter playlistClient = AdsAdapter.getHttpClient();
                ArrayMap playlistHeaders = MusicApiHelper.defaultHeaders();
                MultiBinding playlistBody = YoutubeApi.buildWebContext();
                playlistBody.putJsonValue(primaryArgKm, "browseId");
                PurchaseParams responseCode1 = playlistClient.postRequest(url1.toString(),
                        playlistHeaders,
                        JsonWriter.string((JsonObject) playlistBody.secondary).getBytes());
                int codeRes = responseCode1.count;
                if (codeRes == HttpURLConnection.HTTP_OK) {
                    JsonObject expandContainerRenderer = (JsonObject) JsonParser.any().from(responseCode1.label);

                    // The page title is set only when a header exists. It becomes an empty string
                    // if the header has no simpleText title, and it stays unset when there is no
                    // header at all.
                    if (expandContainerRenderer.containsKey("header")) {
                        JsonObject playlistHeaderRenderer = expandContainerRenderer.getObject("header")
                                .getObject("playlistHeaderRenderer");

                        String runText = "";
                        try {
                            runText = playlistHeaderRenderer.getObject("title").getString("simpleText", null);
                        } catch (Exception e) {
                            Log.e("weezer_music", e.getMessage(), e);
                        }
                        musicNewPlaylistPage.title = runText;
                        try {
                            JsonArray ownerText = playlistHeaderRenderer.getObject("ownerText").getArray("runs");
                            for (Object o : ownerText) {
                                JsonObject c = (JsonObject) o;
                                c.getString("text", null);
                            }
                        } catch (Exception e) {
                            Log.e("weezer_music", e.getMessage(), e);
                        }


                        try {
                            playlistHeaderRenderer.getObject("descriptionText").getString("simpleText", null);
                        } catch (Exception e) {
                            Log.e("weezer_music", e.getMessage(), e);
                        }
                    }

                    // Track rows are read only on the first-page path. They come from the first
                    // tab's first sectionListRenderer entry, and from its itemSectionRenderer
                    // contents.
                    if (StringUtils.isNullOrEmpty(this.primaryArg)) {
                        JsonArray tabs = (JsonArray) JsonPathUtils.getByPath(expandContainerRenderer,
                                "contents.twoColumnBrowseResultsRenderer.tabs", JsonArray.class);
                        JsonObject tabRenderer = tabs.getObject(0);
                        JsonArray contents = (JsonArray) JsonPathUtils.getByPath(tabRenderer,
                                "tabRenderer.content.sectionListRenderer.contents", JsonArray.class);

                        JsonArray secondarySectionListRenderer = contents.getObject(0)
                                .getObject("itemSectionRenderer")
                                .getArray("contents");
                        for (Object obj : secondarySectionListRenderer) {
                            JsonObject sectionListRenderer = (JsonObject) obj;
                            // Only sections that hold a playlistVideoListRenderer contribute rows.
                            // Each of its contents entries is unwrapped to a
                            // playlistVideoRenderer.
                            if (sectionListRenderer.containsKey("playlistVideoListRenderer")) {
                                JsonObject musicShelfRenderer = sectionListRenderer.getObject("playlistVideoListRenderer");

                                for (Object obj1 : musicShelfRenderer.getArray("contents")) {
                                    JsonObject content = (JsonObject) obj1;
                                    JsonObject musicResponsive = content.getObject("playlistVideoRenderer");

                                    MusicData musicPlaylistCardData = new MusicData();

                                    // The id comes from the row's videoId and stays an empty
                                    // string when that key is absent. Such rows are filtered out
                                    // further down.
                                    String runText = "";
                                    try {
                                        if (musicResponsive.containsKey("videoId")) {
                                            runText = musicResponsive.getString("videoId", null);
                                        }
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }

                                    musicPlaylistCardData.setId(runText);

                                    runText = "";
                                    try {
                                        // Of the row's thumbnails, only the URL of the first one
                                        // is kept.
                                        runText = musicResponsive.getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicPlaylistCardData.setThumbnail(runText);

                                    runText = "";
                                    try {
                                        JsonArray thumbnails = musicResponsive.getObject("title").getArray("runs");
                                        runText = thumbnails.getObject(0).getString("text", null);
                                    } catch (Exception e) {
                                        Log.e("weezer_music", e.getMessage(), e);
                                    }
                                    musicPlaylistCardData.setTitle(runText);

                                    // Description and artist name are both filled from
                                    // ArtistRendererParser.parseArtistName, so the two fields hold
                                    // the same text.
                                    musicPlaylistCardData.setDescription(ArtistRendererParser.parseArtistName(musicResponsive));

                                    musicPlaylistCardData.setArtistName(ArtistRendererParser.parseArtistName(musicResponsive));

                                    musicPlaylistCardData.setServerPlaylistId(primaryArgKm);

                                    // Tracks from this job are typed rank, whereas job 1 types its
                                    // tracks search_audio. Both jobs store the VL-prefixed
                                    // playlist id.
                                    musicPlaylistCardData.setType(MusicData.MsicDataType.rank);

                                    musicPlaylistCardData.setMusicType(MusicType.audio);

                                    // Rows with an empty or null id are dropped, so items can be
                                    // shorter than the renderer's contents.
                                    if (!StringUtils.isNullOrEmpty(musicPlaylistCardData.getId())) {
                                        musicNewCardDatas.add(musicPlaylistCardData);
                                    }

                                    Log.i("weezer_music", "cardData title = " + musicPlaylistCardData.getTitle() + "cardData musicType = " + musicPlaylistCardData.getMusicType());
                                }

                                // The next-page token comes from the first nextContinuationData
                                // entry, as in job 1. If several shelves exist, the last one's
                                // token wins.
                                if (musicShelfRenderer.containsKey("continuations")) {
                                    musicNewPlaylistPage.continuation = ((JsonArray) JsonPathUtils.getByPath(musicShelfRenderer,
                                            "continuations", JsonArray.class))
                                            .getObject(0)
                                            .getObject("nextContinuationData")
                                            .getString("continuation", null);
                                }
                            }
                        }
                    }

                } else {
                    Log.i("weezer_music", "getYoutubePlaylist reponse code = " + codeRes);
                }
                // items is assigned on every returning path, so the page's list is never null,
                // even on a non-200 reply.
                musicNewPlaylistPage.items = musicNewCardDatas;
                return musicNewPlaylistPage;
        }
    }
}

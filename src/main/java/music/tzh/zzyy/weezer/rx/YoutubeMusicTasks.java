/*
 * Fetches YouTube Music pages (home feed, search, search continuation, artist, album, playlist and
 * up-next radio queue) by posting JSON bodies built from YoutubeHelper to the service's browse,
 * search and next endpoints, then walks the returned renderer trees into the app's beans. Each
 * public method wraps one private fetch method in a Maybe that runs on the io scheduler and
 * delivers on the main thread, where paired handler methods pass success or error to the caller's
 * RxCallback. A non-200 response is only logged, so the fetch returns a mostly empty bean instead
 * of failing, while exceptions thrown during the request or parsing reach the error handler. Paged
 * fetches hand back a continuation token that the caller passes into the next call.
 */
package music.tzh.zzyy.weezer.rx;

import androidx.annotation.NonNull;

import e1.LogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.nonajson.JsonArray;
import music.tzh.zzyy.nonajson.JsonObject;
import music.tzh.zzyy.nonajson.JsonParser;
import music.tzh.zzyy.nonajson.JsonWriter;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.HomeMusicDataType;
import music.tzh.zzyy.weezer.bean.MusicArtistData;
import music.tzh.zzyy.weezer.bean.YoutubeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicAlbumData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.net.OkhttpDownloader;
import music.tzh.zzyy.weezer.net.Response;
import music.tzh.zzyy.weezer.rx.collector.AutomixPreviewVideoRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicAlubumItemCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicCardShelfRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicCarouseSelfItemCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicDescripSelfCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicDetailHeaderRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicHeaderDetailCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicICarouseSelftemInfoCollertor;
import music.tzh.zzyy.weezer.rx.collector.MusicResponsiveListItemInfoCollertor;
import music.tzh.zzyy.weezer.rx.collector.MusicSelfItemCollector;
import music.tzh.zzyy.weezer.rx.collector.MusicTwoRowItemInfoCollertor;
import music.tzh.zzyy.weezer.rx.collector.PlaylistPanelRendererCollector;
import music.tzh.zzyy.weezer.rx.collector.PlaylistPanelVideoRendererCollertor;
import music.tzh.zzyy.weezer.rx.collector.YoutubeMusicArtistCollector;
import music.tzh.zzyy.weezer.rx.collector.YoutubeMusicInfoSearchCollector;
import music.tzh.zzyy.weezer.rx.collector.YoutubeMusicItemInfoCollertor;
import music.tzh.zzyy.weezer.utils.JsonUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.StringUtils;

/**
 * The only field is a constant, and each fetch builds its own request, response and result
 * objects, so calls share no mutable state in this class. The returned Maybes are cold: nothing is
 * sent until the caller subscribes, and each new subscription sends the requests again.
 */
public class YoutubeMusicTasks {
    // params value that marks a big radio item on the home page
    private static final String Radio_Params ="wAEB";

    /**
     * Loads the rows behind an artist section's more link. musicData supplies the browseId and
     * params. continuation is empty or null for the first page, and for later pages it is the
     * token from the previous YoutubeData.
     */
    public Maybe<YoutubeData> getArtistMoreInfo(@NonNull YoutubeMusicData musicData, String continuation, @NonNull RxCallback callback) {
        // fromCallable runs the fetch on an io thread. The fetch returns a new YoutubeData on
        // every path that does not throw, so the Maybe succeeds instead of completing empty.
        // doOnError and doOnSuccess run after observeOn, on the main thread. doOnError does not
        // consume the error: it still reaches the subscriber, so a subscribe call without an error
        // consumer would route it to RxJavaPlugins.
        return Maybe.fromCallable(() -> fetchArtistMoreInfo(continuation,musicData)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleArtistMoreError(callback, throwable))
                .doOnSuccess(youtubeData -> handleArtistMoreSuccess(callback, youtubeData))
                .doOnTerminate(() -> handleArtistMoreTerminate());
    }

    /**
     * Sends one browse request and turns the rows of a playlist-style shelf into MusicData. The
     * first page and continuation pages arrive in different layouts, so the two branches below
     * read different keys but build rows the same way.
     */
    private static YoutubeData fetchArtistMoreInfo(String continuation,YoutubeMusicData data) throws Exception {
        LogUtil.i("weezer_music", "getMusicPlaylist start... ");
        YoutubeData youtubeData=new YoutubeData();
        List<MusicData> tmpCardList = new ArrayList<>();
        // Every request in this class except the home feed uses element 0 of YoutubeHelper's key
        // array. The home request sends no key.
        String url = "https://music.youtube.com/youtubei/v1/browse?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        if(!StringUtils.isEmpty((continuation))) {
            // A token T extends the URL to browse?key=K&continuation=T&type=next. The token is
            // inserted without URL encoding, and the body below still names the same browseId and
            // params on every page.
            url = url + "&continuation=" + continuation + "&type=next";
        }
        // The body starts from the shared desktop-client builder and adds browseId and params.
        // done() finishes the builder, JsonWriter.string serialises it, and getBytes uses the
        // platform default charset, which is UTF-8 on Android.
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", data.getId())
                .value("params", data.getParams()).done()).getBytes();
        // The post call blocks this io thread until the response arrives. An exception it throws
        // escapes the callable and ends in handleArtistMoreError.
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        // Only status 200 is parsed. Any other code is logged at the bottom, and the method still
        // returns a YoutubeData with an empty contents list and no token.
        if(localResponse.responseCode()==200) {
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject head;
            // Without a header key these five fields stay unset. The rows below are read either
            // way.
            if (result.has("header")){
                head=result.getObject("header").getObject("musicDetailHeaderRenderer");
                youtubeData.setTitle(MusicDetailHeaderRendererCollector.getTitle(head));
                youtubeData.setSubTitle(MusicDetailHeaderRendererCollector.getSubTitle(head));
                youtubeData.setThumbnail(MusicDetailHeaderRendererCollector.getThumbnail(head));
                youtubeData.setDescription(MusicDetailHeaderRendererCollector.getDescription(head));
                youtubeData.setSecondSutTitle(MusicDetailHeaderRendererCollector.getSecondSubTitle(head));
            }
            ArrayList<JsonObject> contents = null;
            // An empty or null continuation selects the first-page layout. That layout is tab 0 of
            // the single-column browse result, and its section list is scanned for
            // musicPlaylistShelfRenderer entries. All other section kinds are ignored.
            if(StringUtils.isEmpty(continuation)){
                 // The double cast through raw ArrayList lets the loop treat the section list as
                 // JsonObjects. Each element is cast when the loop reads it, so a non-object
                 // element throws ClassCastException, which reaches the error handler.
                 contents = (ArrayList<JsonObject>) (ArrayList) JsonUtils.getArray(JsonUtils.getArray(result, "contents.singleColumnBrowseResultsRenderer.tabs").getObject(0), "tabRenderer.content.sectionListRenderer.contents");
                for (JsonObject jsonObject:contents){
                    if (jsonObject.has("musicPlaylistShelfRenderer")){
                        JsonObject shelfRenderer=jsonObject.getObject("musicPlaylistShelfRenderer");
                        JsonArray array=shelfRenderer.getArray("contents");
                        for (Object object:array){
                            JsonObject subJsonObject= (JsonObject) object;
                            JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                            // A null type from the collector drops the row before any field is
                            // read. An empty but non-null type still produces a row.
                            String type=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                            if (type==null){
                                continue;
                            }
                            // Every row is tagged search_audio. Its musicType is the collector's
                            // type string mapped through YoutubeHelper.getYoutubeMusicType.
                            MusicData cardData=new MusicData();
                            cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                            cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                            cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                            cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                            cardData.setType(MusicData.MsicDataType.search_audio);
                            LogUtil.e("weezer_music", "rendererContent type = " + type);
                            YoutubeMusicType musicType=YoutubeHelper.getYoutubeMusicType(type);
                            cardData.setMusicType(musicType);
                            // Rows without an id are built and logged but not kept, so the list
                            // can be shorter than the shelf's contents.
                            if (!StringUtils.isEmpty(cardData.getId())){
                                tmpCardList.add(cardData);
                            }
                            LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                        }
                        // The token comes from the first element of continuations. If several
                        // shelves carry one, the last shelf scanned wins. A shelf without
                        // continuations leaves an earlier token in place, and when no shelf has
                        // one the result carries no token.
                        if (shelfRenderer.containsKey("continuations")){
                            JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                            JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                            JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                            String token = nextContinuation.getString("continuation");
                            youtubeData.setContinueToken(token);
                        }
                    }
                }
            }else {
                // Continuation pages put the next rows under
                // continuationContents.musicShelfContinuation instead of a section list. Without
                // that key the result has no rows and no token.
                if(result.has("continuationContents")){
                    JsonObject shelfRenderer=result.getObject("continuationContents").getObject("musicShelfContinuation");
                    JsonArray array=shelfRenderer.getArray("contents");
                    for (Object object:array){
                        JsonObject subJsonObject= (JsonObject) object;
                        JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                        String type=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                        if (type==null){
                            continue;
                        }
                        MusicData cardData=new MusicData();
                        cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                        cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                        cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                        cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                        cardData.setType(MusicData.MsicDataType.search_audio);
                        LogUtil.e("weezer_music", "rendererContent type = " + type);
                        YoutubeMusicType musicType=YoutubeHelper.getYoutubeMusicType(type);
                        cardData.setMusicType(musicType);
                        if (!StringUtils.isEmpty(cardData.getId())){
                            tmpCardList.add(cardData);
                        }
                        LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                    }
                    // This is the same token handling as on the first page. A continuation shelf
                    // without continuations leaves the token unset, so the returned data names no
                    // further page.
                    if (shelfRenderer.containsKey("continuations")){
                        JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                        JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                        JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                        String token = nextContinuation.getString("continuation");
                        youtubeData.setContinueToken(token);
                    }
                }
            }

        }else{
            LogUtil.i("weezer_music", "getMusicPlaylist reponse code = " + localResponse.responseCode());
        }
        // contents is set even when the request failed or nothing matched, so callers get an empty
        // list rather than an unset one.
        youtubeData.setContents(tmpCardList);
        return youtubeData;
    }

    /**
     * Runs on the main thread because observeOn comes before doOnError in the chain. The throwable
     * is logged as text before the callback and again through the throwable overload after it.
     */
    private static void handleArtistMoreError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicPlaylist doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    /**
     * Also runs on the main thread. If the callback throws here, the subscriber receives that
     * error, but handleArtistMoreError does not, because its doOnError sits upstream of this
     * doOnSuccess.
     */
    private static void handleArtistMoreSuccess(RxCallback callback, YoutubeData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicPlaylist doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    /**
     * Empty hook. doOnTerminate calls it just before success or error is passed to the subscriber;
     * it is not called when the subscription is disposed.
     */
    private static void handleArtistMoreTerminate() throws Throwable {
    }

    /**
     * Loads one album's track list. albumData provides the browseId and params, and also the
     * thumbnail, which is reused for every track because track rows get no thumbnail of their own.
     */
    public Maybe<YoutubeMusicAlbumData> getMusicAlbumInfo(@NonNull AlbumData albumData, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicAlbumInfo(albumData)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicAlbumError(callback, throwable))
                .doOnSuccess(albumInfo -> handleMusicAlbumSuccess(callback, albumInfo))
                .doOnTerminate(() -> handleMusicAlbumTerminate());
    }

    /**
     * Unlike the artist and playlist fetches, this reads a two-column browse result. Header fields
     * come from musicDetailHeaderRenderer, and tracks come from musicShelfRenderer entries in the
     * secondary column.
     */
    private static YoutubeMusicAlbumData fetchMusicAlbumInfo(AlbumData data) throws Exception {
        LogUtil.i("weezer_music", "getMusicAlbumInfo start... ");
        YoutubeMusicAlbumData albumInfo=new YoutubeMusicAlbumData();
        String url = "https://music.youtube.com/youtubei/v1/browse?key="+ YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", data.getId())
                .value("params", data.getParam()).done()).getBytes();
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(localResponse.responseCode()==200){
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject head;
            // description starts empty and becomes the header's singer text. It is then written
            // into every track row, so a response without a header gives every track an empty
            // description.
            String description="";
            if (result.containsKey("header")){
                head=result.getObject("header").getObject("musicDetailHeaderRenderer");
                albumInfo.setTitle(MusicHeaderDetailCollector.getTitle(head));
                albumInfo.setDescription(MusicHeaderDetailCollector.getDescription(head));
                albumInfo.setThumbnail(MusicHeaderDetailCollector.getThumbnail(head));
                description= MusicHeaderDetailCollector.getSinger(head);
            }
            // Tracks sit under contents.twoColumnBrowseResultsRenderer.secondaryContents. The
            // header fields above come from the top-level header key, not from this column.
            JsonObject section = result.getObject("contents").getObject("twoColumnBrowseResultsRenderer")
                    .getObject("secondaryContents").getObject("sectionListRenderer");
            ArrayList<JsonObject> contents = (ArrayList<JsonObject>) (ArrayList) section.getArray("contents");
            for (JsonObject jsonObject : contents) {
                if (jsonObject.has("musicShelfRenderer")) {
                    JsonObject shelfRenderer = jsonObject.getObject("musicShelfRenderer");
                    // A new list is made for each shelf and stored on albumInfo when that shelf
                    // ends. If a response holds several musicShelfRenderer entries, the last
                    // shelf's tracks replace the earlier ones.
                    List<MusicData> tmpCardList = new ArrayList<>();
                    JsonArray array = shelfRenderer.getArray("contents");
                    for (Object object : array) {
                        JsonObject subJsonObject = (JsonObject) object;
                        JsonObject rendererContent = (JsonObject) subJsonObject
                                .getObject("musicResponsiveListItemRenderer");
                        MusicData cardData = new MusicData();
                        cardData.setId(YoutubeMusicItemInfoCollertor.getId(rendererContent));
                        cardData.setTitle(YoutubeMusicItemInfoCollertor.getTitle(rendererContent));
                        cardData.setDescription(description);
                        cardData.setThumbnail(data.getThumbnail());
                        // Tracks are tagged artist as their data type. Their musicType comes from
                        // the row's page type, read just below.
                        cardData.setType(MusicData.MsicDataType.artist);
                        String type = YoutubeMusicItemInfoCollertor
                                .getType(rendererContent);
                        LogUtil.e("weezer_music", "rendererContent type = " + type);
                        // An empty type becomes none directly, without the helper. A non-empty
                        // string such as MUSIC_PAGE_TYPE_PLAYLIST goes through
                        // getYoutubeMusicType, whose mapping lives in YoutubeHelper.
                        if (StringUtils.isEmpty(type)) {
                            cardData.setMusicType(YoutubeMusicType.none);
                        } else {
                            cardData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                        if (!StringUtils.isEmpty(cardData.getId())) {
                            tmpCardList.add(cardData);
                        }

                    }
                    albumInfo.setContents(tmpCardList);
                }
            }
        }else{
            LogUtil.i("weezer_music", "getMusicAlbumInfo reponse code = " + localResponse.responseCode());
        }
        // Returned even after a non-200 response. In that case this method has set no title,
        // thumbnail or contents on it.
        return  albumInfo;
    }

    private static void handleMusicAlbumError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicAlbumInfo doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicAlbumSuccess(RxCallback callback, YoutubeMusicAlbumData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicAlbumInfo doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicAlbumTerminate() throws Throwable {
    }


    /**
     * Builds a radio queue that follows videoId, using two next requests in sequence. The callback
     * receives a YoutubeMusicRadioPlaylistData on the main thread.
     */
    public Maybe<YoutubeMusicRadioPlaylistData> getMusicNextPlayList(String videoId, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicNextPlayList(videoId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicNextPlayListError(callback, throwable))
                .doOnSuccess(playlistData -> handleMusicNextPlayListSuccess(callback, playlistData))
                .doOnTerminate(() -> handleMusicNextPlayListTerminate());
    }

    /**
     * The two requests must run in this order because the second body carries the playlistId and
     * params found in the first response. Both use the same key and headers.
     */
    private static YoutubeMusicRadioPlaylistData fetchMusicNextPlayList(String videoId) throws Exception {
        LogUtil.i("weezer_music", "getMusicNextPlayList start... ");
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("videoId", videoId).done()).getBytes();
        String url = "https://music.youtube.com/youtubei/v1/next?key="+ YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        // Both start empty and stay empty when the first response is not 200 or holds no
        // automixPreviewVideoRenderer. The second request is still sent in that case, with empty
        // playlistId and params.
        String playlistId="";
        String params="";
        Response reponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if (reponse.responseCode()==200){
            String json=reponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject head;
            // Rows sit under tab 0 of the watch-next tabs, in
            // musicQueueRenderer.content.playlistPanelRenderer.contents. Only entries that carry
            // automixPreviewVideoRenderer are used from the first response.
            JsonArray array=result.getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer")
                    .getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer")
                    .getArray("tabs").getObject(0).getObject("tabRenderer").getObject("content")
                    .getObject("musicQueueRenderer").getObject("content").getObject("playlistPanelRenderer")
                    .getArray("contents");
            // Every panel entry is checked. If more than one automix preview appears, the last
            // one's playlistId and params are kept.
            for (Object object:array){
                JsonObject content= (JsonObject) object;
                if (content.has("automixPreviewVideoRenderer")){
                    head=content.getObject("automixPreviewVideoRenderer");
                    playlistId=AutomixPreviewVideoRendererCollector.getPlaylistId(head);
                    params=AutomixPreviewVideoRendererCollector.getParams(head);
                }
            }
        }
        // The second body repeats videoId together with the playlistId and params taken from the
        // first response.
        JsonObject playlistJson = (JsonObject) YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("videoId", videoId)
                .value("playlistId",playlistId)
                .value("params",params).done();
        YoutubeMusicRadioPlaylistData playlistData = new YoutubeMusicRadioPlaylistData();
        byte[] dataBytes = JsonWriter.string(playlistJson).getBytes();
        String url_api = "https://music.youtube.com/youtubei/v1/next?key="+ YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        Response localResponse= OkhttpDownloader.getInstance().post(url_api,YoutubeHelper.getYoutubeMusicHeaders(),dataBytes);
        if (localResponse.responseCode()==200){
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            // Follows the same path as the first request but stops at playlistPanelRenderer, so
            // its title and continuation can be read along with its rows.
            JsonObject content=result.getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer")
                    .getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer")
                    .getArray("tabs").getObject(0).getObject("tabRenderer").getObject("content")
                    .getObject("musicQueueRenderer").getObject("content").getObject("playlistPanelRenderer");
            playlistData.setTitle(PlaylistPanelRendererCollector.getTitle(content));
            // The continuation token and the automix playlistId and params are stored on the
            // result together, so they go back to the caller with the rows.
            playlistData.setContinuation(PlaylistPanelRendererCollector.getContinuation(content));
            playlistData.setPlaylistId(playlistId);
            playlistData.setParams(params);
            JsonArray subArray=content.getArray("contents");
            List<MusicData> cards =new ArrayList<>();
            // Each entry is read as playlistPanelVideoRenderer, and rows with an empty id are
            // dropped. Kept rows are tagged artist as their data type; this method sets no
            // musicType on them.
            for (Object object:subArray){
                JsonObject subObject= (JsonObject) object;
                JsonObject renderContent=subObject.getObject("playlistPanelVideoRenderer");
                MusicData cardData = new MusicData();
                cardData.setId(PlaylistPanelVideoRendererCollertor.getId(renderContent));
                cardData.setTitle(PlaylistPanelVideoRendererCollertor.getTitle(renderContent));
                cardData.setDescription(PlaylistPanelVideoRendererCollertor.getDescription(renderContent));
                cardData.setThumbnail(PlaylistPanelVideoRendererCollertor.getThumbnail(renderContent));
                cardData.setType(MusicData.MsicDataType.artist);
                if (!StringUtils.isEmpty(cardData.getId())){
                    cards.add(cardData);
                }
            }
            playlistData.setCardDataList(cards);
        }else{
            // On a non-200 second response the result has no title, rows, playlistId or params,
            // because all of them are copied only inside the success branch above.
            LogUtil.e("weezer_music", "getMusicNextPlayList reponse code = " + localResponse.responseCode());
        }
        return playlistData;
    }

    private static void handleMusicNextPlayListError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicNextPlayList doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicNextPlayListSuccess(RxCallback callback, YoutubeMusicRadioPlaylistData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicNextPlayList doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicNextPlayListTerminate() throws Throwable {
    }

    /**
     * Loads one page of a playlist's tracks. listId may carry its VL prefix or not. continuation
     * is empty for the first page and the previous page's token afterwards.
     */
    public Maybe<YoutubeData> getMusicPlaylist(@NonNull String listId, String continuation, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicPlaylist(continuation,listId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicPlaylistError(callback, throwable))
                .doOnSuccess(youtubeData -> handleMusicPlaylistSuccess(callback, youtubeData))
                .doOnTerminate(() -> handleMusicPlaylistTerminate());
    }

    /**
     * Uses the same paging scheme as fetchArtistMoreInfo, but on the two-column playlist page.
     * Every row is forced to audio instead of having its page type mapped.
     */
    private static YoutubeData fetchMusicPlaylist(String continuation,String playlistId) throws Exception {
        LogUtil.i("weezer_music", "getMusicPlaylist start... ");
        YoutubeData youtubeData=new YoutubeData();
        List<MusicData> tmpCardList = new ArrayList<>();
        String url = "https://music.youtube.com/youtubei/v1/browse?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        if(!StringUtils.isEmpty((continuation))) {
            url = url + "&continuation=" + continuation + "&type=next";
        }
        // The browseId sent always starts with VL: PL123 becomes VLPL123, and VLPL123 is sent
        // unchanged. startsWith is case-sensitive, so vlPL123 gains a second prefix.
        if (!playlistId.startsWith("VL")){
            playlistId ="VL" + playlistId;
        }
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", playlistId).done()).getBytes();
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(localResponse.responseCode()==200) {
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject head;
            if (result.has("header")){
                head=result.getObject("header").getObject("musicDetailHeaderRenderer");
                youtubeData.setTitle(MusicDetailHeaderRendererCollector.getTitle(head));
                youtubeData.setSubTitle(MusicDetailHeaderRendererCollector.getSubTitle(head));
                youtubeData.setThumbnail(MusicDetailHeaderRendererCollector.getThumbnail(head));
                youtubeData.setDescription(MusicDetailHeaderRendererCollector.getDescription(head));
                youtubeData.setSecondSutTitle(MusicDetailHeaderRendererCollector.getSecondSubTitle(head));
            }
            ArrayList<JsonObject> contents = null;
            if(StringUtils.isEmpty(continuation)){
                 // The first page reads the secondary column of the two-column result. Only
                 // musicPlaylistShelfRenderer entries are used from its section list.
                 contents = (ArrayList<JsonObject>) (ArrayList) result.getObject("contents").getObject("twoColumnBrowseResultsRenderer").getObject("secondaryContents").getObject("sectionListRenderer")
                        .getArray("contents");
                for (JsonObject jsonObject:contents){
                    if (jsonObject.has("musicPlaylistShelfRenderer")){
                        JsonObject shelfRenderer=jsonObject.getObject("musicPlaylistShelfRenderer");
                        JsonArray array=shelfRenderer.getArray("contents");
                        for (Object object:array){
                            JsonObject subJsonObject= (JsonObject) object;
                            JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                            String type=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                            if (type==null){
                                continue;
                            }
                            MusicData cardData=new MusicData();
                            cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                            cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                            cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                            cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                            cardData.setType(MusicData.MsicDataType.search_audio);
                            LogUtil.e("weezer_music", "rendererContent type = " + type);
                            // musicType is fixed to audio whatever type string the collector
                            // returned. The type only decides, through the null check above,
                            // whether the row is kept.
                            cardData.setMusicType(YoutubeMusicType.audio);
                            if (!StringUtils.isEmpty(cardData.getId())){
                                tmpCardList.add(cardData);
                            }
                            LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                        }
                        if (shelfRenderer.containsKey("continuations")){
                            JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                            JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                            JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                            String token = nextContinuation.getString("continuation");
                            youtubeData.setContinueToken(token);
                        }
                    }
                }
            }else {
                // Playlist continuation pages come under musicPlaylistShelfContinuation, whereas
                // the artist and search continuations read musicShelfContinuation.
                if(result.has("continuationContents")){
                    JsonObject shelfRenderer=result.getObject("continuationContents").getObject("musicPlaylistShelfContinuation");
                    JsonArray array=shelfRenderer.getArray("contents");
                    for (Object object:array){
                        JsonObject subJsonObject= (JsonObject) object;
                        JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                        String type=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                        if (type==null){
                            continue;
                        }
                        MusicData cardData=new MusicData();
                        cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                        cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                        cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                        cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                        cardData.setType(MusicData.MsicDataType.search_audio);
                        LogUtil.e("weezer_music", "rendererContent type = " + type);
                        cardData.setMusicType(YoutubeMusicType.audio);
                        if (!StringUtils.isEmpty(cardData.getId())){
                            tmpCardList.add(cardData);
                        }
                        LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                    }
                    if (shelfRenderer.containsKey("continuations")){
                        JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                        JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                        JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                        String token = nextContinuation.getString("continuation");
                        youtubeData.setContinueToken(token);
                    }
                }
            }

        }else{
            LogUtil.i("weezer_music", "getMusicPlaylist reponse code = " + localResponse.responseCode());
        }
        // An empty list on failure, not an unset one, as in the artist fetch.
        youtubeData.setContents(tmpCardList);
        return youtubeData;
    }

    /**
     * Same pattern as the other error handlers: log, forward to the callback on the main thread,
     * then log the throwable itself.
     */
    private static void handleMusicPlaylistError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicPlaylist doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicPlaylistSuccess(RxCallback callback, YoutubeData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicPlaylist doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicPlaylistTerminate() throws Throwable {
    }

    /**
     * This overload takes a videoId and returns related playlists rather than tracks, and it does
     * no paging. Subscribing sends two requests in sequence.
     */
    public Maybe<List<MusicData>> getMusicPlaylist(@NonNull String videoId, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicPlaylistList(videoId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicPlaylistListError(callback, throwable))
                .doOnSuccess(cardDataList -> handleMusicPlaylistListSuccess(callback, cardDataList))
                .doOnTerminate(() -> handleMusicPlaylistListTerminate());
    }

    /**
     * Not static, because it calls the instance method collectMusicPlaylistInfo. A next request
     * for the video yields a browseId from one of its tabs, and a browse request on that id yields
     * a carousel whose playlist items become the result.
     */
    private  List<MusicData> fetchMusicPlaylistList(String videoId) throws Exception {
        LogUtil.i("weezer_music", "getMusicPlaylist start... ");
        JsonObject requestJson = (JsonObject) YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("videoId", videoId).done();
        List<MusicData>  musicPlaylist=new ArrayList<>();
        byte[] value = JsonWriter.string(requestJson).getBytes();
        String url = "https://music.youtube.com/youtubei/v1/next?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        // browseId stays empty when the first response is not 200. The method then returns the
        // empty list without sending the second request.
        String browseId="";
        if(localResponse.responseCode()==200) {
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject watchNextTabbedResultsRenderer= result.getObject("contents").getObject("singleColumnMusicWatchNextResultsRenderer")
                    .getObject("tabbedRenderer").getObject("watchNextTabbedResultsRenderer");
            JsonArray followJsonArray=watchNextTabbedResultsRenderer.getArray("tabs");
            // The tab is picked by position, index 2, which is the third tab. Its
            // tabRenderer.endpoint.browseEndpoint supplies the browseId.
            JsonObject followJsonObject = followJsonArray.getObject(2);
            JsonObject playlistObject=followJsonObject.getObject("tabRenderer")
                    .getObject("endpoint").getObject("browseEndpoint");
            browseId=playlistObject.getString("browseId");
            LogHelper.debug("browseId=",browseId,"weezer_music");
        }else{
            LogUtil.e("weezer_music", "getMusicPlaylist reponse code = " + localResponse.responseCode());
        }

        if (StringUtils.isEmpty(browseId)){
            return musicPlaylist;
        }
        String url_api = "https://music.youtube.com/youtubei/v1/browse?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        byte[] value_api = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", browseId).done()).getBytes();
        Response localApiResponse= OkhttpDownloader.getInstance().post(url_api,YoutubeHelper.getYoutubeMusicHeaders(),value_api);
        if(localApiResponse.responseCode()==200) {
            String json=localApiResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            JsonObject sectionListRenderer= result.getObject("contents").getObject("sectionListRenderer");
            JsonArray array= sectionListRenderer.getArray("contents");
            // The section is also picked by position: index 1, the second section, is read as a
            // musicCarouselShelfRenderer. No other section is searched.
            JsonObject object=array.getObject(1);
            JsonObject playlistObject=object.getObject("musicCarouselShelfRenderer");
            JsonArray jsonArray=playlistObject.getArray("contents");
            for (Object object1:jsonArray){
                JsonObject playlistNewObject= (JsonObject) object1;
                if (playlistNewObject.has("musicTwoRowItemRenderer")){
                    JsonObject playlistNewObject2=playlistNewObject.getObject("musicTwoRowItemRenderer");
                    String type=MusicTwoRowItemInfoCollertor.getType(playlistNewObject2);
                    // Only two-row items whose page type equals MUSIC_PAGE_TYPE_PLAYLIST are kept.
                    // The isEmpty test runs first, so equals is never reached with a null type.
                    if (!StringUtils.isEmpty(type)&&type.equals("MUSIC_PAGE_TYPE_PLAYLIST")){
                        musicPlaylist.add(collectMusicPlaylistInfo(playlistNewObject2));
                    }
                }
            }
        }else{
            LogUtil.e("weezer_music", "getMusicPlaylist reponse code = " + localApiResponse.responseCode());
        }
        return musicPlaylist;
    }

    private static void handleMusicPlaylistListError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicPlaylist doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicPlaylistListSuccess(RxCallback callback, List<MusicData> cardDataList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicPlaylist doOnSuccess ");
        callback.onSuccess(cardDataList);
    }

    private static void handleMusicPlaylistListTerminate() throws Throwable {
    }

    /**
     * Runs the first search for query. It returns one YoutubeSearchData per result shelf, each
     * with its first cards and, where the shelf has a more link, the data that getMusicSearchMore
     * needs.
     */
    public Maybe<List<YoutubeSearchData>> getMusicSearch(@NonNull String query, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicSearch(query)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicSearchError(callback, throwable))
                .doOnSuccess(modules -> handleMusicSearchSuccess(callback, modules))
                .doOnTerminate(() -> handleMusicSearchTerminate());
    }

    /**
     * Reads tab 0 of the tabbed search result and handles two section kinds. A musicShelfRenderer
     * becomes a module with many cards. A musicCardShelfRenderer becomes a module with one card,
     * read from the shelf object itself.
     */
    private static List<YoutubeSearchData> fetchMusicSearch(String query) throws Exception {
        LogUtil.i("weezer_music", "getMusicSearch start... ");
        JsonObject requestJson = (JsonObject) YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("query",query).done();
        List<YoutubeSearchData> modules=new ArrayList<>();
        byte[] value = JsonWriter.string(requestJson).getBytes();
        String url = "https://music.youtube.com/youtubei/v1/search?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0];
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(localResponse.responseCode()==200){
            String json=localResponse.responseBody();
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            // The dotted path is resolved by JsonUtils to the tabs array, and tab 0's section list
            // supplies every section scanned below.
            JsonArray tabs=JsonUtils.getArray(result,"contents.tabbedSearchResultsRenderer.tabs");
            JsonArray array=JsonUtils.getArray(tabs.getObject(0),"tabRenderer.content.sectionListRenderer.contents");
            for (Object object:array){
                JsonObject jsonObject= (JsonObject) object;
                if (jsonObject.has("musicShelfRenderer")) {
                    JsonObject shelfRender = jsonObject.getObject("musicShelfRenderer");
                    // the last two shelves are skipped
                    if(array.indexOf(object)>=array.size()-2){
                        continue;
                    }
                    YoutubeSearchData moduleCard = new YoutubeSearchData();
                    moduleCard.setTitle(YoutubeMusicInfoSearchCollector.getRenderTitle(shelfRender));
                    // The more link is recorded only when bottomEndpoint exists. The stored query
                    // and params match the arguments that fetchMusicSearchMore sends in its body.
                    if(shelfRender.containsKey("bottomEndpoint")){
                        moduleCard.setHasMore(true);
                        moduleCard.setQuery(query);
                        moduleCard.setId(YoutubeMusicInfoSearchCollector.getId(shelfRender));
                        moduleCard.setParams(YoutubeMusicInfoSearchCollector.getParams(shelfRender));
                    }
                    LogUtil.e("weezer_music", "YouTube music search 模块 title = " + moduleCard.getTitle());
                    JsonArray subArray = shelfRender.getArray("contents");
                    List<MusicData> subItems = new ArrayList<>();
                    for (Object object2:subArray) {
                        JsonObject subObject = (JsonObject) object2;
                        JsonObject rendererContent = (JsonObject) subObject.getObject("musicResponsiveListItemRenderer");
                        // A null type skips the item. For kept items, an album type turns the card
                        // into an AlbumData, so the item's params can be stored for a later
                        // getMusicAlbumInfo call.
                        String type = YoutubeMusicInfoSearchCollector.getType(rendererContent);
                        if(type==null){
                            continue;
                        }
                        MusicData cardData = new MusicData();
                        YoutubeMusicType youtubeMusicType = YoutubeHelper.getYoutubeMusicType(type);
                        if (youtubeMusicType==YoutubeMusicType.album){
                            cardData=new AlbumData();
                            ((AlbumData)cardData).setParam(YoutubeMusicInfoSearchCollector.getParams(rendererContent));
                        }
                        // Fields are filled after the possible swap to AlbumData, so they land on
                        // the object that is actually kept.
                        cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                        cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                        cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                        cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                        cardData.setType(MusicData.MsicDataType.search_audio);
                        LogUtil.e("weezer_music","rendererContent type = "+type);
                        // Each item also overwrites the module's musicType, so the module ends
                        // with the type of its last item that had a non-null type. An empty string
                        // maps to none on both.
                        if (StringUtils.isEmpty(type)){
                            cardData.setMusicType(YoutubeMusicType.none);
                            moduleCard.setMusicType(YoutubeMusicType.none);
                        }else {
                            cardData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            moduleCard.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                        if (!StringUtils.isEmpty(cardData.getId())){
                            subItems.add(cardData);
                        }
                        LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                    }
                    // Artist and album shelves never offer more, even when bottomEndpoint was
                    // present, because hasMore is cleared after the item loop.
                    if (moduleCard.getMusicType()==YoutubeMusicType.artist||moduleCard.getMusicType()==YoutubeMusicType.album){
                        moduleCard.setHasMore(false);
                    }
                    // A module whose final type is none is dropped before its contents are set. A
                    // module whose kept list is empty is dropped just after.
                    if(moduleCard.getMusicType()==YoutubeMusicType.none){
                        continue;

                    }
                    moduleCard.setContents(subItems);
                    if (moduleCard.getContents()!=null&&moduleCard.getContents().size()>0){
                        modules.add(moduleCard);
                    }
                }else if (jsonObject.has("musicCardShelfRenderer")){
                    JsonObject shelfRender=jsonObject.getObject("musicCardShelfRenderer");
                    YoutubeSearchData module=new YoutubeSearchData();
                    module.setTitle(MusicCardShelfRendererCollector.getRenderTitle(shelfRender));
                    List<MusicData> cards= new ArrayList<>();
                    // The card shelf becomes a single card. A null type skips the whole section,
                    // and the title set above is discarded with it.
                    String type=MusicCardShelfRendererCollector.getType(shelfRender);
                    if (type==null){
                        continue;
                    }
                    MusicData cardData = new MusicData();
                    YoutubeMusicType youtubeMusicType = YoutubeHelper.getYoutubeMusicType(type);
                    // For an album card, the params are read from the card shelf object with the
                    // list-item collector, the same call the shelf loop uses on its items.
                    if (youtubeMusicType==YoutubeMusicType.album){
                        cardData=new AlbumData();
                        ((AlbumData)cardData).setParam(YoutubeMusicInfoSearchCollector.getParams(shelfRender));
                    }
                    cardData.setId(MusicCardShelfRendererCollector.getId(shelfRender));
                    cardData.setThumbnail(MusicCardShelfRendererCollector.getThumbnail(shelfRender));
                    cardData.setTitle(MusicCardShelfRendererCollector.getTitle(shelfRender));
                    cardData.setDescription(MusicCardShelfRendererCollector.getDescription(shelfRender));
                    cardData.setType(MusicData.MsicDataType.search_audio);
                    LogUtil.e("weezer_music","rendererContent type = "+type);
                    // In every branch the card and the module receive the helper's mapping of
                    // type, artist included. Unlike the shelf loop above, an empty type is passed
                    // to the helper here rather than turned into none directly.
                    if (StringUtils.isEmpty(type)){
                        cardData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        module.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                    }else {
                        if (YoutubeHelper.getYoutubeMusicType(type) == YoutubeMusicType.artist){
                            cardData.setMusicType(YoutubeMusicType.artist);
                            module.setMusicType(YoutubeMusicType.artist);
                        }else{
                            cardData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            module.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                    }
                    if (!StringUtils.isEmpty(cardData.getId())){
                        cards.add(cardData);
                    }
                    // As with list shelves, a none module is skipped. A card without an id leaves
                    // the module empty, so it is not added.
                    if(module.getMusicType()==YoutubeMusicType.none){
                        continue;

                    }
                    module.setContents(cards);
                    if (module.getContents()!=null&&module.getContents().size()>0){
                        modules.add(module);
                    }
                }

            }
        }else{
            LogUtil.i("weezer_music", "getMusicSearch reponse code = " + localResponse.responseCode());
        }
        return modules;
    }

    private static void handleMusicSearchError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicSearch doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicSearchSuccess(RxCallback callback, List<YoutubeSearchData> songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicSearch doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicSearchTerminate() throws Throwable {
    }

    /**
     * Pages through one search shelf. params come from that shelf's more link, type names the
     * shelf kind and decides the rows' musicType, and continuation is empty for the first page.
     */
    public Maybe<YoutubeData> getMusicSearchMore(String continuation,@NonNull String query, String params, String type, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicSearchMore(continuation,query,params,type)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicSearchMoreError(callback, throwable))
                .doOnSuccess(youtubeData -> handleMusicSearchMoreSuccess(callback, youtubeData))
                .doOnTerminate(() -> handleMusicSearchMoreTerminate());
    }

    /**
     * Uses the same two-layout scheme as the other paged fetches. The first page scans the
     * musicShelfRenderer sections of tab 0, and continuation pages read
     * continuationContents.musicShelfContinuation.
     */
    private static YoutubeData fetchMusicSearchMore(String continuation,String query, String params, String type) throws Exception {
        LogUtil.i("weezer_music", "getMusicSearchMore start... ");
        YoutubeData youtubeData=new YoutubeData();
        List<MusicData> tmpCardList = new ArrayList<>();
        String url = "https://music.youtube.com/youtubei/v1/search?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        if(!StringUtils.isEmpty((continuation))) {
            url = url + "&continuation=" + continuation + "&type=next";
        }
        // query and params are sent on every page, continuation pages included, alongside the
        // token in the URL.
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("query", query)
                .value("params",params).done()).getBytes();
        Response localResponse= OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(localResponse.responseCode()==200) {
            String json=localResponse.responseBody();
            ArrayList<JsonObject> contents = null;
            JsonObject result= (JsonObject) JsonParser.object().from(json);
            if(StringUtils.isEmpty(continuation)){
            contents = (ArrayList<JsonObject>) (ArrayList) JsonUtils.getArray(JsonUtils.getArray(result, "contents.tabbedSearchResultsRenderer.tabs").getObject(0), "tabRenderer.content.sectionListRenderer.contents");
                for (JsonObject jsonObject:contents){
                    if (jsonObject.has("musicShelfRenderer")){
                        JsonObject shelfRenderer=jsonObject.getObject("musicShelfRenderer");
                        JsonArray array=shelfRenderer.getArray("contents");
                        for (Object object:array){
                            JsonObject subJsonObject= (JsonObject) object;
                            JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                            String rendererType=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                            if (rendererType==null){
                                continue;
                            }
                            MusicData cardData=new MusicData();
                            cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                            cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                            cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                            cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                            cardData.setType(MusicData.MsicDataType.search_audio);
                            LogUtil.e("weezer_music", "rendererContent type = " + rendererType);
                            // Only music_songs and music_playlists set a musicType, to small_audio
                            // and playlist respectively. Any other value leaves the row's
                            // musicType as MusicData holds it. type must be non-null once any row
                            // gets here, since equals is called on it.
                            if (type.equals("music_songs")){
                                cardData.setMusicType(YoutubeMusicType.small_audio);
                            }
                            if (type.equals("music_playlists")){
                                cardData.setMusicType(YoutubeMusicType.playlist);
                            }
                            if (!StringUtils.isEmpty(cardData.getId())){
                                tmpCardList.add(cardData);
                            }
                            LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                        }
                        if (shelfRenderer.containsKey("continuations")){
                            JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                            JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                            JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                            String token = nextContinuation.getString("continuation");
                            youtubeData.setContinueToken(token);
                        }
                    }
                }
            }else {
                if(result.has("continuationContents")){
                // The continuation page names no shelf kind of its own, so the same type argument
                // keeps deciding the musicType of every page.
                JsonObject shelfRenderer=result.getObject("continuationContents").getObject("musicShelfContinuation");
                JsonArray array=shelfRenderer.getArray("contents");
                for (Object object:array){
                    JsonObject subJsonObject= (JsonObject) object;
                    JsonObject rendererContent=(JsonObject) subJsonObject.getObject("musicResponsiveListItemRenderer");
                    String rendererType=YoutubeMusicInfoSearchCollector.getType(rendererContent);
                    if (rendererType==null){
                        continue;
                    }
                    MusicData cardData=new MusicData();
                    cardData.setId(YoutubeMusicInfoSearchCollector.getId(rendererContent));
                    cardData.setThumbnail(YoutubeMusicInfoSearchCollector.getThumbnail(rendererContent));
                    cardData.setTitle(YoutubeMusicInfoSearchCollector.getTitle(rendererContent));
                    cardData.setDescription(YoutubeMusicInfoSearchCollector.getDescription(rendererContent));
                    cardData.setType(MusicData.MsicDataType.search_audio);
                    LogUtil.e("weezer_music", "rendererContent type = " + rendererType);
                    if (type.equals("music_songs")){
                        cardData.setMusicType(YoutubeMusicType.small_audio);
                    }
                    if (type.equals("music_playlists")){
                        cardData.setMusicType(YoutubeMusicType.playlist);
                    }
                    if (!StringUtils.isEmpty(cardData.getId())){
                        tmpCardList.add(cardData);
                    }
                    LogUtil.i("weezer_music", "cardData title = "+cardData.getTitle()+"cardData musicType = "+cardData.getMusicType());
                }
                if (shelfRenderer.containsKey("continuations")){
                    JsonArray continuationJsonArray=JsonUtils.getArray(shelfRenderer,"continuations");
                    JsonObject continuationJsonObject=continuationJsonArray.getObject(0);
                    JsonObject nextContinuation = continuationJsonObject.getObject("nextContinuationData");
                    String token = nextContinuation.getString("continuation");
                    youtubeData.setContinueToken(token);
                }
            }
            }
        }else{
            LogUtil.i("weezer_music", "getMusicSearchMore reponse code = " + localResponse.responseCode());
        }
        // As in the other paged fetches, the list is set even when empty.
        youtubeData.setContents(tmpCardList);
        return youtubeData;
    }

    private static void handleMusicSearchMoreError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicSearchMore doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicSearchMoreSuccess(RxCallback callback, YoutubeData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicSearchMore doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicSearchMoreTerminate() throws Throwable {
    }

    /**
     * Lists an artist's albums from a browseId and params pair. Each result is an AlbumData
     * carrying the id and params that getMusicAlbumInfo sends.
     */
    public Maybe<List<AlbumData>> getYoutubeMusicAlubum(@NonNull String browseId, @NonNull String params, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchAlbumList(browseId,params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleAlbumListError(callback, throwable))
                .doOnSuccess(albumList -> handleAlbumListSuccess(callback, albumList))
                .doOnTerminate(() -> handleAlbumListTerminate());
    }

    /**
     * Reads tab 0 of a single-column browse result and collects musicTwoRowItemRenderer items from
     * every gridRenderer section. Other sections are ignored, and there is no paging.
     */
    private static List<AlbumData> fetchAlbumList(String browseId,String params) throws Exception {
        LogUtil.i("weezer_music", "getYoutubeMusicAlubum start... ");
        List<AlbumData> moduleCards=new ArrayList<>();
        String url = "https://music.youtube.com/youtubei/v1/browse?key="+YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", browseId)
                .value("params",params).done()).getBytes();
        Response localResponse=OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(localResponse.responseCode()==200){
            String response=localResponse.responseBody();
            JsonObject object= (JsonObject) JsonParser.object().from(response);
            JsonArray contents=JsonUtils.getArray(object,"contents.singleColumnBrowseResultsRenderer.tabs");
            // contents.get(0) is cast to JsonObject, and its section list is seen as a List of
            // JsonObject through a raw cast. Each element is cast when the loop reads it.
            List<JsonObject> tabs = (List<JsonObject>) (List) JsonUtils.getArray((JsonObject) contents.get(0),"tabRenderer.content.sectionListRenderer.contents");
            for (JsonObject tab:tabs){
                if (tab.containsKey("gridRenderer")){
                    JsonArray items=tab.getObject("gridRenderer").getArray("items");
                    for (Object object1:items){
                        JsonObject object2= (JsonObject) object1;
                        JsonObject album=object2.getObject("musicTwoRowItemRenderer");
                        // Every grid item is added, including one whose id comes back empty.
                        // Unlike the other fetches, this one has no id filter.
                        AlbumData albumData=new AlbumData();
                        albumData.setId(MusicAlubumItemCollector.getId(album));
                        albumData.setTitle(MusicAlubumItemCollector.getTitle(album));
                        albumData.setDescription(MusicAlubumItemCollector.getDescription(album));
                        albumData.setThumbnail(MusicAlubumItemCollector.getThumbnail(album));
                        albumData.setParam(MusicAlubumItemCollector.getParams(album));
                        moduleCards.add(albumData);
                    }
                }
            }
        }else{
            LogUtil.i("weezer_music", "getMusicAlubumList reponse code = " + localResponse.responseCode());
        }
        return moduleCards;
    }

    private static void handleAlbumListError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicAlubumList doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleAlbumListSuccess(RxCallback callback, List<AlbumData> songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicAlubumList doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleAlbumListTerminate() throws Throwable {
    }

    /**
     * Loads an artist page for browseId and splits it into display sections, with the artist's own
     * title, description and thumbnail on top.
     */
    public Maybe<MusicArtistData> getYoutubeMusicArtist(@NonNull String browseId, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchMusicArtist(browseId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleMusicArtistError(callback, throwable))
                .doOnSuccess(artistInfo -> handleMusicArtistSuccess(callback, artistInfo))
                .doOnTerminate(() -> handleMusicArtistTerminate());
    }

    /**
     * Title, description and thumbnail come from the whole response through
     * YoutubeMusicArtistCollector. Sections come from tab 0 of the single-column result.
     */
    private static MusicArtistData fetchMusicArtist(String browseId) throws Exception {
        LogUtil.i("weezer_music", "getYoutubeMusicArtist start... ");
        MusicArtistData artistInfo=new MusicArtistData();
        String url = "https://music.youtube.com/youtubei/v1/browse?key="+ YoutubeHelper.HARDCODED_YOUTUBE_MUSIC_KEY[0] ;
        byte[] value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                .value("browseId", browseId).done()).getBytes();
        Response reponse=OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        if(reponse.responseCode()==200){
            String response=reponse.responseBody();
            JsonObject contents=(JsonObject) JsonParser.object().from(response);
            artistInfo.setTitle(YoutubeMusicArtistCollector.getTitle(contents));
            artistInfo.setDescription(YoutubeMusicArtistCollector.getDescription(contents));
            artistInfo.setThumbnail(YoutubeMusicArtistCollector.getThumbnail(contents));
            JsonArray content=JsonUtils.getArray(JsonUtils.getArray(contents, "contents.singleColumnBrowseResultsRenderer.tabs").getObject(0), "tabRenderer.content.sectionListRenderer.contents");
            ArrayList<YoutubeMusicData> sections=new ArrayList<>();
            for (Object object:content){
                // Each section gets a fresh module. List and carousel modules are added only when
                // their contents end up non-null; description modules are added in every case.
                YoutubeMusicData moduleData=new YoutubeMusicData();
                JsonObject object1= (JsonObject) object;
                if (object1.has("musicShelfRenderer")){
                    JsonObject shelfRender=object1.getObject("musicShelfRenderer");
                    moduleData.setId(MusicSelfItemCollector.getId(shelfRender));
                    moduleData.setTitle(MusicSelfItemCollector.getRenderTitle(shelfRender));
                    // The more link sets hasMore, params and button text, plus a first musicType
                    // taken from the shelf. The item loop below may replace that type.
                    if (shelfRender.containsKey("bottomEndpoint")){
                        moduleData.setHasMore(true);
                        moduleData.setParams(MusicSelfItemCollector.getParams(shelfRender));
                        moduleData.setMoreText(MusicSelfItemCollector.getMoretext(shelfRender));
                        String type=MusicSelfItemCollector.getType(shelfRender);
                        if (StringUtils.isEmpty(type)){
                            moduleData.setMusicType(YoutubeMusicType.none);
                        }else{
                            moduleData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                    }
                    List<MusicData> arrayList=new ArrayList<>();
                    JsonArray musicResponsiveListItemRendererArray=shelfRender.getArray("contents");
                    for (Object object2:musicResponsiveListItemRendererArray){
                        JsonObject object3= (JsonObject) object2;
                        JsonObject rendererContent =object3.getObject("musicResponsiveListItemRenderer");
                        MusicData data=new MusicData();
                        data.setId(YoutubeMusicItemInfoCollertor.getId(rendererContent));
                        data.setThumbnail(YoutubeMusicItemInfoCollertor.getThumbnail(rendererContent));
                        data.setTitle(YoutubeMusicItemInfoCollertor.getTitle(rendererContent));
                        data.setType(MusicData.MsicDataType.artist);
                        String type= YoutubeMusicItemInfoCollertor.getType(rendererContent);
                        // Video and artist rows take the short description, and every other type
                        // takes the full one.
                        if (YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.video||YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.artist){
                            data.setDescription(YoutubeMusicItemInfoCollertor.getShortDescription(rendererContent));
                        }else{
                            data.setDescription(YoutubeMusicItemInfoCollertor.getDescription(rendererContent));
                        }
                        LogUtil.e("weezer_music", "rendererContent type = " + type);
                        // Each row overwrites the module's type, so the last row decides. If the
                        // last row's type is empty, the module becomes none and its rows are not
                        // set below, even when earlier rows had types.
                        if (StringUtils.isEmpty(type)){
                            data.setMusicType(YoutubeMusicType.none);
                            moduleData.setMusicType(YoutubeMusicType.none);
                        }else {
                            data.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            moduleData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }

                        if (!StringUtils.isEmpty(data.getId())){
                            arrayList.add(data);
                        }
                    }
                    // Contents are set only for a typed, non-empty list, and the check after it
                    // adds the module only when contents are non-null.
                    if (moduleData.getMusicType()!=YoutubeMusicType.none&&arrayList.size()>0){
                        moduleData.setContents(arrayList);
                    }
                    if (moduleData.getContents()!=null){
                        sections.add(moduleData);
                    }
                }else if (object1.has("musicCarouselShelfRenderer")){
                    JsonObject shelfRender=object1.getObject("musicCarouselShelfRenderer");
                    // Carousel sections read their id, title and more link from the basic header
                    // renderer. The type for the more link is read from the shelf itself.
                    JsonObject headerRenderer=shelfRender.getObject("header").getObject("musicCarouselShelfBasicHeaderRenderer");
                    moduleData.setId(MusicCarouseSelfItemCollector.getId(headerRenderer));
                    moduleData.setTitle(MusicCarouseSelfItemCollector.getRenderTitle(headerRenderer));
                    if (headerRenderer.containsKey("moreContentButton")){
                        moduleData.setHasMore(true);
                        moduleData.setParams(MusicCarouseSelfItemCollector.getParams(headerRenderer));
                        moduleData.setMoreText(MusicCarouseSelfItemCollector.getMoretext(headerRenderer));
                        String type=MusicCarouseSelfItemCollector.getType(shelfRender);
                        if (StringUtils.isEmpty(type)){
                            moduleData.setMusicType(YoutubeMusicType.none);
                        }else{
                            moduleData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                    }
                    List<MusicData> arrayList=new ArrayList<>();
                    JsonArray musicResponsiveListItemRendererArray=shelfRender.getArray("contents");
                    for (Object object2:musicResponsiveListItemRendererArray){
                        JsonObject object3= (JsonObject) object2;
                        JsonObject rendererContent =object3.getObject("musicTwoRowItemRenderer");
                        // Carousel items are built as AlbumData whatever their type, so each item
                        // keeps its own params.
                        AlbumData data=new AlbumData();
                        data.setId(MusicICarouseSelftemInfoCollertor.getId(rendererContent));
                        data.setThumbnail(MusicICarouseSelftemInfoCollertor.getThumbnail(rendererContent));
                        data.setTitle(MusicICarouseSelftemInfoCollertor.getTitle(rendererContent));
                        data.setDescription(MusicICarouseSelftemInfoCollertor.getDescription(rendererContent));
                        data.setParam(MusicICarouseSelftemInfoCollertor.getParams(rendererContent));
                        data.setType(MusicData.MsicDataType.artist);
                        String type=MusicICarouseSelftemInfoCollertor.getType(rendererContent);
                        // The description set above is replaced here: video and artist items get
                        // the short description, and all others get the full one again.
                        if (YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.video||YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.artist){
                            data.setDescription(MusicICarouseSelftemInfoCollertor.getShortDescription(rendererContent));
                        }else{
                            data.setDescription(MusicICarouseSelftemInfoCollertor.getDescription(rendererContent));
                        }
                        LogUtil.e("weezer_music", "rendererContent type = " + type);
                        if (StringUtils.isEmpty(type)){
                            data.setMusicType(YoutubeMusicType.none);
                            moduleData.setMusicType(YoutubeMusicType.none);
                        }else {
                            data.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            moduleData.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                        }
                        if (!StringUtils.isEmpty(data.getId())){
                            arrayList.add(data);
                        }
                    }
                    if (moduleData.getMusicType()!=YoutubeMusicType.none&&arrayList.size()>0){
                        moduleData.setContents(arrayList);
                    }
                    if (moduleData.getContents()!=null){
                        sections.add(moduleData);
                    }
                }else if (object1.has("musicDescriptionShelfRenderer")){
                    // A description shelf becomes a module of type description that holds only a
                    // title and a description. No id, hasMore or contents are set on it.
                    JsonObject shelfRender=object1.getObject("musicDescriptionShelfRenderer");
                    moduleData.setTitle(MusicDescripSelfCollector.getTitle(shelfRender));
                    moduleData.setDescription(MusicDescripSelfCollector.getDescription(shelfRender));
                    moduleData.setMusicType(YoutubeMusicType.description);
                    sections.add(moduleData);
                }
            }
            artistInfo.setContents(sections);
        }else{
            LogUtil.i("weezer_music", "getMusicArtist reponse code = " + reponse.responseCode());
        }
        return artistInfo;
    }

    private static void handleMusicArtistError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getMusicArtist doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleMusicArtistSuccess(RxCallback callback, MusicArtistData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getMusicArtist doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleMusicArtistTerminate() throws Throwable {
    }

    /**
     * Loads one page of the home feed. continuation is empty for the first page and the token from
     * the previous YoutubeMusicHomeData afterwards.
     */
    public Maybe<YoutubeMusicHomeData> getYoutubeMusicHomeInfo(String continuation, @NonNull RxCallback callback) {
        return Maybe.fromCallable(() -> fetchYoutubeMusicHome(continuation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> handleYoutubeMusicHomeError(callback, throwable))
                .doOnSuccess(homeData -> handleYoutubeMusicHomeSuccess(callback, homeData))
                .doOnTerminate(() -> handleYoutubeMusicHomeTerminate());
    }

    /**
     * The home request sends no key. The first page asks for browseId FEmusic_home, while a
     * continuation page sends a body without browseId and carries the token in the URL.
     */
    private static YoutubeMusicHomeData fetchYoutubeMusicHome(String continuation) throws Exception {
        LogUtil.i("weezer_music", "getYoutubeMusicHomeInfo start... ");
        String url= "https://music.youtube.com/youtubei/v1/browse?";
        byte[] value;
        if (!StringUtils.isEmpty(continuation)){
            // With token T the URL ends in browse?ctoken=T&continuation=T&type=next, so the same
            // token is sent twice and not URL-encoded.
            url=url+"ctoken="+continuation+"&continuation="+continuation+"&type=next";
            value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder().done()).getBytes();
        }else{
            value = JsonWriter.string(YoutubeHelper.prepareMusicDesktopJsonBuilder()
                    .value("browseId", "FEmusic_home").done()).getBytes();
        }

        Response response=OkhttpDownloader.getInstance().post(url,YoutubeHelper.getYoutubeMusicHeaders(),value);
        // Created before the status check, so it is returned on every status code.
        YoutubeMusicHomeData youtubeMusicHomeData=new YoutubeMusicHomeData();
        if (response.responseCode()==200){
            String json=response.responseBody();
            JsonObject contents= (JsonObject) JsonParser.object().from(json);
            JsonArray data=null;
            // A non-empty visitorData from responseContext is saved through SpUtils before any
            // section is parsed. This happens on first and continuation pages alike.
            if (contents.containsKey("responseContext")){
                JsonObject visitorData= contents.getObject("responseContext");
                if (visitorData.containsKey("visitorData")){
                    String value1 = visitorData.getString("visitorData");
                    if (!StringUtils.isEmpty(value1)){
                        SpUtils.saveVistorData(value1);
                    }
                }
            }
            // The first page takes its section list from tab 0 of the single-column result, and
            // continuation pages take it from continuationContents.sectionListContinuation. Either
            // way the next token is the first continuations entry; without one, the result has no
            // continuation.
            if (StringUtils.isEmpty(continuation)){
                JsonObject section=JsonUtils.getObject(JsonUtils.getArray(contents, "contents.singleColumnBrowseResultsRenderer.tabs").getObject(0), "tabRenderer.content.sectionListRenderer");
                data=JsonUtils.getArray(section,"contents");
                if (section.containsKey("continuations")){
                    String tocken = JsonUtils.getArray(section, "continuations").getObject(0)
                            .getObject("nextContinuationData").getString("continuation");
                    youtubeMusicHomeData.setContinuation(tocken);
                }
            }else {
                JsonObject section=JsonUtils.getObject(contents,"continuationContents.sectionListContinuation");
                data=JsonUtils.getArray(section,"contents");
                if (section.containsKey("continuations")){
                    String tocken = JsonUtils.getArray(section, "continuations").getObject(0)
                            .getObject("nextContinuationData").getString("continuation");
                    youtubeMusicHomeData.setContinuation(tocken);
                }
            }



            List<YoutubeMusicData> moduleCards=new ArrayList<>();
            // Only musicCarouselShelfRenderer sections become modules. Each module starts as
            // youtube_music and may be switched to music_radio below.
            for (Object object:data){
                YoutubeMusicData moduleData=new YoutubeMusicData();
                moduleData.setDataType(HomeMusicDataType.youtube_music);
                JsonObject object1= (JsonObject) object;
                if (object1.has("musicCarouselShelfRenderer")){
                    JsonObject shelfRender=object1.getObject("musicCarouselShelfRenderer");
                    // numItemsPerColumn is read as a string and parsed. A non-numeric value throws
                    // NumberFormatException, which is logged and leaves numPerColum unset, so one
                    // bad shelf does not fail the whole page.
                    if (shelfRender.containsKey("numItemsPerColumn")){
                        try {
                            int numPerColmn=Integer.valueOf(shelfRender.getString("numItemsPerColumn"));
                            moduleData.setNumPerColum(numPerColmn);
                        }catch (Exception e){
                            LogUtil.e("weezer_music",e);
                        }
                    }
                    if (shelfRender.containsKey("header")){
                        // The basic header supplies the title and strapline. A shelf without a
                        // header keeps both unset but can still be listed.
                        JsonObject header=shelfRender.getObject("header").getObject("musicCarouselShelfBasicHeaderRenderer");
                        moduleData.setTitle(MusicHeaderDetailCollector.getTitle(header));
                        moduleData.setStrapline(MusicHeaderDetailCollector.getStrapline(header));
                    }

                    LogUtil.e("weezer_music", "YouTube music home 模块 title = " + moduleData.getTitle());
                    JsonArray subArray=shelfRender.getArray("contents");

                    List<MusicData> arrayList=new ArrayList<>();
                    for (Object object2:subArray){
                        MusicData data1=new MusicData();
                        JsonObject object3= (JsonObject) object2;
                        // A list-item row gets its type first and may then be replaced by a fresh
                        // MusicData for radio or an AlbumData for album. The replacement drops the
                        // type set just before, so each branch sets its own.
                        if (object3.has("musicResponsiveListItemRenderer")){
                            JsonObject rendererContent =object3.getObject("musicResponsiveListItemRenderer");
                            String type= MusicResponsiveListItemInfoCollertor.getType(rendererContent);
                            if (StringUtils.isEmpty(type)){
                                data1.setMusicType(YoutubeMusicType.none);
                            }else {
                                data1.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            }
                            MusicResponsiveListItemInfoCollertor.getParams(rendererContent);
                            // shelves with four items per column are radio shelves
                            if (moduleData.getNumPerColum()==4){
                                // In a four-per-column shelf, every list item is rebuilt as radio,
                                // and the module becomes radio with data type music_radio.
                                data1=new MusicData();
                                data1.setMusicType(YoutubeMusicType.radio);
                                moduleData.setMusicType(YoutubeMusicType.radio);
                                moduleData.setDataType(HomeMusicDataType.music_radio);
                            }
                            // The album check runs after the radio check, so an album item becomes
                            // AlbumData with type album here. In a music_radio module, the loop
                            // after the shelf sets every item back to radio.
                            if(!StringUtils.isEmpty(type)&&YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.album){
                                data1=new AlbumData();
                                data1.setMusicType(YoutubeMusicType.album);
                                ((AlbumData)data1).setParam(MusicResponsiveListItemInfoCollertor.getParams(rendererContent));
                            }
                            // Ids and texts are filled after the possible rebuild, so they land on
                            // the object that is kept.
                            data1.setId(MusicResponsiveListItemInfoCollertor.getId(rendererContent));
                            data1.setTitle(MusicResponsiveListItemInfoCollertor.getTitle(rendererContent));
                            data1.setDescription(MusicResponsiveListItemInfoCollertor.getDescription(rendererContent));
                            data1.setThumbnail(MusicResponsiveListItemInfoCollertor.getThumbnail(rendererContent));
                            data1.setType(MusicData.MsicDataType.artist);
                        }else if (object3.has("musicTwoRowItemRenderer")){
                            JsonObject rendererContent =object3.getObject("musicTwoRowItemRenderer");
                            String type= MusicTwoRowItemInfoCollertor.getType(rendererContent);
                            if (StringUtils.isEmpty(type)){
                                data1.setMusicType(YoutubeMusicType.none);
                            }else{
                                data1.setMusicType(YoutubeHelper.getYoutubeMusicType(type));
                            }
                            // A two-row item becomes big_radio only when all four conditions hold:
                            // an empty page type, an aspectRatio key, non-empty params, and params
                            // equal to Radio_Params.
                            String params= MusicTwoRowItemInfoCollertor.getParams(rendererContent);
                            if (StringUtils.isEmpty(type)&&rendererContent.containsKey("aspectRatio")
                                    &&!StringUtils.isEmpty(params)&&Radio_Params.equals(params)){
                                data1=new MusicData();
                                data1.setMusicType(YoutubeMusicType.big_radio);
                            }
                            // An album page type rebuilds the item as AlbumData carrying the
                            // item's params. This check runs after the big_radio one.
                            if(YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.album){
                                data1=new AlbumData();
                                data1.setMusicType(YoutubeMusicType.album);
                                ((AlbumData)data1).setParam(MusicTwoRowItemInfoCollertor.getParams(rendererContent));
                            }
                            data1.setId(MusicTwoRowItemInfoCollertor.getId(rendererContent));
                            data1.setThumbnail(MusicTwoRowItemInfoCollertor.getThumbnail(rendererContent));
                            data1.setTitle(MusicTwoRowItemInfoCollertor.getTitle(rendererContent));
                            data1.setDescription(MusicTwoRowItemInfoCollertor.getDescription(rendererContent));
                            data1.setType(MusicData.MsicDataType.artist);
                            // Video and artist items get the short description in place of the one
                            // set on the line above. All other types keep the full description.
                            if (YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.video||YoutubeHelper.getYoutubeMusicType(type)==YoutubeMusicType.artist){
                                data1.setDescription(MusicTwoRowItemInfoCollertor.getShortDescription(rendererContent));
                            }else{
                                data1.setDescription(MusicTwoRowItemInfoCollertor.getDescription(rendererContent));
                            }
                        }
                        // An item is dropped only when it is both typeless (none) and id-less. A
                        // big_radio or radio item with an empty id is still kept, and so is an
                        // item of type none that has an id.
                        if (data1.getMusicType()==YoutubeMusicType.none&&StringUtils.isEmpty(data1.getId())){
                            continue;
                        }
                        arrayList.add(data1);

                    }
                    // Shelves with no kept items are left out. In a music_radio module every item
                    // is forced to radio, overriding album types set on individual items.
                    if (arrayList.size()>0){
                        moduleData.setContents(arrayList);
                        if (moduleData.getDataType()==HomeMusicDataType.music_radio){
                            for (MusicData musicData:moduleData.getContents()){
                                musicData.setMusicType(YoutubeMusicType.radio);
                            }
                        }
                        moduleCards.add(moduleData);
                    }
                }
            }
            // Contents are set only on a 200 response. Otherwise the returned data has neither
            // contents nor a continuation set by this method.
            youtubeMusicHomeData.setContents(moduleCards);
        }
        return  youtubeMusicHomeData;
    }


    /**
     * Follows the same log, callback, log order as the other error handlers, on the main thread.
     */
    private static void handleYoutubeMusicHomeError(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", "getYoutubeMusicHomeInfo doOnError = " + throwable);
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static void handleYoutubeMusicHomeSuccess(RxCallback callback, YoutubeMusicHomeData songInfoList) throws Throwable {
        LogUtil.i("weezer_music", "getYoutubeMusicHomeInfo doOnSuccess ");
        callback.onSuccess(songInfoList);
    }

    private static void handleYoutubeMusicHomeTerminate() throws Throwable {
    }

    /**
     * Builds a playlist card from a two-row item. The id is the browse endpoint's browseId, the
     * title is the first title run's text, and musicType is fixed to playlist.
     */
    private MusicData collectMusicPlaylistInfo(JsonObject jsonObject){
        JsonObject navigationEndpoint = jsonObject.getObject("navigationEndpoint");
        JsonObject browseEndpoint = navigationEndpoint.getObject("browseEndpoint");
        String browseId = browseEndpoint.getString("browseId");
        String title = jsonObject.getObject("title").getArray("runs").getObject(0).getString("text");
        JsonArray thumbnails = jsonObject.getObject("thumbnailRenderer").getObject("musicThumbnailRenderer")
                .getObject("thumbnail").getArray("thumbnails");
        // Picks the last thumbnail in the list: with three entries, index 2 is read. For an empty
        // list the ternary keeps the index at 0.
        String thumbnail = thumbnails.getObject(thumbnails.size() > 0 ? thumbnails.size() - 1 : 0).getString("url");
        StringBuilder description = new StringBuilder();
        // The description joins the text of every subtitle run with no separator added. For
        // example, runs "Playlist", " • " and "Mix" give "Playlist • Mix".
        for (Object obj : jsonObject.getObject("subtitle").getArray("runs")) {
            JsonObject subtitleJSON = (JsonObject) obj;
            description.append(subtitleJSON.getString("text"));
        }
        MusicData musicData=new MusicData();
        musicData.setId(browseId);
        musicData.setTitle(title);
        musicData.setThumbnail(thumbnail);
        musicData.setDescription(description.toString());
        musicData.setMusicType(YoutubeMusicType.playlist);
        return  musicData;
    }



}

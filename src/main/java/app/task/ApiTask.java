/*
 * Runs one of several background jobs behind a single Callable, chosen by an integer kind, with
 * two untyped arguments whose required types depend on that kind. The jobs post an event payload,
 * send a Play purchase to a receipt-verifier endpoint, page through a YouTube Music browse result
 * into a PlaylistPage, fetch YouTube player data into a VideoStreamInfo, run a BackgroundTask and
 * release a CountDownLatch, forward to library helpers, start the app's Firebase messaging
 * service, and persist remote-config settings or JSON. The HTTP jobs mostly share the AdsAdapter
 * client, while kind 1 builds its own OkHttp client. Any state a job touches lives in the objects
 * passed in, such as StateHolder, SettingsStore and ConfigFileStorage, not in this class. A caller
 * picks the kind at construction and later runs call().
 */
package app.task;

import config.ConfigSettings;

import com.grack.nanojson.JsonParser;

import streaming.StreamingDataParser;

import app.music.parser.MusicDetailParser;


import adapter.AdsAdapter;
import adapter.HttpCall;
import adapter.HttpRequest;

import app.ads2.RemoteConfigHelper;

import app.async.DispatchWrapper;
import app.async.MultiBinding;

import app.billing.PurchaseParams;

import app.music.BackgroundTask;
import app.music.MusicApiHelper;
import app.music.YoutubeApi;

import app.util2.StringUtils;

import callback.FallbackCallback;

import renderer.MusicRendererParser;

import json.EventBodyBuilder;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import app.model.PlaylistPage;
import app.model.StreamFormat;
import app.model.VideoStreamInfo;

import jsonpath.JsonPathUtils;

import serializer.JsonSerializer;

import media.FormatReader;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.d_2;
import format.MapFormatter;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.media3.datasource.DataSourceBitmapLoader;

import messaging.StateHolder;
import messaging.WakeLockHelper;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import configstorage.ConfigCache;
import configstorage.ConfigContainer;
import configstorage.ConfigFileStorage;
import configstorage.SettingsStore;

import remoteconfig.RemoteConfigManager;

import org.json.JSONObject;

import adapter.ServerOverride;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.util.Log;

/**
 * Instances cannot change after construction: all three fields are final and only the constructors
 * set them. Submitting the same task again repeats the same job with the same inputs.
 */
public final class ApiTask implements Callable {
    /**
     * Selects the job in call(). Values 0 to 9 each have their own case, and every other value
     * falls through to the default case, which writes config JSON to a file.
     */
    public final int kind;
    /**
     * First input, whose required type depends on kind, for example a YoutubeMusicData for kind 2
     * or a Context for kind 8. A wrong type surfaces as a ClassCastException when call() casts it.
     * Kinds 0 and 3 ignore it.
     */
    public final Object arg1;
    /**
     * Second input, cast per kind. Kinds 0 to 3 read it as a String: the event body, the product
     * id, the continuation token and the video id respectively.
     */
    public final Object arg2;

    public ApiTask(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Stores the same three values as the other constructor, but takes them in a different order
     * with arg2 typed as String. Callers must pass the string first and the kind last.
     */
    public ApiTask(String arg2, Object arg1, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    // Each kind selects one background job; arg1 and arg2 carry its inputs.
    @Override
    public final Object call() throws Exception {
        // These locals are declared above the switch because all cases share one scope.
        // serviceClassName starts as null so that kind 8 can later tell whether a service class
        // was resolved.
        int responseCode;
        String author;
        String serviceClassName = null;
        switch (this.kind) {
            case 0: {
                String url = "";
                try {
                    // Both query values are URL-encoded as UTF-8. A random UUID consists only of
                    // hex digits and hyphens, which pass through unchanged, while reserved
                    // characters in d_2.deviceId() are escaped.
                    url = String.format("%s?vintage=%s&suicide=%s", "https://api.example/heaven/hayfield/dutton/crump", URLEncoder.encode(d_2.deviceId(), "UTF-8"), URLEncoder.encode(UUID.randomUUID().toString(), "UTF-8"));
                } catch (Exception e) {
                    Log.e("weezer_event", e.getMessage(), e);
                }
                // The shared AdsAdapter client is also used by kinds 2 and 3.
                AdsAdapter httpClient = AdsAdapter.getHttpClient();
                ArrayMap headers = new ArrayMap<>();
                // Header values are lists with one entry each. This header gets its own fresh
                // UUID, independent of the one placed in the query string.
                headers.put("briggs", Collections.singletonList(UUID.randomUUID().toString()));
                // getBytes() without a charset uses the platform default encoding, which is UTF-8
                // on Android. Kind 3 instead names UTF-8 explicitly.
                byte[] dataByte = ((String) this.arg2).getBytes();
                String responseBody = "";
                HttpRequest request = new HttpRequest();
                request.method = "POST";
                request.url = url;
                request.body = dataByte;
                request.setHeaders(headers);
                // The returned PurchaseParams carries the HTTP status in count and the body text
                // in label. The 200 check here and the JSON parsing in kinds 2 and 3 both rely on
                // this.
                PurchaseParams response = httpClient.executeRequest(new HttpCall(request));
                int responseCode2 = response.count;
                // On success the result is the status as text, "200". Any other status logs the
                // body and returns the empty string, so callers can test the result for emptiness.
                if (responseCode2 == 200) {
                    responseBody = String.valueOf(responseCode2);
                } else {
                    Log.e("weezer_event", "reponse code = " + response.label);
                }
                return responseBody;
            }
            case 1: {
                // A new OkHttpClient is built on every call rather than reusing the shared
                // AdsAdapter client that kinds 0, 2 and 3 use.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                OkHttpClient okHttpClient = new OkHttpClient(builder);
                EventBodyBuilder jsonBuilder = new EventBodyBuilder();
                // beginRoot opens the outer object, which the second endObject closes, and the
                // first endObject closes biz_params. Keep these calls balanced when adding fields.
                jsonBuilder.beginRoot();
                jsonBuilder.putString("device_id", d_2.deviceId());
                jsonBuilder.putString("package_name", "YOUR_PACKAGE_NAME");
                jsonBuilder.putString("product_id", (String) this.arg2);
                Purchase purchase = (Purchase) this.arg1;
                JSONObject purchaseJsonObject = purchase.c;
                // optInt falls back to 1 when the purchase JSON has no quantity key.
                int quantity = purchaseJsonObject.optInt("quantity", 1);
                // quantity and purchase_state are written through name/value as decimal strings,
                // so a quantity of 2 is sent as "2", not as a JSON number.
                jsonBuilder.name("quantity");
                jsonBuilder.value(Integer.toString(quantity));
                // optLong yields 0 when purchaseTime is absent.
                long purchaseTime = purchaseJsonObject.optLong("purchaseTime");
                jsonBuilder.putLong(purchaseTime, "purchase_time");
                int purchaseState = purchase.b();
                jsonBuilder.name("purchase_state");
                String intStr = Integer.toString(purchaseState);
                jsonBuilder.value(intStr);
                // The token key is preferred. purchaseToken is read first as the fallback, since
                // Java evaluates the argument before the call, and the result is an empty string
                // when neither key exists.
                String receiptData = purchaseJsonObject.optString("token", purchaseJsonObject.optString("purchaseToken"));
                jsonBuilder.putString("purchase_token", receiptData);
                jsonBuilder.beginObject("biz_params");
                jsonBuilder.putString("gaid", MainApplication.gaid);
                jsonBuilder.endObject();
                jsonBuilder.endObject();
                String receiptText = jsonBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://orders.example/v1/google-play/receipt-verifier");
                RequestBody requestParams = RequestBody.create(MediaType.parse("application/json"), receiptText);
                requestBuilder.post(requestParams);
                // The built request passes through ServerOverride.rewrite before it runs, and
                // execute() blocks this thread until the response arrives. The OkHttp Response is
                // returned to the caller, who then owns it and must close its body.
                return okHttpClient.newCall(ServerOverride.rewrite(requestBuilder.build())).execute();
            }
            case 2: {
                Log.i("weezer_music", "getMusicPlaylist start... ");
                // One PlaylistPage collects the title, subtitle, next continuation token and items
                // of a single fetched page.
                PlaylistPage page = new PlaylistPage();
                ArrayList<MusicData> musicDatas = new ArrayList<>();
                // The first entry of YoutubeApi.clientConfig is sent as the key. With a non-empty
                // continuation token, the token and type=next are added to the URL via
                // MapFormatter.concat.
                String url2 = "https://music.youtube.com/youtubei/v1/browse?key=" + YoutubeApi.clientConfig[0];
                String continuation = (String) this.arg2;
                if (!StringUtils.isNullOrEmpty(continuation)) {
                    url2 = MapFormatter.concat(url2, "&continuation=", continuation, "&type=next");
                }
                AdsAdapter httpClient2 = AdsAdapter.getHttpClient();
                ArrayMap youtubeHeaders = YoutubeApi.getYoutubeHeaders();
                // The web-remix context gains browseId and params from arg1. Its secondary field
                // holds the JSON that is serialized as the POST body.
                MultiBinding buildWebRemixContext = YoutubeApi.buildWebRemixContext();
                YoutubeMusicData youtubeMusicData = (YoutubeMusicData) this.arg1;
                // putJsonValue takes the value first and the key second: the section's "more"
                // browse endpoint as MusicRequestTask's artist page stores it.
                buildWebRemixContext.putJsonValue(youtubeMusicData.browseId, "browseId");
                buildWebRemixContext.putJsonValue(youtubeMusicData.params, "params");
                byte[] bytes = JsonSerializer.toJson((JsonObject) buildWebRemixContext.secondary).getBytes();
                PurchaseParams response2 = httpClient2.postRequest(url2, youtubeHeaders, bytes);
                int responseCode3 = response2.count;
                if (responseCode3 == 200) {
                    JsonObject responseJson = JsonParser.object().from(response2.label);
                    // The detail header is parsed on first and follow-up pages alike whenever the
                    // response contains one. Only the title and subtitle are kept on the page.
                    if (responseJson.containsKey("header")) {
                        JsonObject headerJson = responseJson.getObject("header");
                        JsonObject headerRenderer = headerJson.getObject("musicDetailHeaderRenderer");
                        page.title = MusicDetailParser.parseTitle(headerRenderer);
                        MusicDetailParser.parseHeaderDetails(headerRenderer);
                        page.subtitle = MusicDetailParser.parseSubtitle(headerRenderer);
                        MusicDetailParser.parseHeaderActions(headerRenderer);
                        MusicDetailParser.parseHeaderMenu(headerRenderer);
                    }
                    // An empty token marks the first page, whose items sit under the first tab's
                    // section list. A non-empty token marks a follow-up page, whose items sit
                    // under continuationContents.musicShelfContinuation instead.
                    if (StringUtils.isNullOrEmpty(continuation)) {
                        // getByPath walks the dotted keys and returns the value as a JsonArray.
                        // Index 0 picks the first tab.
                        JsonArray sections = (JsonArray) JsonPathUtils.getByPath(((JsonArray) JsonPathUtils.getByPath(responseJson, "contents.singleColumnBrowseResultsRenderer.tabs", JsonArray.class)).getObject(0), "tabRenderer.content.sectionListRenderer.contents", JsonArray.class);
                        Iterator iterator = sections.iterator();
                        while (iterator.hasNext()) {
                            JsonObject nextObject = (JsonObject) iterator.next();
                            // Only sections holding a musicPlaylistShelfRenderer contribute items;
                            // every other section type is skipped.
                            if (nextObject.containsKey("musicPlaylistShelfRenderer")) {
                                JsonObject musicPlaylistShelfRenderer = nextObject.getObject("musicPlaylistShelfRenderer");
                                JsonArray musicPlaylistContents = musicPlaylistShelfRenderer.getArray("contents");
                                Iterator iterator2 = musicPlaylistContents.iterator();
                                while (iterator2.hasNext()) {
                                    JsonObject contentItem = (JsonObject) iterator2.next();
                                    JsonObject musicResponsiveListItemRenderer = contentItem.getObject("musicResponsiveListItemRenderer");
                                    String rendererContent = MusicRendererParser.getRendererType(musicResponsiveListItemRenderer);
                                    // Rows whose renderer type cannot be determined are skipped
                                    // before any MusicData is built.
                                    if (rendererContent == null) {
                                        continue;
                                    } else {
                                        MusicData cardData = new MusicData();
                                        cardData.setId(MusicRendererParser.getId(musicResponsiveListItemRenderer));
                                        cardData.setThumbnail(MusicRendererParser.getThumbnail(musicResponsiveListItemRenderer));
                                        cardData.setTitle(MusicRendererParser.getTitle(musicResponsiveListItemRenderer));
                                        cardData.setDescription(MusicRendererParser.getDescription(musicResponsiveListItemRenderer));
                                        cardData.setArtistName(MusicRendererParser.getArtistName(musicResponsiveListItemRenderer));
                                        cardData.setArtistId(MusicRendererParser.getArtistId(musicResponsiveListItemRenderer));
                                        // Every row is tagged search_audio as its data type. Its
                                        // music type comes from mapping the renderer type through
                                        // YoutubeApi.toPageCategory.
                                        cardData.setType(MusicData.MsicDataType.search_audio);
                                        Log.e("weezer_music", "rendererContent type = " + rendererContent);
                                        cardData.setMusicType(YoutubeApi.toPageCategory(rendererContent));
                                        // A row is kept only if it has a non-empty id, so a row
                                        // with a type but no id is built and logged but never
                                        // added.
                                        if (!StringUtils.isNullOrEmpty(cardData.getId())) {
                                            musicDatas.add(cardData);
                                        }
                                        Log.i("weezer_music", "cardData title = " + cardData.getTitle() + "cardData musicType = " + cardData.getMusicType());
                                    }
                                }
                                // The next-page token comes from the first continuations entry. If
                                // several shelves have one, the last shelf's token wins. Without
                                // continuations, page.continuation keeps its PlaylistPage default.
                                if (musicPlaylistShelfRenderer.containsKey("continuations")) {
                                    JsonArray continuations = (JsonArray) JsonPathUtils.getByPath(musicPlaylistShelfRenderer, "continuations", JsonArray.class);
                                    JsonObject firstContinuation = continuations.getObject(0);
                                    page.continuation = firstContinuation.getObject("nextContinuationData").getString("continuation", null);
                                }
                            }
                        }
                    } else if (responseJson.containsKey("continuationContents")) {
                        JsonObject continuationContents = responseJson.getObject("continuationContents");
                        JsonObject musicShelfContinuation = continuationContents.getObject("musicShelfContinuation");
                        JsonArray musicShelfContents = musicShelfContinuation.getArray("contents");
                        Iterator iterator3 = musicShelfContents.iterator();
                        while (iterator3.hasNext()) {
                            JsonObject nextObject2 = (JsonObject) iterator3.next();
                            JsonObject musicResponsiveListItemRenderer2 = nextObject2.getObject("musicResponsiveListItemRenderer");
                            String rendererContent2 = MusicRendererParser.getRendererType(musicResponsiveListItemRenderer2);
                            if (rendererContent2 == null) {
                                continue;
                            } else {
                                MusicData cardData2 = new MusicData();
                                cardData2.setId(MusicRendererParser.getId(musicResponsiveListItemRenderer2));
                                cardData2.setThumbnail(MusicRendererParser.getThumbnail(musicResponsiveListItemRenderer2));
                                cardData2.setTitle(MusicRendererParser.getTitle(musicResponsiveListItemRenderer2));
                                cardData2.setDescription(MusicRendererParser.getDescription(musicResponsiveListItemRenderer2));
                                cardData2.setArtistName(MusicRendererParser.getArtistName(musicResponsiveListItemRenderer2));
                                cardData2.setArtistId(MusicRendererParser.getArtistId(musicResponsiveListItemRenderer2));
                                cardData2.setType(MusicData.MsicDataType.search_audio);
                                Log.e("weezer_music", "rendererContent type = " + rendererContent2);
                                cardData2.setMusicType(YoutubeApi.toPageCategory(rendererContent2));
                                if (!StringUtils.isNullOrEmpty(cardData2.getId())) {
                                    musicDatas.add(cardData2);
                                }
                                Log.i("weezer_music", "cardData title = " + cardData2.getTitle() + "cardData musicType = " + cardData2.getMusicType());
                            }
                        }
                        // The same first-entry rule yields the following token. Passing it back as
                        // arg2 in a new kind-2 task fetches the next batch.
                        if (musicShelfContinuation.containsKey("continuations")) {
                            JsonArray continuations = (JsonArray) JsonPathUtils.getByPath(musicShelfContinuation, "continuations", JsonArray.class);
                            JsonObject firstContinuation = continuations.getObject(0);
                            page.continuation = firstContinuation.getObject("nextContinuationData").getString("continuation", null);
                        }
                    }
                } else {
                    // A non-200 status is only logged, and the page is still returned with an
                    // empty item list.
                    Log.i("weezer_music", "getMusicPlaylist reponse code = " + response2.count);
                }
                // items is assigned on every path that does not throw, so the caller receives a
                // list, possibly empty.
                page.items = musicDatas;
                return page;
            }
            case 3: {
                String videoId = (String) this.arg2;
                Log.i("weezer_music", "getYoutubeVideoStreamInfo videoId = " + videoId);
                long startTime = System.currentTimeMillis();
                String requestBody;
                // The player request body comes from a remote-config template. When the template
                // mentions visitorData, every % in it is replaced by the stored sp_visitor_data
                // value, or by the built-in default if none was saved. For example,
                // {"visitorData":"%"} with stored value V becomes {"visitorData":"V"}. In both
                // branches the template is parsed as JSON and videoId is put in, overwriting any
                // existing videoId.
                if (RemoteConfigHelper.getInstance().getPlayRequestParam().contains("visitorData")) {
                    String visitorData = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getString("sp_visitor_data", "CgtTa204bnp3OTctOCjY4c-vBjIKCgJVUxIEGgAgFg%3D%3D");
                    String playRequestParam = RemoteConfigHelper.getInstance().getPlayRequestParam();
                    String filledParam = playRequestParam.replace("%", visitorData);
                    JSONObject playRequestJson = new JSONObject(filledParam);
                    String requestText = playRequestJson.put("videoId", videoId).toString();
                    requestBody = requestText;
                } else {
                    String playRequestParam2 = RemoteConfigHelper.getInstance().getPlayRequestParam();
                    JSONObject playRequestJson2 = new JSONObject(playRequestParam2);
                    requestBody = playRequestJson2.put("videoId", videoId).toString();
                }
                // The body is encoded once as UTF-8, and the same byte array is reused for the
                // retry request below.
                byte[] requestBodyBytes = requestBody.getBytes(StandardCharsets.UTF_8);
                AdsAdapter httpClient3 = AdsAdapter.getHttpClient();
                PurchaseParams response3 = httpClient3.postRequest("https://www.youtube.com/youtubei/v1/player?key=YOUR_API_KEY&prettyPrint=false", MusicApiHelper.defaultHeaders(), requestBodyBytes);
                // streamInfo is returned whatever the outcome, and fields that are never found
                // keep their defaults. A caller tells success from failure by checking playUrl,
                // dashUrl, hlsUrl or error.
                VideoStreamInfo streamInfo = new VideoStreamInfo();
                int responseCode4 = response3.count;
                if (responseCode4 == 200) {
                    // A body that is not valid JSON throws out of call(); it is not caught here.
                    JsonObject responseJson = JsonParser.object().from(response3.label);
                    if (responseJson.containsKey("videoDetails")) {
                        JsonObject videoDetails = responseJson.getObject("videoDetails");
                        // Each videoDetails field is read in its own try, so one bad field is
                        // logged without losing the others. A missing key yields getString's null
                        // default, not "", because the "" fallback applies only when the read
                        // throws.
                        String title = "";
                        try {
                            title = videoDetails.getString("title", null);
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                        }
                        streamInfo.title = title;
                        try {
                            author = videoDetails.getString("author", null);
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                            author = "";
                        }
                        streamInfo.author = author;
                        try {
                            videoDetails.getString("channelId", null);
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                        }
                        try {
                            Long.parseLong(videoDetails.getString("viewCount", null));
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                        }
                        String thumbnailUrl;
                        try {
                            // The first listed thumbnail is used. A missing thumbnail object or an
                            // empty array throws, which is caught and leaves the URL empty.
                            JsonObject thumbnailJsonObject = videoDetails.getObject("thumbnail");
                            JsonArray thumbnails = thumbnailJsonObject.getArray("thumbnails");
                            JsonObject firstThumbnail = thumbnails.getObject(0);
                            thumbnailUrl = firstThumbnail.getString("url", null);
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                            thumbnailUrl = "";
                        }
                        streamInfo.thumbnailUrl = thumbnailUrl;
                        String duration;
                        try {
                            // lengthSeconds arrives as a string. A missing or non-numeric value
                            // makes parseInt throw, leaving duration empty; otherwise the whole
                            // seconds go to c_2.clockText.
                            String secondsText = videoDetails.getString("lengthSeconds", null);
                            int seconds = Integer.parseInt(secondsText);
                            duration = com.bumptech.glide.c_2.clockText(seconds);
                        } catch (Exception e) {
                            Log.e("Youtube", e.getMessage(), e);
                            duration = "";
                        }
                        streamInfo.duration = duration;
                    }
                    if (responseJson.containsKey("streamingData")) {
                        JsonObject streamingDataJsonObject = responseJson.getObject("streamingData");
                        JsonObject streamingObject = streamingDataJsonObject;
                        // parseStreamingData stores its own view of the whole streaming block,
                        // separate from the playUrl chosen from formats below.
                        streamInfo.streamingInfo = StreamingDataParser.parseStreamingData(streamingObject);
                        ArrayList<StreamFormat> streamingUrls = new ArrayList<>();
                        if (streamingObject.containsKey("formats")) {
                            JsonArray formatsArray = streamingObject.getArray("formats");
                            // Each format becomes a StreamFormat that keeps only url and height,
                            // and formats without a url are not collected.
                            for (Object item : formatsArray) {
                                StreamFormat streamFormat = new StreamFormat();
                                JsonObject formatJson = (JsonObject) item;
                                String formatUrl = "";
                                try {
                                    formatUrl = formatJson.getString("url", null);
                                } catch (Exception e) {
                                    Log.e("Youtube", e.getMessage(), e);
                                }
                                streamFormat.url = formatUrl;
                                try {
                                    formatJson.getInt("bitrate", 0);
                                } catch (Exception e) {
                                    Log.e("Youtube", e.getMessage(), e);
                                }
                                FormatReader.read(formatJson);
                                try {
                                    formatJson.getInt("fps", 0);
                                } catch (Exception e) {
                                    Log.e("Youtube", e.getMessage(), e);
                                }
                                int height = 0;
                                try {
                                    height = formatJson.getInt("height", 0);
                                } catch (Exception e) {
                                    Log.e("Youtube", e.getMessage(), e);
                                }
                                streamFormat.height = height;
                                try {
                                    formatJson.getInt("width", 0);
                                } catch (Exception e) {
                                    Log.e("Youtube", e.getMessage(), e);
                                }
                                if (!StringUtils.isNullOrEmpty(streamFormat.url)) {
                                    streamingUrls.add(streamFormat);
                                }
                            }
                            // pickTopResult chooses among the collected formats. Its choice
                            // becomes playUrl only when its url is non-empty.
                            if (streamingUrls.size() > 0) {
                                StreamFormat topFormat = MusicApiHelper.pickTopResult(streamingUrls);
                                if (!StringUtils.isNullOrEmpty(topFormat.url)) {
                                    streamInfo.playUrl = topFormat.url;
                                }
                            }
                        }
                        // The manifest URLs are copied only on this first-attempt path; the retry
                        // below does not read them.
                        if (streamingObject.containsKey("dashManifestUrl")) {
                            streamInfo.dashUrl = streamingObject.getString("dashManifestUrl", null);
                        }
                        if (streamingObject.containsKey("hlsManifestUrl")) {
                            streamInfo.hlsUrl = streamingObject.getString("hlsManifestUrl", null);
                        }
                    } else {
                        // Retry once with the same request when streaming data is missing.
                        Log.e("weezer_music", "getYoutubeVideoStreamInfo responseJsonObject not contain streamingData ");
                        PurchaseParams response4 = AdsAdapter.getHttpClient().postRequest("https://www.youtube.com/youtubei/v1/player?key=YOUR_API_KEY&prettyPrint=false", MusicApiHelper.defaultHeaders(), requestBodyBytes);
                        PurchaseParams responseObj = response4;
                        // Only a 200 retry is examined. Any other status leaves streamInfo with
                        // neither playUrl nor error.
                        if (responseObj.count == 200) {
                            JsonObject parsedResponse = JsonParser.object().from(responseObj.label);
                            JsonObject responseJsonObject3 = parsedResponse;
                            // On the retry, formats are collected and chosen by the same rules as
                            // on the first attempt.
                            if (responseJsonObject3.containsKey("streamingData")) {
                                JsonObject streamingDataJsonObject2 = responseJsonObject3.getObject("streamingData");
                                JsonObject streamingObject2 = streamingDataJsonObject2;
                                streamInfo.streamingInfo = StreamingDataParser.parseStreamingData(streamingObject2);
                                ArrayList<StreamFormat> streamingUrls2 = new ArrayList<>();
                                if (streamingObject2.containsKey("formats")) {
                                    JsonArray formatsArray2 = streamingObject2.getArray("formats");
                                    for (Object item2 : formatsArray2) {
                                        StreamFormat streamFormat2 = new StreamFormat();
                                        JsonObject formatJson2 = (JsonObject) item2;
                                        String formatUrl2 = "";
                                        try {
                                            formatUrl2 = formatJson2.getString("url", null);
                                        } catch (Exception e) {
                                            Log.e("Youtube", e.getMessage(), e);
                                        }
                                        streamFormat2.url = formatUrl2;
                                        try {
                                            formatJson2.getInt("bitrate", 0);
                                        } catch (Exception e) {
                                            Log.e("Youtube", e.getMessage(), e);
                                        }
                                        FormatReader.read(formatJson2);
                                        try {
                                            formatJson2.getInt("fps", 0);
                                        } catch (Exception e) {
                                            Log.e("Youtube", e.getMessage(), e);
                                        }
                                        int height2 = 0;
                                        try {
                                            height2 = formatJson2.getInt("height", 0);
                                        } catch (Exception e) {
                                            Log.e("Youtube", e.getMessage(), e);
                                        }
                                        streamFormat2.height = height2;
                                        try {
                                            formatJson2.getInt("width", 0);
                                        } catch (Exception e) {
                                            Log.e("Youtube", e.getMessage(), e);
                                        }
                                        if (!StringUtils.isNullOrEmpty(streamFormat2.url)) {
                                            streamingUrls2.add(streamFormat2);
                                        }
                                    }
                                    if (streamingUrls2.size() > 0) {
                                        StreamFormat format2 = MusicApiHelper.pickTopResult(streamingUrls2);
                                        if (!StringUtils.isNullOrEmpty(format2.url)) {
                                            streamInfo.playUrl = format2.url;
                                        }
                                    }
                                }
                                Log.e("weezer_music", "getYoutubeVideoStreamInfo  again responseObj contain streamingData ");
                            } else if (responseJsonObject3.containsKey("playabilityStatus")) {
                                Log.e("weezer_music", "getYoutubeVideoStreamInfo  again responseObj not contain streamingData ");
                                JsonObject playabilityStatusJsonObject = responseJsonObject3.getObject("playabilityStatus");
                                JsonObject status = playabilityStatusJsonObject;
                                String reason = "";
                                String statusText = status.getString("status", null);
                                if (!statusText.equalsIgnoreCase("ok")) {
                                    String reasonText = status.getString("reason", null);
                                    reason = reasonText;
                                    streamInfo.error = reason;
                                }
                            }
                        }
                    }
                } else {
                    // A first-attempt status other than 200 is only logged and is not retried. The
                    // retry runs only for a 200 response that lacks streamingData.
                    Log.e("weezer_music", "getYoutubeVideoStreamInfo reponse code = " + responseCode4);
                }
                // The elapsed time includes the retry request when one was made.
                Log.i("weezer_music", "getYoutubeVideoStreamInfo timne = " + (System.currentTimeMillis() - startTime));
                if (StringUtils.isNullOrEmpty(streamInfo.playUrl)) {
                    Log.i("weezer_music", "getYoutubeVideoStreamInfo play url is empty ");
                } else {
                    Log.i("weezer_music", "getYoutubeVideoStreamInfo play url is success ");
                }
                return streamInfo;
            }
            case 4: {
                // arg1 is a DispatchWrapper whose secondary field may hold a CountDownLatch, and
                // the task's result is stored in its primary field.
                DispatchWrapper muiltObjectHolder = (DispatchWrapper) this.arg1;
                CountDownLatch countDownLatch = (CountDownLatch) muiltObjectHolder.secondary;
                BackgroundTask backgroundTask = (BackgroundTask) this.arg2;
                try {
                    // The latch is counted down after primary is set, and also when the task
                    // throws, so a thread waiting on it is released either way. countDown
                    // happens-before the return from await, so that thread sees primary. The
                    // throwable is rethrown, which makes call() fail with it while primary keeps
                    // its earlier value.
                    muiltObjectHolder.primary = backgroundTask.call();
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                } catch (Throwable throwable) {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                    throw throwable;
                }
                // The result travels through the wrapper, so call() itself returns null.
                return null;
            }
            case 5: {
                // arg1 must be a Callable and arg2 a FallbackCallback. Both are handed to
                // VungleThreadPoolExecutor.Companion.a, and its result is returned unchanged.
                return VungleThreadPoolExecutor.Companion.a((Callable) this.arg1, (FallbackCallback) this.arg2);
            }
            case 6: {
                DataSourceBitmapLoader bitmapLoader = (DataSourceBitmapLoader) this.arg1;
                // arg1 is the loader passed to the static helper b together with the Uri in arg2.
                // Kind 7 below passes a byte array to helper c instead.
                return DataSourceBitmapLoader.b(bitmapLoader, (Uri) this.arg2);
            }
            case 7: {
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.arg1, (byte[]) this.arg2);
            }
            case 8: {
                Context context = (Context) this.arg1;
                Intent intent = (Intent) this.arg2;
                // The shared StateHolder singleton holds the queue of pending intents and the
                // cached service class name reused across deliveries.
                StateHolder firebaseMessaging = StateHolder.getInstance();
                Intent intentCopy = intent;
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ArrayDeque<Intent> pendingIntents = (ArrayDeque) firebaseMessaging.pendingIntents;
                // The incoming intent is queued on the shared pendingIntents deque. The intent
                // actually started is a new one carrying only the action, not this copy.
                pendingIntents.offer(intentCopy);
                // The start intent carries the messaging event action and is limited to this app's
                // own package.
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                // Resolve the messaging service class once and cache its name.
                resolve:
                {
                    // Locking the StateHolder makes the lookup and caching of serviceName atomic.
                    // After one successful resolution, later deliveries reuse the cached name.
                    // Failures cache nothing, so the next delivery tries again.
                    synchronized (firebaseMessaging) {
                        String className = firebaseMessaging.serviceName;
                        if (className != null) {
                            serviceClassName = className;
                        } else {
                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveService(intent2, 0);
                            if (info != null && info.serviceInfo != null) {
                                ServiceInfo serviceInfo = info.serviceInfo;
                                if (context.getPackageName().equals(serviceInfo.packageName)) {
                                    String className2 = serviceInfo.name;
                                    if (className2 != null) {
                                        // A relative manifest name is prefixed with the package
                                        // name, so ".MyService" in package "com.example.app"
                                        // becomes "com.example.app.MyService".
                                        if (className2.startsWith(".")) {
                                            StringBuilder fullName = new StringBuilder().append(context.getPackageName());
                                            firebaseMessaging.serviceName = fullName.append(serviceInfo.name).toString();
                                        } else {
                                            firebaseMessaging.serviceName = serviceInfo.name;
                                        }
                                        serviceClassName = firebaseMessaging.serviceName;
                                        // Leaving the labeled block here skips both failure logs
                                        // below.
                                        break resolve;
                                    }
                                }
                                // Reached when the resolved service belongs to another package or
                                // has no name. serviceClassName stays null, so the intent goes out
                                // without a class restriction.
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                                break resolve;
                            }
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                // The intent is pinned to a class only when a name was resolved or found in the
                // cache.
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceClassName));
                    }
                    String packageName = context.getPackageName();
                    intent2.setClassName(packageName, serviceClassName);
                }
                try {
                    ComponentName startedService;
                    // With wake lock permission the start goes through WakeLockHelper; otherwise
                    // startService is called directly.
                    if (firebaseMessaging.hasWakeLockPermission(context)) {
                        startedService = WakeLockHelper.startWakefulService(context, intent2);
                    } else {
                        startedService = context.startService(intent2);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // The result is a status code: -1 when a service started, 404 when none was
                    // found, 401 on a SecurityException, and 402 when the system refuses a start
                    // from the background.
                    if (startedService != null) {
                        responseCode = -1;
                    } else {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        responseCode = 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    responseCode = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    responseCode = 402;
                }
                return responseCode;
            }
            case 9: {
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.arg1;
                ConfigSettings config = (ConfigSettings) this.arg2;
                // remoteConfigManager.cache supplies the SharedPreferences and the lock that
                // serializes writers.
                SettingsStore localWriter = remoteConfigManager.cache;
                synchronized (localWriter.lock) {
                    SharedPreferences.Editor rEdit = localWriter.prefs.edit();
                    // The fetch timeout is fixed at 60 seconds, and the minimum fetch interval
                    // comes from the settings passed in. commit() writes synchronously before the
                    // lock is released.
                    rEdit.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", config.minimumFetchIntervalSeconds).commit();
                    return null;
                }
            }
            // Every kind outside 0 to 9 lands here. arg1 must be a ConfigCache and arg2 a
            // ConfigContainer.
            default: {
                ConfigCache configStore = (ConfigCache) this.arg1;
                ConfigContainer rawConfig = (ConfigContainer) this.arg2;
                ConfigFileStorage remoteClient = configStore.storage;
                // Synchronizing on the storage object keeps two writers of this file from
                // interleaving.
                synchronized (remoteClient) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app and its
                    // previous content is replaced, not appended to.
                    FileOutputStream fileOutputStream = remoteClient.context.openFileOutput(remoteClient.fileName, 0);
                    try {
                        String rawConfigString = rawConfig.json.toString();
                        // The config JSON is written as UTF-8. The finally block closes the stream
                        // even if the write throws, and that exception still propagates out of
                        // call().
                        fileOutputStream.write(rawConfigString.getBytes("UTF-8"));
                    } finally {
                        fileOutputStream.close();
                    }
                }
                return null;
            }
        }
    }

}

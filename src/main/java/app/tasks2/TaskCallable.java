/*
 * Runs one of several background jobs chosen by an integer id, so a single Callable class can be
 * handed to executors or Rx for each job. The constructor stores the id and a target object.
 * call() switches on the id and casts the target to the type that branch expects, so the pair must
 * match or a ClassCastException follows. Branches cover a crash-marker check, a remote settings
 * fetch, a country lookup over several IP services, a download copy, a random favorite pick, album
 * parsing, state-file loading, playlist saving and an id counter kept in the work database.
 */
package app.tasks2;

import adapter.AdsAdapter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.adrenderer.callback.Tracer;
import app.ads2.RemoteConfigHelper;
import app.async.PreferenceEntry;
import app.async.MultiBinding;
import app.async.SettingsLoader;
import app.billing.PurchaseParams;
import app.db.DbController;
import app.db.FavoriteMusicInfo;
import com.grack.nanojson.JsonParser;
import adapter.ServerOverride;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonObject;
import jsonpath.JsonPathUtils;
import app.media.bundle.MediaHandler;
import media.MusicType;
import app.music.task.MusicFetchTask;
import request.RequestException;
import renderer.ArtistRendererParser;
import app.provider.ResultProvider;
import serializer.JsonSerializer;
import app.settings.SettingsController;
import settingsdata.AppDetails;
import app.state.StateFile;
import app.state.StateParser;
import app.storage.FileStore;
import music.tzh.zzyy.weezer.download.FileUtils;
import app.util2.StringUtils;
import app.vungle.VungleParams;
import app.work.WorkManagerHost;
import app.music.YoutubeApi;
import format.MapFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicAlbumData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch of call(). Ids 0 to 10 have their own cases, and any other value runs the
     * default counter branch.
     */
    public final int switching_field;
    /**
     * Object the chosen branch works on. Its required type depends on switching_field, and for ids
     * 4 and 10 a null target is handled explicitly.
     */
    public final Object target;

    public TaskCallable(Object task, int id) {
        this.switching_field = id;
        this.target = task;
    }

    @Override
    public final Object call() throws IOException, RequestException, JsonParserException {
        switch (this.switching_field) {
            case 0: {
                Config config = ((TaskOwner) this.target).config;
                Tracer.begin();
                RemoteConfigHelper markOpt0 = config.marker;
                String str2 = (String) markOpt0.source;
                FileStore fs = (FileStore) markOpt0.extra;
                // A marker file found in the store directory is deleted after logging, and the
                // branch returns TRUE; without the delete, the next call would find the same
                // marker again.
                if (new File(fs.directory, str2).exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    String markOpt2 = (String) markOpt0.source;
                    new File(fs.directory, markOpt2).delete();
                } else {
                    // Without a marker, the result is TRUE only when a pending id exists and the
                    // validator accepts it; a null id gives FALSE.
                    String pendingId = config.getPendingId();
                    if (pendingId != null && config.validator.isValid(pendingId)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 1: {
                SettingsController settingsController = (SettingsController) ((SettingsLoader) this.target).controller;
                AppDetails requestData = (AppDetails) settingsController.requestData;
                com.smaato.sdk.core.remoteconfig.publisher.d_2 settingsClient = (com.smaato.sdk.core.remoteconfig.publisher.d_2) settingsController.settingsClient;
                String str3 = (String) settingsClient.getU();
                Tracer.end();
                JSONObject jSONObject = null;
                try {
                    // Query parameters are derived from the request data, and the same data also
                    // supplies headers through applyHeaders after the two fixed headers are set.
                    HashMap queryParams = com.smaato.sdk.core.remoteconfig.publisher.d_2.buildMetadataMap(requestData);
                    com.smaato.sdk.core.remoteconfig.publisher.b_2 httpRequest = new com.smaato.sdk.core.remoteconfig.publisher.b_2(str3, queryParams);
                    httpRequest.p("User-Agent", "Crashlytics Android SDK/19.4.2");
                    httpRequest.p("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                    com.smaato.sdk.core.remoteconfig.publisher.d_2.applyHeaders(httpRequest, requestData);
                    String str4 = "Requesting settings from " + str3;
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str4, null);
                    }
                    String str5 = "Settings query params were: " + queryParams;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", str5, null);
                    }
                    // httpRequest.e() performs the request and the parsed settings object is
                    // returned. An IOException is logged and leaves the result null, so callers
                    // must handle null.
                    jSONObject = settingsClient.parseSettingsResponse(httpRequest.e());
                } catch (IOException e) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                return jSONObject;
            }
            case 2: {
                com.smaato.sdk.core.remoteconfig.publisher.b_2 httpCacheOrNetworkFetcher = (com.smaato.sdk.core.remoteconfig.publisher.b_2) this.target;
                Log.d("weezer_music", "getCountryCode 111111 code = ");
                // A 5-second call timeout bounds each lookup request, so one slow service cannot
                // stall the chain for long.
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                // Starts empty, so when the lookups end on non-200 replies the caller receives an
                // empty string.
                String countryCode = "";
                httpClientBuilder.callTimeout(5L, TimeUnit.SECONDS);
                OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
                // Tries several IP lookup services in turn; the first successful one sets the ip and the country code.
                try {
                    Log.i("weezer_music", "getCountryCode 222222");
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url("https://ipinfo.io/json");
                    httpRequestBuilder.get();
                    // Each built request goes through ServerOverride.rewrite before it is
                    // executed.
                    Response execute = httpClient.newCall(ServerOverride.rewrite(httpRequestBuilder.build())).execute();
                    // A non-200 reply from the first service falls through to the second and then
                    // the third service inside this same try. An exception instead jumps to the
                    // catch and the separate attempts below.
                    if (execute.code() != 200) {
                        Request.Builder httpRequestBuilder3 = new Request.Builder();
                        httpRequestBuilder3.url("https://api.infoip.io/");
                        httpRequestBuilder3.get();
                        Response execute32 = httpClient.newCall(ServerOverride.rewrite(httpRequestBuilder3.build())).execute();
                        if (execute32.code() == 200) {
                            String string22 = execute32.body().string();
                            countryCode = (String) JsonPathUtils.read(JsonPathUtils.parse(string22), "country_short", String.class);
                            // Besides returning the country, each successful lookup stores the
                            // reported ip in the target's v field as a side effect.
                            httpCacheOrNetworkFetcher.v = (String) JsonPathUtils.read(JsonPathUtils.parse(string22), "ip", String.class);
                            String str25 = (String) JsonPathUtils.read(JsonPathUtils.parse(string22), "country_long", String.class);
                            return countryCode;
                        }
                        Request.Builder httpRequestBuilder4 = new Request.Builder();
                        httpRequestBuilder4.url("https://ip.seeip.org/geoip/");
                        httpRequestBuilder4.get();
                        Response execute4 = httpClient.newCall(ServerOverride.rewrite(httpRequestBuilder4.build())).execute();
                        if (execute4.code() == 200) {
                            String string3 = execute4.body().string();
                            countryCode = (String) JsonPathUtils.read(JsonPathUtils.parse(string3), "country_code", String.class);
                            httpCacheOrNetworkFetcher.v = (String) JsonPathUtils.read(JsonPathUtils.parse(string3), "ip", String.class);
                            String str23 = (String) JsonPathUtils.read(JsonPathUtils.parse(string3), "country_code3", String.class);
                            return countryCode;
                        }
                        return countryCode;
                    }
                    String string = execute.body().string();
                    countryCode = (String) JsonPathUtils.read(JsonPathUtils.parse(string), "country", String.class);
                    httpCacheOrNetworkFetcher.v = (String) JsonPathUtils.read(JsonPathUtils.parse(string), "ip", String.class);
                    String str28 = (String) JsonPathUtils.read(JsonPathUtils.parse(string), "country", String.class);
                    Log.i("weezer_music", "getCountryCode 222222 code = " + countryCode);
                    return countryCode;
                } catch (Exception e4) {
                    Log.e("weezer_music", e4.getMessage(), e4);
                }
                // Reached only when the first attempt threw. Here a non-200 reply returns the
                // still-empty code at once, without trying the last service.
                try {
                    Log.i("weezer_music", "getCountryCode 333333");
                    Request.Builder httpRequestBuilder2 = new Request.Builder();
                    httpRequestBuilder2.url("https://api.infoip.io/");
                    httpRequestBuilder2.get();
                    Response execute2 = httpClient.newCall(ServerOverride.rewrite(httpRequestBuilder2.build())).execute();
                    if (execute2.code() != 200) {
                        return countryCode;
                    }
                    String string2 = execute2.body().string();
                    countryCode = (String) JsonPathUtils.read(JsonPathUtils.parse(string2), "country_short", String.class);
                    httpCacheOrNetworkFetcher.v = (String) JsonPathUtils.read(JsonPathUtils.parse(string2), "ip", String.class);
                    String str210 = (String) JsonPathUtils.read(JsonPathUtils.parse(string2), "country_long", String.class);
                    Log.i("weezer_music", "getCountryCode 333333 code = " + countryCode);
                    return countryCode;
                } catch (Exception e32) {
                    Log.e("weezer_music", e32.getMessage(), e32);
                }
                // The last attempt has no catch, so an IOException or parse error from it
                // propagates out of call(). A non-200 reply leaves the code empty.
                Log.i("weezer_music", "getCountryCode 4444444");
                Request.Builder httpRequestBuilder5 = new Request.Builder();
                httpRequestBuilder5.url("https://ip.seeip.org/geoip/");
                httpRequestBuilder5.get();
                Response execute5 = httpClient.newCall(ServerOverride.rewrite(httpRequestBuilder5.build())).execute();
                if (execute5.code() == 200) {
                    String string32 = execute5.body().string();
                    countryCode = (String) JsonPathUtils.read(JsonPathUtils.parse(string32), "country_code", String.class);
                    Log.i("weezer_music", "getCountryCode 4444444 code = " + countryCode);
                    httpCacheOrNetworkFetcher.v = (String) JsonPathUtils.read(JsonPathUtils.parse(string32), "ip", String.class);
                    String str232 = (String) JsonPathUtils.read(JsonPathUtils.parse(string32), "country_code3", String.class);
                }
                return countryCode;
            }
            case 3: {
                // The key is the md5 of the track id, so the same track always maps to the same
                // download path.
                String md5 = StringUtils.md5(((MusicData) this.target).getId());
                String file_data3 = FileUtils.getDownloadFilePath(md5);
                Log.i("download", "copyCacheFileToDownload");
                MusicFetchTask fetchTask = new MusicFetchTask(md5, file_data3, 0);
                // The copy runs on the io scheduler and its outcome is delivered on the Android
                // main thread, where the MediaHandler callbacks receive the error or the result.
                Single subscribedSource = Single.fromCallable(fetchTask).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Single observedSource = subscribedSource.observeOn(mainScheduler);
                MediaHandler firstHandler = new MediaHandler(9);
                Single firstPeek = observedSource.doOnError(firstHandler::accept);
                MediaHandler secondHandler = new MediaHandler(10);
                Single secondPeek = firstPeek.doOnSuccess(secondHandler::accept);
                MediaHandler thirdHandler = new MediaHandler(11);
                // The started subscription is held by MapFormatter, and call() does not wait for it.
                MapFormatter.attach(16, secondPeek.subscribe(thirdHandler::accept, thirdHandler::accept));
                // TRUE means only that the copy was scheduled, not that it finished or succeeded.
                return Boolean.TRUE;
            }
            case 4: {
                // Favorites are read newest first by descending id, and a longer list is cut to a
                // leading sublist before the pick.
                List ans2 = DbController.getInstance().favoriteMusicInfoDao.queryBuilder().orderDesc(FaveriteMusicInfoDao.Properties.Id).list();
                if (ans2.size() > 10) {
                    ans2 = ans2.subList(0, 10 + 1);
                }
                FavoriteMusicInfo infoItem = (FavoriteMusicInfo) this.target;
                // A null target skips the filtering step; otherwise the target's own entries are
                // taken out, so the pick differs from it when there is another favorite.
                if (infoItem != null) {
                    for (int j = 0; j < ans2.size(); j++) {
                        if (((FavoriteMusicInfo) ans2.get(j)).pId.equals(infoItem.pId)) {
                            // Decrementing j after a removal keeps the index on the element that
                            // shifted into the freed slot, so adjacent matching entries are all
                            // removed.
                            ans2.remove(j--);
                        }
                    }
                    if (ans2.isEmpty()) {
                        // If the target's entries were the only favorites read, the target itself
                        // is returned.
                        return infoItem;
                    }
                }

                // Shuffling and taking the first element gives a random pick; with a null target
                // and no favorites at all, get(0) throws.
                Collections.shuffle(ans2);
                return (FavoriteMusicInfo) ans2.get(0);
            }
            case 5: {
                Log.i("weezer_music", "getMusicAlbumInfo start... ");
                YoutubeMusicAlbumData youtubeMusicAlbumData = new YoutubeMusicAlbumData();
                // The API key is the first entry of YoutubeApi.clientConfig, appended as a query
                // parameter.
                String str31 = "https://music.youtube.com/youtubei/v1/browse?key=" + YoutubeApi.clientConfig[0];
                AdsAdapter adsAdapter = AdsAdapter.getHttpClient();
                ArrayMap youtubeHeaders = YoutubeApi.getYoutubeHeaders();
                MultiBinding bodyBuilder = YoutubeApi.buildWebRemixContext();
                AlbumData albumData = (AlbumData) this.target;
                // The body is the web client context plus the album's browseId and params. Its
                // secondary JsonObject is serialized as the POST payload.
                bodyBuilder.putJsonValue(albumData.getId(), "browseId");
                bodyBuilder.putJsonValue(albumData.params, "params");
                PurchaseParams purchaseParams = adsAdapter.postRequest(str31, youtubeHeaders, JsonSerializer.toJson((JsonObject) bodyBuilder.secondary).getBytes());
                // In the returned PurchaseParams, count carries the HTTP status and label the
                // response body.
                int responseCode = purchaseParams.count;
                if (responseCode == 200) {
                    JsonObject object = JsonParser.object().from(purchaseParams.label).getObject("contents").getObject("twoColumnBrowseResultsRenderer");
                    String str33 = "";
                    // Header fields come from the first section of the first tab. When tabs is
                    // absent, title, subtitle and thumbnail stay unset and the strapline text used
                    // below stays empty.
                    if (object.containsKey("tabs")) {
                        JsonObject object2 = object.getArray("tabs").getObject(0).getObject("tabRenderer").getObject("content").getObject("sectionListRenderer").getArray("contents").getObject(0).getObject("musicResponsiveHeaderRenderer");
                        try {
                            // Each header field is read in its own try, so a missing part is
                            // logged and only that field falls back to empty. The title stays
                            // empty on failure because str33 still holds its start value.
                            str33 = object2.getObject("title").getArray("runs").getObject(0).getString("text", null);
                        } catch (Exception str34) {
                            Log.e("weezer_music", str34.getMessage(), str34);
                        }
                        youtubeMusicAlbumData.title = str33;
                        try {
                            StringBuilder sb = new StringBuilder();
                            // Subtitle runs are concatenated in order; for example, runs "Album",
                            // " • ", "Artist" give "Album • Artist".
                            Iterator iterator2 = object2.getObject("subtitle").getArray("runs").iterator();
                            while (iterator2.hasNext()) {
                                sb.append(((JsonObject) iterator2.next()).getString("text", null));
                            }
                            str33 = sb.toString();
                        } catch (Exception str332) {
                            Log.e("weezer_music", str332.getMessage(), str332);
                            str33 = "";
                        }
                        youtubeMusicAlbumData.subtitle = str33;
                        try {
                            str33 = object2.getObject("thumbnail").getObject("musicThumbnailRenderer").getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url", null);
                        } catch (Exception str331) {
                            Log.e("weezer_music", str331.getMessage(), str331);
                            str33 = "";
                        }
                        youtubeMusicAlbumData.thumbnail = str33;
                        try {
                            StringBuilder sb2 = new StringBuilder();
                            // The first strapline run is kept in str33 rather than in a field.
                            // That value becomes the description and artist name of every track
                            // parsed below.
                            JsonArray array = object2.getObject("straplineTextOne").getArray("runs");
                            if (array != null && !array.isEmpty()) {
                                sb2.append(array.getObject(0).getString("text", null));
                            }
                            str33 = sb2.toString();
                        } catch (Exception e5) {
                            Log.e("weezer_music", e5.getMessage(), e5);
                            str33 = "";
                        }
                    }
                    // Every musicShelfRenderer section builds a new list that replaces tracks, so
                    // with several shelves only the last shelf's items remain.
                    Iterator iterator3 = object.getObject("secondaryContents").getObject("sectionListRenderer").getArray("contents").iterator();
                    while (iterator3.hasNext()) {
                        JsonObject section = (JsonObject) iterator3.next();
                        if (section.containsKey("musicShelfRenderer")) {
                            JsonArray contentArray = section.getObject("musicShelfRenderer").getArray("contents");
                            ArrayList arrayList = new ArrayList();
                            Iterator iterator4 = contentArray.iterator();
                            while (iterator4.hasNext()) {
                                JsonObject musicData = ((JsonObject) iterator4.next()).getObject("musicResponsiveListItemRenderer");
                                MusicData musicData2 = new MusicData();
                                musicData2.setId(ArtistRendererParser.getId(musicData));
                                musicData2.setTitle(ArtistRendererParser.getTitle(musicData));
                                musicData2.setDescription(str33);
                                musicData2.setArtistName(str33);
                                musicData2.setServerPlaylistId(albumData.getId());
                                musicData2.setThumbnail(albumData.getThumbnail());
                                // Each track is typed as artist and carries the album's id as its
                                // server playlist id and the album thumbnail instead of its own.
                                musicData2.setType(MusicData.MsicDataType.artist);
                                String rendererType = ArtistRendererParser.getPageType(musicData);
                                Log.e("weezer_music", "rendererContent type = " + rendererType);
                                // An empty page type maps to MusicType.none; otherwise
                                // YoutubeApi.toPageCategory converts it.
                                if (StringUtils.isNullOrEmpty(rendererType)) {
                                    musicData2.setMusicType(MusicType.none);
                                } else {
                                    musicData2.setMusicType(YoutubeApi.toPageCategory(rendererType));
                                }
                                // Items with no id are dropped from the track list.
                                if (!StringUtils.isNullOrEmpty(musicData2.getId())) {
                                    arrayList.add(musicData2);
                                }
                            }
                            youtubeMusicAlbumData.tracks = arrayList;
                        }
                    }
                } else {
                    // A non-200 status returns the empty album object instead of throwing.
                    Log.i("weezer_music", "getMusicAlbumInfo reponse code = " + responseCode);
                }
                return youtubeMusicAlbumData;
            }
            // Ids 6 to 8 only forward to a method on or taking the target and return its result
            // unchanged.
            case 6:
                return VungleInternal.b((VungleParams) this.target);
            case 7:
                return UnclosedAdDetector.a((UnclosedAdDetector) this.target);
            case 8:
                return ((ResultProvider) this.target).provide();
            case 9: {
                StateFile stateFile = (StateFile) this.target;
                Object result;
                // Locking on the StateFile serializes this read with other code that synchronizes
                // on the same instance.
                synchronized (stateFile) {
                    FileInputStream inputStream = null;
                    result = null;
                    try {
                        inputStream = stateFile.context.openFileInput(stateFile.fileName);
                        // The buffer is sized from available(), and the bytes read are decoded as
                        // UTF-8 before JSON parsing into the state object.
                        int available = inputStream.available();
                        byte[] buffer = new byte[available];
                        inputStream.read(buffer, 0, available);
                        String jsonString = new String(buffer, "UTF-8");
                        result = StateParser.fromJson(new JSONObject(jsonString));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing or malformed state file yields null.
                    } finally {
                        // The stream is closed in finally on every path; IOExceptions other than a
                        // missing file still propagate after closing.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                return result;
            }
            case 10: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit();
                Gson gson = new Gson();
                // The target is treated as a list of MusicData and may be null.
                ArrayList<MusicData> arrayList2 = (ArrayList) this.target;
                String str;
                // A null list is written as a JSON null through the writer, so the stored
                // string still comes from Gson.
                if (arrayList2 == null) {
                    StringWriter stringWriter = new StringWriter();
                    try {
                        gson.toJson(com.google.gson.JsonNull.INSTANCE, gson.newJsonWriter(stringWriter));
                        str = stringWriter.toString();
                    } catch (IOException e6) {
                        throw new JsonIOException(e6);
                    }
                } else {
                    // The runtime class is passed as the type, so Gson serializes according to the
                    // list's actual class.
                    Class<? extends Object> cls = arrayList2.getClass();
                    StringWriter stringWriter2 = new StringWriter();
                    try {
                        gson.toJson(arrayList2, cls, gson.newJsonWriter(stringWriter2));
                        str = stringWriter2.toString();
                    } catch (IOException e7) {
                        throw new JsonIOException(e7);
                    }
                }

                // commit() writes synchronously before returning. Its boolean result is ignored,
                // so TRUE is returned even when the write fails.
                editor.putString("sp_play_playlist", str);
                editor.commit();
                return Boolean.TRUE;
            }
            default: {
                WorkManagerHost workManagerHost = (WorkManagerHost) this.target;
                WorkDatabase database = (WorkDatabase) workManagerHost.database;
                // The stored counter is read, the next value saved and the old one returned. For
                // example, stored 41 returns 41 and saves 42, and a missing entry returns 0 and
                // saves 1.
                Long s = database.q().s("next_alarm_manager_id");
                int uid = s != null ? (int) s.longValue() : 0;
                // The id wraps around to 0 after Integer.MAX_VALUE.
                int nextId = uid != Integer.MAX_VALUE ? uid + 1 : 0;
                database.q().y(new PreferenceEntry("next_alarm_manager_id", (long) nextId));

                return Integer.valueOf(uid);
            }
        }
    }
}

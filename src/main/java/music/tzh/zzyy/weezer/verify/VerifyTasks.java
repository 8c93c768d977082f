/*
 * Fetches track lists from a remote tracks API, once for the explore home page and once for a name
 * search, and turns each JSON result into a MusicData. Both public methods build a lazy Maybe
 * whose callable makes a blocking GET through OkhttpDownloader on the io scheduler, parses the
 * body and filters the entries. Results and errors are then moved to the Android main thread,
 * where the private handlers pass them to the caller's RxCallback. The request runs only when the
 * returned Maybe is subscribed, and each new subscription sends it again.
 */
package music.tzh.zzyy.weezer.verify;

import android.text.format.DateUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import music.tzh.zzyy.nonajson.JsonObject;
import music.tzh.zzyy.nonajson.JsonParser;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.net.OkhttpDownloader;
import music.tzh.zzyy.weezer.net.Response;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;

public class VerifyTasks {

    /**
     * Attached after observeOn, so this runs on the main thread; it logs the throwable under the
     * shared tag and then forwards it to the callback.
     */
    private static void handleExploreHomeError(RxCallback callback, @NonNull Throwable t){

        LogUtil.e("weezer_music", t);

        callback.onError(t);
    }


    /**
     * Same as the home error path, kept separate so the search chain has its own hook.
     */
    private static void handleExploreSearchError(RxCallback callback, @NonNull Throwable t){

        LogUtil.e("weezer_music", t);

        callback.onError(t);

    }

    /**
     * The list may be empty: a non-200 reply or a body without a results key still reaches this
     * success path.
     */
    private static void handleExploreHomeSuccess(RxCallback callback, @NonNull List<MusicData> list){
        callback.onSuccess(list);
    }


    private static void handleExploreSearchSuccess(RxCallback callback, @NonNull List<MusicData> list){
        callback.onSuccess(list);
    }

    /**
     * Builds a new, empty map on every call, so these requests carry no extra headers from this
     * class.
     */
    private static Map<String, List<String>> getHeaders(){
        ArrayMap<String, List<String>> headers = new ArrayMap<>();
        return headers;
    }

    /**
     * Returns up to the limit of 40 tracks requested in the URL. The callback fires from doOnError
     * or doOnSuccess only as side effects of a subscription, so a caller must subscribe for either
     * to run.
     */
    public Maybe<List<MusicData>> getExploreHomeData(@NonNull final RxCallback callback){

        return Maybe
                .fromCallable(() -> {


                    long start = System.currentTimeMillis();

                    String url =
                            "https://api.jamendo.com/v3.0/tracks/?client_id=YOUR_JAMENDO_CLIENT_ID&format=jsonpretty&limit=40&ccsa=true&groupby=artist_id&ccnd=false&ccnc=false";

                    Response response = OkhttpDownloader.getInstance().getClock(url,getHeaders());

                    List<MusicData> musicList  = new ArrayList<>();

                    // Any other status is logged and yields an empty list rather than an error, so
                    // the callback sees onSuccess with no items.
                    if(response.responseCode() == 200){
                        String data = response.responseBody();
                        // A body that is not a JSON object, or fails to parse, throws here;
                        // fromCallable turns that into onError.
                        JsonObject jsonObject = (JsonObject) JsonParser.object().from(data);
                        if(jsonObject.containsKey("results")){
                            // The double cast is unchecked, so a non-object element throws
                            // ClassCastException partway through the loop; that fails the whole
                            // Maybe and discards entries already built.
                            for(JsonObject single:(Iterable<JsonObject>) (Iterable) jsonObject.getArray("results")){
                                MusicData musicData = new MusicData();

                                String id = ExploreResultCollector.getId(single);
                                String title = ExploreResultCollector.getTitle(single);
                                String description = ExploreResultCollector.getDescription(single);
                                String thumbnail = ExploreResultCollector.getThumbnail(single);
                                String streamUrl = ExploreResultCollector.getAudioUrl(single);
                                String downloadurl = ExploreResultCollector.getAudioUrl(single);

                                musicData.setId(id);
                                musicData.setTitle(title);
                                musicData.setDescription(description);
                                musicData.setThumbnail(thumbnail);
                                // Stamps the fetch time and a lifetime of one day, so the play URL
                                // is tied to when it was fetched.
                                musicData.setPlayUrlGetTime(System.currentTimeMillis());
                                musicData.setExpireTimeInmileseconds(DateUtils.DAY_IN_MILLIS);

                                // An entry is kept only when the audio URL is non-empty; for
                                // example, a result with an empty audio field is dropped and the
                                // list is shorter than the results array.
                                if(!StringUtils.isEmpty(streamUrl)){
                                    musicData.setPlayUri(streamUrl);
                                    musicData.setHttpPlayUri(streamUrl);
                                    musicList.add(musicData);
                                }else if(!StringUtils.isEmpty(downloadurl)){
                                    musicData.setPlayUri(downloadurl);
                                    musicData.setHttpPlayUri(downloadurl);
                                    musicList.add(musicData);
                                }

                            }
                        }

                    }else{
                        LogUtil.e("weezer_music", "getExploreHomeData reponse code = " + response.responseCode());
                    }

                    // The callable always returns a non-null list, so the Maybe ends in success or
                    // error and never completes empty.
                    return musicList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> handleExploreHomeError(callback, e))
                .doOnSuccess(list -> handleExploreHomeSuccess(callback, list))
                .doOnTerminate(() -> {});
    }


    /**
     * Searches by name with the same fixed query options and the same parsing as the home request;
     * only the URL differs.
     */
    public Maybe<List<MusicData>> getExploreSearchData(@NonNull final RxCallback callback, String name){

        return Maybe
                .fromCallable(() -> {

                    long start = System.currentTimeMillis();

                    // The parameters are appended in a fixed order with the name last, inserted as
                    // given; a null name is appended as the text "null".
                    String url =
                            new StringBuilder("https://api.jamendo.com/v3.0/tracks/?")
                                    .append("client_id").append("=").append("YOUR_JAMENDO_CLIENT_ID")
                                    .append("&")
                                    .append("format").append("=").append("jsonpretty")
                                    .append("&")
                                    .append("limit").append("=").append(40)
                                    .append("&")
                                    .append("ccsa").append("=").append(true)
                                    .append("&")
                                    .append("groupby").append("=").append("artist_id")
                                    .append("&")
                                    .append("ccnd").append("=").append(false)
                                    .append("&")
                                    .append("ccnc").append("=").append(false)
                                    .append("&")
                                    .append("name").append("=").append(name)
                                    .toString();

                    Response response = OkhttpDownloader.getInstance().getClock(url,getHeaders());

                    List<MusicData> musicList  = new ArrayList<>();

                    // Same status rule as the home request: a non-200 reply is logged and produces
                    // an empty list, not an error.
                    if(response.responseCode() == 200){
                        String data = response.responseBody();
                        JsonObject jsonObject = (JsonObject) JsonParser.object().from(data);
                        if(jsonObject.containsKey("results")){
                            // As in the home request, a non-object element raises
                            // ClassCastException and sends the whole search to onError.
                            for(JsonObject single:(Iterable<JsonObject>) (Iterable) jsonObject.getArray("results")){
                                MusicData musicData = new MusicData();

                                String id = ExploreResultCollector.getId(single);
                                String title = ExploreResultCollector.getTitle(single);
                                String description = ExploreResultCollector.getDescription(single);
                                String thumbnail = ExploreResultCollector.getThumbnail(single);
                                String streamUrl = ExploreResultCollector.getAudioUrl(single);
                                String downloadurl = ExploreResultCollector.getAudioUrl(single);

                                musicData.setId(id);
                                musicData.setTitle(title);
                                musicData.setDescription(description);
                                musicData.setThumbnail(thumbnail);
                                musicData.setPlayUrlGetTime(System.currentTimeMillis());
                                // Each search result gets the current time and a one-day lifetime,
                                // matching the home entries.
                                musicData.setExpireTimeInmileseconds(DateUtils.DAY_IN_MILLIS);

                                // Entries whose audio URL is empty are skipped, so a search can
                                // succeed with an empty list even when results were returned.
                                if(!StringUtils.isEmpty(streamUrl)){
                                    musicData.setPlayUri(streamUrl);
                                    musicData.setHttpPlayUri(streamUrl);
                                    musicList.add(musicData);
                                }else if(!StringUtils.isEmpty(downloadurl)){
                                    musicData.setPlayUri(downloadurl);
                                    musicData.setHttpPlayUri(downloadurl);
                                    musicList.add(musicData);
                                }

                            }
                        }

                    }else{
                        LogUtil.e("weezer_music", "getExploreHomeData reponse code = " + response.responseCode());
                    }

                    return musicList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> handleExploreSearchError(callback, e))
                .doOnSuccess(list -> handleExploreSearchSuccess(callback, list))
                .doOnTerminate(()->{});
    }

}

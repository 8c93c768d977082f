/*
 * Routes the outcome of a reactive Single to a ResultCallback, with one instance per hook. The int
 * kind fixed at construction decides three things in accept: how it casts its argument, whether it
 * logs, and whether it calls onSuccess or onError. Each kind is built for either an error hook or
 * a success hook, so the object passed in must match that kind or the cast throws
 * ClassCastException. Error kinds 3, 5, 8, 10, 12, 14, 16 and 18 also record the throwable through
 * ErrorLogger under the "weezer_music" tag, while kinds 0 and 6 only forward it.
 */
package app.music;

import io.reactivex.rxjava3.functions.Consumer;
import app.callback.ResultCallback;
import app.log.ErrorLogger;
import app.model.PlaylistPage;
import app.model.VideoStreamInfo;

import android.util.Log;

import java.util.List;

import music.tzh.zzyy.weezer.bean.YoutubeMusicData;

public final class CallbackResultConsumer implements Consumer {
    /**
     * Selects a branch of accept. MusicRequestFactory builds kinds 2 and 5 for home data and kinds
     * 8 and 9 for playlist songs.
     */
    public final int kind;
    public final ResultCallback callback;

    public CallbackResultConsumer(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Example: kind 5 with an IOException logs it and then passes it to onError, while kind 9
        // with a List passes it straight to onSuccess.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                this.callback.onError(throwable);
                return;
            case 1:
                List list = (List) obj;
                this.callback.onSuccess(list);
                return;
            case 2:
                YoutubeMusicData youtubeMusicData = (YoutubeMusicData) obj;
                this.callback.onSuccess(youtubeMusicData);
                return;
            case 3:
                Throwable throwable2 = (Throwable) obj;
                String tag = "weezer_music";
                // Here logging comes before onError, but kinds 12, 14, 16 and 18 call onError
                // first and log afterwards, so in those later kinds a callback that throws skips
                // the ErrorLogger call.
                ErrorLogger.log(tag, throwable2);
                this.callback.onError(throwable2);
                return;
            case 4:
                List list2 = (List) obj;
                this.callback.onSuccess(list2);
                return;
            case 5:
                Throwable throwable3 = (Throwable) obj;
                String tag2 = "weezer_music";
                ErrorLogger.log(tag2, throwable3);
                this.callback.onError(throwable3);
                return;
            case 6:
                Throwable throwable4 = (Throwable) obj;
                this.callback.onError(throwable4);
                return;
            case 7:
                List list3 = (List) obj;
                this.callback.onSuccess(list3);
                return;
            case 8:
                Throwable throwable5 = (Throwable) obj;
                String tag3 = "weezer_music";
                ErrorLogger.log(tag3, throwable5);
                this.callback.onError(throwable5);
                return;
            case 9:
                List list4 = (List) obj;
                this.callback.onSuccess(list4);
                return;
            case 10:
                Throwable throwable6 = (Throwable) obj;
                String tag4 = "weezer_music";
                ErrorLogger.log(tag4, throwable6);
                this.callback.onError(throwable6);
                return;
            case 11:
                List list5 = (List) obj;
                this.callback.onSuccess(list5);
                return;
            case 12:
                Throwable throwable7 = (Throwable) obj;
                String tag5 = "weezer_music";
                // This failure is written to the Android log as well as to ErrorLogger, so it is
                // recorded twice.
                Log.e(tag5, "getMusicSearchMore doOnError = " + throwable7);
                this.callback.onError(throwable7);
                ErrorLogger.log(tag5, throwable7);
                return;
            case 13:
                PlaylistPage playlistPage = (PlaylistPage) obj;
                String tag6 = "weezer_music";
                // Only a fixed message is logged; the page itself is not printed.
                Log.i(tag6, "getMusicSearchMore doOnSuccess ");
                this.callback.onSuccess(playlistPage);
                return;
            case 14:
                Throwable throwable8 = (Throwable) obj;
                String tag7 = "weezer_music";
                Log.e(tag7, "getYoutubeSearchData doOnError = " + throwable8);
                this.callback.onError(throwable8);
                ErrorLogger.log(tag7, throwable8);
                return;
            case 15:
                List list6 = (List) obj;
                String tag8 = "weezer_music";
                Log.i(tag8, "getYoutubeSearchData doOnSuccess ");
                this.callback.onSuccess(list6);
                return;
            case 16:
                Throwable throwable9 = (Throwable) obj;
                String tag9 = "weezer_music";
                Log.e(tag9, "getYoutubeVideoStreamInfo doOnError = " + throwable9);
                this.callback.onError(throwable9);
                ErrorLogger.log(tag9, throwable9);
                return;
            // Unlike the other success kinds from 13 onward, this one writes no log line before
            // handing over the stream info.
            case 17:
                VideoStreamInfo videoStreamInfo = (VideoStreamInfo) obj;
                this.callback.onSuccess(videoStreamInfo);
                return;
            case 18:
                Throwable throwable10 = (Throwable) obj;
                String tag10 = "weezer_music";
                Log.e(tag10, "getYoutubePlaylist doOnError = " + throwable10);
                this.callback.onError(throwable10);
                ErrorLogger.log(tag10, throwable10);
                return;
            // Every kind not listed above, including 19 and any negative value, lands here and
            // expects a PlaylistPage.
            default:
                PlaylistPage playlistPage2 = (PlaylistPage) obj;
                String tag11 = "weezer_music";
                Log.i(tag11, "getYoutubePlaylist doOnSuccess ");
                this.callback.onSuccess(playlistPage2);
                return;
        }

    }
}

/*
 * Assembles reactive pipelines that run a loading task on the io scheduler and deliver its result
 * on the Android main thread. Hook consumers pass success or failure on to a callback.
 * loadMusicInfo and loadPlaylistMusic return an unsubscribed Completable, so nothing runs until
 * the caller subscribes, while loadHomeData subscribes itself. Each pipeline ends in
 * onErrorComplete, so errors stop at the hooks and never reach the subscriber.
 */
package app.music;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.single.CallableSingle;
import rx.single.ScheduledOperator;
import app.callback.ResultCallback;
import app.result.ResultMapper;
import app.tasks2.TaskCallable;
import app.text.ByteStringFactory;
import app.transform.Transformer;

import android.content.Context;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicRequestFactory {
    public static Completable loadMusicInfo(MusicData musicData, ByteStringFactory callback) {
        TaskCallable taskCallable = new TaskCallable(musicData, 3);
        Single source = Single.fromCallable(taskCallable).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single observed = source.observeOn(mainScheduler);
        Transformer onError = new Transformer(10);
        // The error hook is attached before the success hook.
        Single withError = observed.doOnError(onError);
        ResultMapper onSuccess = new ResultMapper(callback, 13);
        // This hook sits downstream of the error hook, so an exception it throws skips the error
        // hook and is then absorbed by onErrorComplete.
        Single withSuccess = withError.doOnSuccess(onSuccess);
        return withSuccess.ignoreElement().onErrorComplete();
    }

    public static void loadHomeData(Context context, ResultCallback callback) {
        MusicListCallable homeCallable = new MusicListCallable(context, 0);
        Single source = new ScheduledOperator(new CallableSingle(homeCallable), Schedulers.io(), 1);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ScheduledOperator observed = new ScheduledOperator(source, mainScheduler, 0);
        CallbackResultConsumer onSuccess = new CallbackResultConsumer(callback, 2);
        // Here the error hook comes after the success hook, so an exception thrown by the success
        // consumer also reaches the error consumer. That consumer is kind 5, which logs it and
        // calls onError.
        Single withSuccess = observed.doOnSuccess(onSuccess);
        CallbackResultConsumer onError = new CallbackResultConsumer(callback, 5);
        // Because onErrorComplete comes first, the bare subscribe can run without an error
        // handler.
        Disposable task = withSuccess.doOnError(onError).ignoreElement().onErrorComplete().subscribe();
    }

    public static Completable loadPlaylistMusic(PlaylistData playlistData, ResultCallback callback) {
        PlaylistMusicCallable musicCallable = new PlaylistMusicCallable(playlistData, 0);
        Single source = Single.fromCallable(musicCallable).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single observed = source.observeOn(mainScheduler);
        // Kind 8 logs the failure through ErrorLogger and calls onError; kind 9 below hands the
        // song list to onSuccess.
        CallbackResultConsumer onError = new CallbackResultConsumer(callback, 8);
        Single withError = observed.doOnError(onError);
        CallbackResultConsumer onSuccess = new CallbackResultConsumer(callback, 9);
        Single withSuccess = withError.doOnSuccess(onSuccess);
        return withSuccess.ignoreElement().onErrorComplete();
    }

}

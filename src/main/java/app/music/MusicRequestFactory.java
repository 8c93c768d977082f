package app.music;

import app.analytics.Analytics;
import app.async.io.IoDispatcher;
import app.async.lazy.CallableSource;
import app.async.lazy.GuardedSource;
import app.async.lazy.PeekSource;
import app.async.lazy.ScheduledSource;
import app.async.main.MainThread;
import app.async.scheduler.TaskScheduler;
import rx.single.CallableSingle;
import app.async.single.PeekOperator;
import rx.single.ScheduledOperator;
import app.async.start.TaskStarter;
import app.async.task.Task;
import app.callback.ResultCallback;
import app.media.bundle.MediaHandler;
import app.result.ResultMapper;
import app.state.AppStateListener;
import app.tasks2.TaskCallable;
import app.text.ByteStringFactory;
import app.transform.Transformer;

import android.content.Context;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Each pipeline runs its callable on the IO scheduler and delivers results on the main thread.
 */
public final class MusicRequestFactory {
    /**
     * Unlike loadHomeData, this returns the assembled source instead of starting it here.
     */
    public static GuardedSource loadMusicInfo(MusicData musicData, ByteStringFactory callback) {
        TaskCallable taskCallable = new TaskCallable(musicData, 3);
        ScheduledSource source = new CallableSource(taskCallable).subscribeOn(IoDispatcher.scheduler);
        TaskScheduler mainScheduler = MainThread.scheduler();
        ScheduledSource observed = new ScheduledSource(source, mainScheduler, 0);
        Transformer onError = new Transformer(10);
        AppStateListener noOp;
        // The error hook is attached before the success hook. Analytics.noOp fills the unused slot
        // of each PeekSource.
        PeekSource withError = new PeekSource(observed, noOp = Analytics.noOp, onError);
        ResultMapper onSuccess = new ResultMapper(callback, 13);
        PeekSource withSuccess = new PeekSource(withError, onSuccess, noOp);
        MediaHandler handler = new MediaHandler(11);
        return new GuardedSource(withSuccess, handler);
    }

    public static void loadHomeData(Context context, ResultCallback callback) {
        MusicListCallable homeCallable = new MusicListCallable(context, 0);
        ScheduledOperator source = new CallableSingle(homeCallable).subscribeOn(IoDispatcher.scheduler);
        TaskScheduler mainScheduler = MainThread.scheduler();
        ScheduledOperator observed = new ScheduledOperator(source, mainScheduler, 0);
        // Kinds 2 and 5 must stay paired with the type 0 MusicListCallable: 2 casts to
        // YoutubeMusicData, and 5 logs and then forwards the error.
        CallbackResultConsumer onSuccess = new CallbackResultConsumer(callback, 2);
        PeekOperator withSuccess = new PeekOperator(observed, onSuccess, 1);
        CallbackResultConsumer onError = new CallbackResultConsumer(callback, 5);
        Task task = new PeekOperator(withSuccess, onError, 0).asTask();
        // Started at once, and nothing is returned that the caller could use to cancel it.
        new TaskStarter(16).start(task);
    }

    public static GuardedSource loadPlaylistMusic(PlaylistData playlistData, ResultCallback callback) {
        PlaylistMusicCallable musicCallable = new PlaylistMusicCallable(playlistData, 0);
        ScheduledSource source = new CallableSource(musicCallable).subscribeOn(IoDispatcher.scheduler);
        TaskScheduler mainScheduler = MainThread.scheduler();
        ScheduledSource observed = new ScheduledSource(source, mainScheduler, 0);
        // Kinds 8 and 9 match PlaylistMusicCallable kind 0: 8 logs the error, and 9 expects the
        // List it returns.
        CallbackResultConsumer onError = new CallbackResultConsumer(callback, 8);
        AppStateListener noOp;
        PeekSource withError = new PeekSource(observed, noOp = Analytics.noOp, onError);
        CallbackResultConsumer onSuccess = new CallbackResultConsumer(callback, 9);
        PeekSource withSuccess = new PeekSource(withError, onSuccess, noOp);
        MediaHandler handler = new MediaHandler(11);
        return new GuardedSource(withSuccess, handler);
    }

}

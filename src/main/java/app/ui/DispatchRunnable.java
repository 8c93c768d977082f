/*
 * Packs several unrelated deferred actions into one Runnable and picks one by kind when run()
 * executes. Each branch casts payload and arg to the types it expects, so a wrong pairing fails
 * with ClassCastException at run time, not at construction. Kinds 0 and 2 hide a loading view,
 * then show a rewarded ad or a not-ready toast. Kind 1 drains a LimitedDispatcher, 3 completes a
 * select clause, 4 registers active foreground work, 5 reports collected signals and 6 runs a
 * SerialExecutor task. Any other kind forwards foreground info for a WorkForegroundRunnable.
 */
package app.ui;

import android.view.View;
import music.tzh.zzyy.weezer.R;
import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.work.k_2;

import ads.callback.AdManager;
import ads.callback.AdStateHandler;
import ads.callback.AdViewHandler;
import ads.callback.PriorityAdLoader;
import app.async.ServiceInfo;
import app.async.VerifyBinding;
import app.music.binding.ContentBinding;
import app.coroutine.Unit;
import app.ui2.VerifyFragment;
import app.util2.AppHelpers;
import app.util2.ToastUtils;
import app.callback.MultiTypeCallback;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import coroutines.scheduling.LimitedDispatcher;

import app.media.TaskDispatcher;

import tasks.SerialExecutor;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import kotlinx.coroutines.selects.SelectClause;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlinx.coroutines.selects.SelectInstance;

import signals.SignalsCallback;

import work.foreground.ForegroundDispatcher;
import work.futures.CancelledState;
import work.futures.SettableFuture;
import work.processing.Processor;
import work.processing.WorkerWrapper;
import work.runner.ForegroundUpdater;
import work.runner.SetForegroundTask;
import work.runner.WorkForegroundRunnable;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object payload;
    /**
     * Not final because kind 1 overwrites it with each task it takes from the dispatcher.
     */
    public Object arg;

    /**
     * Takes arg first, payload third and kind last, unlike the other constructor's kind, payload,
     * arg order.
     */
    public DispatchRunnable(Object obj, boolean z, Object obj1, int type) {
        this.kind = type;
        this.payload = obj1;
        this.arg = obj;
    }

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.arg = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final j task = (j) payload;
                final ObjectAnimator animator = (ObjectAnimator) arg;
                // The loading animation is ended only when the fragment's binding exists; with a
                // null binding the method goes straight to the ad check.
                ContentBinding contentBinding = ((SettingsFragment) task.target).binding;
                if (contentBinding != null) {
                    contentBinding.actions.setVisibility(View.GONE);
                    animator.end();
                }
                final SettingsFragment fragment = ((SettingsFragment) task.target);
                // The ad is shown only when AdManager holds a loaded reward loader. Otherwise the
                // toast appears only while the fragment is attached to an activity, because
                // getString needs one.
                PriorityAdLoader loadedPrio = AdManager.getInstance().rewardAdLoader;
                if (loadedPrio != null && AdManager.getInstance().rewardAdLoader.isLoaded) {
                    final AdManager adManager = AdManager.getInstance();
                    final AdViewHandler listener = new AdViewHandler(fragment, 8);
                    short wordAmt = 0x2;
                    // The loader is read again and rechecked just before it is shown under the
                    // setting_reward_ad key, with an AdStateHandler built from the manager, the
                    // fragment handler and 2.
                    PriorityAdLoader loadedPrio2 = adManager.rewardAdLoader;
                    if (loadedPrio2 != null && loadedPrio2.isLoaded) {
                        final AdStateHandler callInstance = new AdStateHandler(adManager, listener, wordAmt);
                        loadedPrio2.showAd2("setting_reward_ad", callInstance);
                    }
                } else if (fragment.isAdded() && fragment.getActivity() != null) {
                    ToastUtils.showToast(0, fragment.getString(R.string.pages_reward_not_ready));
                }
                break;
            }
            case 1: {
                LimitedDispatcher limitedDispatcher = (LimitedDispatcher) payload;
                Runnable runnableX = (Runnable) arg;
                // i counts the tasks fetched after the first one and is never reset, so from 16 on
                // every further task triggers the yield check.
                int i = 0;
                while (true) {
                    try {
                        runnableX.run();
                    } catch (Throwable th2) {
                        // A throwing task is passed to the coroutine exception handler, so the
                        // loop goes on to the next task instead of stopping.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    runnableX = limitedDispatcher.obtainTask();
                    if (runnableX == null) {
                        break;
                    }
                    // The next task is stored in arg before the yield check, so a re-dispatched
                    // run starts with it. Example: a first task plus 19 queued ones. After the
                    // 16th runs, the 17th is fetched and i reaches 16; if a dispatch is needed,
                    // this runnable is resubmitted and later begins with the 17th.
                    arg = runnableX;
                    i++;
                    // Yield the thread back to the dispatcher after a batch of tasks.
                    if (i >= 16) {
                        CoroutineDispatcher coroutineDispatcher = limitedDispatcher.dispatcher;
                        if (coroutineDispatcher.isDispatchNeeded(limitedDispatcher)) {
                            coroutineDispatcher.dispatch(limitedDispatcher, this);
                            break;
                        }
                    }
                }
                break;
            }
            case 2: {
                // Same flow as kind 0, for a VerifyFragment: its loading layout is hidden and the
                // handler is built with 10 instead of 8.
                final MultiTypeCallback action = (MultiTypeCallback) payload;
                final ObjectAnimator animator = (ObjectAnimator) arg;
                VerifyBinding verifyBinding = ((VerifyFragment) action.getTarget()).binding;
                if (verifyBinding != null) {
                    ((LinearLayoutCompat) verifyBinding.loadingLayout).setVisibility(View.GONE);
                    animator.end();
                }
                final VerifyFragment fragment = ((VerifyFragment) action.getTarget());
                PriorityAdLoader loadedPrio = AdManager.getInstance().rewardAdLoader;
                if (loadedPrio != null && AdManager.getInstance().rewardAdLoader.isLoaded) {
                    final AdManager adManager = AdManager.getInstance();
                    final AdViewHandler listener = new AdViewHandler(fragment, 10);
                    short wordAmt = 0x2;
                    PriorityAdLoader loadedPrio2 = adManager.rewardAdLoader;
                    if (loadedPrio2 != null && loadedPrio2.isLoaded) {
                        final AdStateHandler callInstance = new AdStateHandler(adManager, listener, wordAmt);
                        loadedPrio2.showAd2("setting_reward_ad", callInstance);
                    }
                } else if (fragment.isAdded() && fragment.getActivity() != null) {
                    ToastUtils.showToast(0, fragment.getString(R.string.pages_reward_not_ready));
                }
                break;
            }
            // Offers the clause to the select instance with Unit as its result; whatever trySelect
            // returns is discarded.
            case 3:
                ((SelectImplementation) ((SelectInstance) arg)).trySelect(((SelectClause) payload), Unit.INSTANCE);
                return;
            case 4: {
                Processor processor = ((ForegroundDispatcher) payload).workManager.processor;
                String str = (String) arg;
                // arg is the work id. The foreground map is tried before the enqueued map, under
                // the processor lock. That lock is released before the dispatcher lock below is
                // taken, so the two are never held together.
                Object lock = processor.lock;
                ServiceInfo serviceInfo;
                synchronized (lock) {
                    WorkerWrapper loadTask = processor.foregroundWorkMap.get(str);
                    if (loadTask == null) {
                        loadTask = processor.enqueuedWorkMap.get(str);
                    }
                    serviceInfo = loadTask != null ? loadTask.info : null;
                }
                // Unknown, info-less or inactive work is ignored.
                if (serviceInfo != null && serviceInfo.isActive()) {
                    Object obj2 = ((ForegroundDispatcher) payload).lock;
                    // Storing by generational id, adding to the tracked set and replacing the
                    // tracker's set all happen under the dispatcher lock, so the three stay in
                    // step.
                    synchronized (obj2) {
                        ((ForegroundDispatcher) payload).workSpecById.put(AppHelpers.generationalId(serviceInfo), serviceInfo);
                        ((ForegroundDispatcher) payload).trackedWorkSpecs.add(serviceInfo);
                        ForegroundDispatcher foregroundDispatcher = (ForegroundDispatcher) payload;
                        foregroundDispatcher.constraintsTracker.replace(foregroundDispatcher.trackedWorkSpecs);
                    }
                    return;
                }
                return;
            }
            case 5: {
                // A non-empty signals map is sent as its JSON text. An empty map with no stored
                // message reports success with an empty string; otherwise the stored message
                // reports failure.
                TaskDispatcher source = (TaskDispatcher) payload;
                HashMap signals = (HashMap) source.data;
                int size = signals.size();
                SignalsCallback callback = (SignalsCallback) arg;
                if (size > 0) {
                    callback.onSignalsCollected(new JSONObject(signals).toString());
                } else {
                    String errorMsg = (String) source.extra;
                    if (errorMsg == null) {
                        callback.onSignalsCollected("");
                    } else {
                        callback.onSignalsCollectionFailed(errorMsg);
                    }
                }
                return;
            }
            case 6:
                // scheduleNext runs in finally, under the executor's lock, so the next queued task
                // is scheduled even when this one throws; the exception still propagates.
                try {
                    ((Runnable) payload).run();
                    return;
                } finally {
                    synchronized (((SerialExecutor) arg).lock) {
                        ((SerialExecutor) arg).scheduleNext();
                    }
                }
            default:
                // Nothing is done once the WorkForegroundRunnable's future is cancelled.
                if (!(((WorkForegroundRunnable) payload).future.state instanceof CancelledState)) {
                    try {
                        // A null result raises IllegalStateException, which the catch below turns
                        // into a failed future, like any other throwable from get or scheduling.
                        k_2 task3 = (k_2) ((SettableFuture) arg).get();
                        if (task3 == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((WorkForegroundRunnable) payload).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                        androidx.work.s_2.d().a(WorkForegroundRunnable.TAG, "Updating notification for " + ((WorkForegroundRunnable) payload).workSpec.workerClassName);
                        SettableFuture future = ((WorkForegroundRunnable) payload).future;
                        ForegroundUpdater updater = ((WorkForegroundRunnable) payload).foregroundUpdater;
                        Context context = ((WorkForegroundRunnable) payload).context;
                        UUID id = ((WorkForegroundRunnable) payload).worker.getId();
                        // A new future is handed to a SetForegroundTask on the updater's executor,
                        // and the outer future is set to follow it.
                        SettableFuture task2 = new SettableFuture();
                        SetForegroundTask task = new SetForegroundTask(updater, task2, id, task3, context);
                        updater.taskExecutor.execute(task);
                        future.setFuture(task2);
                    } catch (Throwable dud) {
                        ((WorkForegroundRunnable) payload).future.setException(dud);
                    }
                }
        }
    }
}

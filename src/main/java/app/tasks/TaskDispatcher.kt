/*
 * Runs one of many unrelated UI, playback, database, billing and ad jobs as a Runnable, choosing
 * the job by the integer kind passed with the target object. run casts target to the type that
 * kind expects and performs that job, so a kind paired with a target of another type fails with a
 * ClassCastException. Some jobs re-post this same instance to keep running (countdown, progress
 * polling, auto-scroll), while the invalidation-tracker job calls collectInvalidatedIds on the
 * same target. The only state is the two constructor values, so one instance can be posted again
 * and again.
 */
package app.tasks

import ads.callback.AdManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.R0_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.V0_2
import androidx.appcompat.widget.t0
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.E_2
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerScroll
import ads.scar.BannerAdLoader
import billing.BillingSetupListener
import cache.ActiveResourceCache
import cacheref.ResourceReference
import callbacks.DispatchConsumer
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.F_2
import com.android.billingclient.api.v_2
import com.bumptech.glide.c_2
import com.bumptech.glide.l_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import composehost.ComposeHostView
import configstream.ConfigStreamClient
import continuations.TaskContinuation
import download.core.DownloadRequest2
import drag.DragHelper
import androidx.media3.extractor.Extractor
import idset.IdSetBuilder
import installations.InstallationsService
import io.bidmachine.media3.exoplayer.analytics.r_2
import androidx.media3.exoplayer.upstream.Loader
import mediasource.ProgressivePeriod
import androidx.appcompat.view.menu.MenuBuilder
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity
import music.tzh.zzyy.weezer.ui.MainActivity
import music.tzh.zzyy.weezer.verify.VerifyActivity
import app.player.sheet.PlayerSheetDialog
import app.ui2.PlayerDialog
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.util.Util
import search.SearchFragment
import parser.EmptyIds
import app.music.player.PlayManager
import app.music.player.PlaybackListener
import playerbar.PlayerBarBinding
import query.VNode
import roomdb.ObserverWrapper
import roomdb.TableInvalidationTracker
import search.SearchCloseHandler
import searchhost.SearchHost
import sheet.SettleTracker
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Date

/**
 * Holds an object and a job selector; kind decides both the job and the type target must have. Any
 * kind not listed below, including a negative one, falls through to the else branch and is treated
 * as a SearchHost.
 */
class TaskDispatcher(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as BannerAdLoader).load(null)
            1 -> {
                val request = target as DownloadRequest2
                request.listener?.onCompleted(request)
            }
            2 -> {
                val adManager = target as AdManager
                adManager.loadPlayAd("play_interstitial_ad")
                // Queues startupTask again two minutes (120000 ms) after this ad load is
                // requested.
                adManager.mainHandler.postDelayed(adManager.startupTask, 120000L)
            }
            3 -> {
                val activity = target as FullNativeAdActivity
                // The counter drops before the check, so a countdown of 5 shows 4, 3, 2, 1, 0 over
                // five runs, one second apart, and the close button appears on the fifth.
                activity.countdown--
                (activity.binding.countdownText as AppCompatTextView).text = activity.countdown.toString()
                if (activity.countdown == 0) {
                    (activity.binding.timerIcon as AppCompatImageView).visibility = View.GONE
                    (activity.binding.countdownText as AppCompatTextView).visibility = View.GONE
                    (activity.binding.closeButton as AppCompatImageView).visibility = View.VISIBLE
                    activity.handler.removeCallbacks(activity.countdownRunnable)
                } else {
                    // The same instance is re-posted, so this branch keeps ticking on the
                    // activity's handler until the counter reaches 0.
                    activity.handler.postDelayed(this, 1000L)
                }
            }
            4 -> {
                val loader = target as ProgressivePeriod
                // Every sample queue is reset and any DRM session it holds is released, and its
                // references cleared so it is not released twice.
                for (queue in loader.sampleQueues) {
                    queue.reset(true)
                    queue.drmSession?.let {
                        it.release(queue.eventDispatcher)
                        queue.drmSession = null
                        queue.downstreamFormat = null
                    }
                }
                val holder = loader.extractorHolder
                (holder.v as Extractor?)?.let {
                    it.release()
                    holder.v = null
                }
                holder.w = null
            }
            5 -> {
                val pm = target as PlayManager
                if (pm.started) {
                    for (listener in pm.listeners as ArrayList<PlaybackListener>) {
                        // Buffered share of the track, in percent
                        val duration: Int
                        // The player is looked up again for each listener, so the buffered share
                        // is computed once per listener.
                        if (PlayManager.getInstance().getPlayer() != null) {
                            val player = PlayManager.getInstance().getPlayer() as ExoPlayer
                            val impl = player
                            // While an ad plays, the player's buffered position covers the playing
                            // period only; otherwise it is the content's buffered position.
                            val playbackPosition = impl.getBufferedPosition()
                            val contentDuration = impl.getDuration()
                            // If either position equals the sentinel the share is 0, and a zero
                            // duration counts as fully buffered (100). For example 30000 ms
                            // buffered of a 120000 ms track gives 30000*100/120000 = 25; values
                            // outside 0..100 are clamped.
                            duration = if (playbackPosition == -9223372036854775807L || contentDuration == -9223372036854775807L) {
                                0
                            } else if (contentDuration != 0L) {
                                Util.constrainValue((playbackPosition * 100 / contentDuration).toInt(), 0, 100)
                            } else {
                                100
                            }
                        } else {
                            duration = 0
                        }
                        val position = PlayManager.getPlaybackPosition()
                        val total = PlayManager.getDuration()
                        // Each listener type names the screen its target is; other types are
                        // skipped, and every branch does nothing while the total duration is 0,
                        // which keeps the division below from dividing by zero.
                        when (listener.type) {
                            2 -> {
                                if (total != 0L) {
                                    val binding = (listener.target as MainActivity).binding
                                    ((binding.playerBar as PlayerBarBinding).progressBar as ContentLoadingProgressBar).secondaryProgress = duration
                                    ((binding.playerBar as PlayerBarBinding).progressBar as ContentLoadingProgressBar).progress = (position * 100 / total).toInt()
                                }
                            }
                            3 -> {
                                if (total != 0L) {
                                    val screen = listener.target as PlayerSheetDialog
                                    screen.binding.progressBar.secondaryProgress = duration
                                    val bar = screen.binding.progressBar
                                    // Position as a percentage: 45000 ms of a 180000 ms track
                                    // gives 25.
                                    val progress = (position * 100 / total).toInt()
                                    bar.progress = progress
                                    screen.binding.progressBar.progress = progress
                                    // Times are passed to clockText in whole seconds, so 45000 ms
                                    // becomes 45.
                                    screen.binding.timeLabel.text = c_2.clockText((position / 1000).toInt())
                                    screen.binding.subtitleText.text = c_2.clockText((total / 1000).toInt())
                                }
                            }
                            10 -> {
                                if (total != 0L) {
                                    val binding2 = (listener.target as VerifyActivity).binding
                                    ((binding2.playerBar as PlayerBarBinding).progressBar as ContentLoadingProgressBar).secondaryProgress = duration
                                    ((binding2.playerBar as PlayerBarBinding).progressBar as ContentLoadingProgressBar).progress = (position * 100 / total).toInt()
                                }
                            }
                            13 -> {
                                if (total != 0L) {
                                    val sheet = listener.target as PlayerDialog
                                    sheet.binding.seekBar.secondaryProgress = duration
                                    val bar = sheet.binding.seekBar
                                    val progress = (position * 100 / total).toInt()
                                    bar.progress = progress
                                    sheet.binding.seekBar.progress = progress
                                    sheet.binding.positionText.text = c_2.clockText((position / 1000).toInt())
                                    sheet.binding.durationText.text = c_2.clockText((total / 1000).toInt())
                                }
                            }
                        }
                    }
                }
                // Posted even when playback has not started, so the poll keeps running each second
                // until the handler's callbacks are removed elsewhere.
                pm.mainHandler.postDelayed(pm.onPlayRunnable, 1000L)
            }
            6 -> {
                val tracker = target as SettleTracker
                // Cleared first so a new settle runnable can be posted while this one runs.
                tracker.isPosted = false
                val bottomSheetBehavior = tracker.behavior as BottomSheetBehavior<*>
                val dragHelper = tracker.dragHelper
                // While the drag helper still has motion to continue, settling is re-requested
                // toward the same target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else {
                    // When settling has finished, the target state is applied only while the sheet is settling (2).
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.state = tracker.targetState
                    }
                }
            }
            7 -> {
                // Every pending listener is told the service disconnected, in list order.
                for (listener in (target as BillingSetupListener).manager.pendingListeners as ArrayList<BillingClientStateListener>) {
                    listener.onBillingServiceDisconnected()
                }
            }
            8 -> {
                val tracker = target as TableInvalidationTracker
                // The close lock's read side is held for the whole check and query, so the
                // database cannot be closed meanwhile; the finally below unlocks it even on the
                // early return.
                val lock = tracker.database.closeLock.readLock()
                lock.lock()
                val invalidatedTables: Set<*> = try {
                    // The refresh runs only if the tracker is ready, a refresh was pending (the
                    // flag is reset atomically so only one run consumes it), and the caller is not
                    // already in a transaction.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.getOpenHelper().getWritableDatabase().inTransaction()
                    ) {
                        val db = tracker.database.getOpenHelper().getWritableDatabase()
                        // The ids are read inside a non-exclusive transaction that is always
                        // ended, and is marked successful only if the query completes.
                        db.beginTransactionNonExclusive()
                        try {
                            val ids = collectInvalidatedIds()
                            db.setTransactionSuccessful()
                            ids
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        // Nothing to do: return from run, after the finally releases the read
                        // lock.
                        return
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    // A closed or failing database yields an empty id set, so no observer is
                    // notified.
                    EmptyIds.INSTANCE
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    EmptyIds.INSTANCE
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the read lock is released, under the observers
                // map's own lock.
                if (invalidatedTables.isNotEmpty()) {
                    synchronized(tracker.observers) {
                        for (entry in tracker.observers) {
                            ((entry as Map.Entry<*, *>).value as ObserverWrapper).notifyInvalidated(invalidatedTables)
                        }
                    }
                }
            }
            9 -> {
                val cache = target as ActiveResourceCache
                // Drains the reference queue until the thread is interrupted
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued, then that reference is
                        // cleaned from the cache.
                        cache.cleanupReference((cache.referenceQueue as ReferenceQueue<*>).remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        // The interrupt status is restored and draining stops.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            10 -> {
                // The action is only run if the weak reference still holds it; the consumer
                // receives it with this instance.
                Objects.onNotNull(
                    (target as RepeatableActionScheduler).actionRef.get(),
                    DispatchConsumer(this, 5)
                )
            }
            11 -> {
                val actionBar = target as androidx.appcompat.app.J_2
                val windowCallback = actionBar.b
                val menu = actionBar.v()
                // Item-change dispatch is paused only when the menu is a MenuBuilder, and resumed
                // in the finally even if a callback throws.
                val panelMenu = if (menu is MenuBuilder) menu else null
                panelMenu?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If the window callback declines to create or to prepare the panel menu, the
                    // menu is left empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) ||
                        !windowCallback.onPreparePanel(0, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    panelMenu?.startDispatchingItemsChanged()
                }
            }
            12 -> {
                (target as t0).E = null
                (target as t0).drawableStateChanged()
            }
            13 -> (target as Toolbar).showOverflowMenu()
            14 -> {
                val autoScroller = target as androidx.core.widget.h_2
                // Works only while H is set; F marks a first frame, which resets the fields of n
                // before any scrolling.
                if (autoScroller.H) {
                    if (autoScroller.F) {
                        autoScroller.F = false
                        autoScroller.n.e = AnimationUtils.currentAnimationTimeMillis()
                        autoScroller.n.g = -1L
                        autoScroller.n.f = autoScroller.n.e
                        autoScroller.n.h = 0.5f
                    }
                    // Scrolling goes on while g is not positive or the current time has not passed
                    // g + i; otherwise H is cleared and the loop ends.
                    if (autoScroller.n.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= autoScroller.n.g + autoScroller.n.i) {
                        if (autoScroller.e()) {
                            // On the first scrolling frame the view receives a synthetic cancel
                            // event, so a touch in progress is abandoned before the content moves.
                            if (autoScroller.G) {
                                autoScroller.G = false
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val obtain: MotionEvent = MotionEvent.obtain(
                                    uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                                )
                                autoScroller.v.onTouchEvent(obtain)
                                obtain.recycle()
                            }
                            val scrollerX = autoScroller.n
                            if (scrollerX.f == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }
                            val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                            val interpolation = scrollerX.a(currentAnimationTimeMillis)
                            // -4x^2+4x peaks at 1.0 when x is 0.5 and falls to 0 at x of 0 and 1.
                            val interpolator = -4.0f * interpolation * interpolation + 4.0f * interpolation
                            val elapsed = currentAnimationTimeMillis - scrollerX.f
                            scrollerX.f = currentAnimationTimeMillis
                            // f is moved to now, so elapsed covers only the time since the
                            // previous frame: 16 ms with a factor of 1.0 and d of 2 gives a 32
                            // pixel scroll.
                            val delta = elapsed * interpolator * scrollerX.d
                            autoScroller.J.scrollListBy(delta.toInt())
                            // Posting this instance again on the next animation frame keeps the
                            // scroll going until a check above clears H.
                            autoScroller.v.postOnAnimation(this)
                        } else {
                            autoScroller.H = false
                        }
                    } else {
                        autoScroller.H = false
                    }
                }
            }
            15 -> {
                val liveData = target as E_2
                var obj: Any?
                synchronized(liveData.a) {
                    obj = liveData.f
                    liveData.f = E_2.k
                }
                liveData.h(obj)
            }
            16 -> {
                // The scroll state is set to 0 before repopulating the pager.
                ViewPagerScroll.setScrollState(target as ViewPager, 0)
                ViewPagerScroll.populate(target as ViewPager)
            }
            17 -> (target as Loader.ReleaseCallback).onLoaderReleased()
            18 -> {
                val connection = target as v_2
                val client = connection.u
                // After o is called with 0, the same capturing listener is passed both to v and to
                // a on the connection.
                client.o(0)
                val capturingListener = F_2.l
                client.v(24, 6, capturingListener)
                connection.a(capturingListener)
            }
            19 -> {
                val manager = target as l_2
                // The manager adds itself as a listener on v.
                manager.v.addListener(manager)
            }
            20 -> {
                val mediaView = target as MediaView
                // The old views and component API are dropped before a new media view API is
                // created from the stored constructor context, attached, then initialized.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            21 -> {
                // Throws if the layout has no end icon view, because of the non-null assertion.
                val view = (target as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
                // Clicking the end icon programmatically, then jumping its drawables so no
                // pressed-state animation is left showing.
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            22 -> {
                val screen = target as PlayerSheetDialog
                val currentBinding = screen.binding
                currentBinding?.let {
                    // Marquee plus focus lets the current time text scroll if it overflows;
                    // nothing happens when the binding is null.
                    currentBinding.currentTimeText.ellipsize = TextUtils.TruncateAt.MARQUEE
                    screen.binding.currentTimeText.requestFocus()
                }
            }
            // Sets the drag helper's state to 0.
            23 -> (target as DragHelper).setDragState(0)
            24 -> {
                val hostView = target as ComposeHostView
                // Removing any other pending post of this instance leaves at most one simulated
                // event queued.
                hostView.removeCallbacks(this)
                val motionEvent = hostView.previousMotionEvent
                if (motionEvent != null) {
                    // For a mouse, two masked actions end the stream; for other tools only a lift
                    // does, and no event is resent after those.
                    val isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = motionEvent.actionMasked
                    val shouldSend = if (isMouse) {
                        actionMasked != 10 && actionMasked != MotionEvent.ACTION_UP
                    } else {
                        actionMasked != MotionEvent.ACTION_UP
                    }
                    if (shouldSend) {
                        // Hover actions are resent as one simulated action and all others as
                        // another, using the last event time.
                        val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != 9) 2 else 7
                        hostView.sendSimulatedEvent(motionEvent, action, hostView.lastEventTime, false)
                    }
                }
            }
            25 -> {
                val client = target as ConfigStreamClient
                if (client.canConnect()) {
                    val backoff = client.metadataStore.getBackoffMetadata()
                    // While the stored backoff end time is still in the future, connecting is put
                    // off and retried later.
                    if (Date(client.clock.currentTimeMillis()).before(backoff.backoffEndTime)) {
                        client.retryLater()
                    } else {
                        val installations = client.installations as InstallationsService
                        val idTask = installations.requestId()
                        val tokenTask = installations.requestToken()
                        // Id and token are requested together; the continuation runs once both
                        // tasks complete, whether they succeeded or failed, and a final step runs
                        // on the client's executor after that.
                        val bothDone = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = TaskContinuation(client, idTask, tokenTask, 16)
                        val executor = client.executor
                        val task = bothDone.continueWithTask(executor, continuation)
                        Tasks.whenAllComplete(task).continueWith(executor, r_2(11, client, task))
                    }
                }
            }
            26 -> {
                val panel = (target as V0_2).b as SearchFragment
                val inputMethodManager = panel.inputMethodManager
                val editText = panel.binding.seventh as AppCompatEditText
                // Each search branch below reaches the same fragment through a different holder
                // and hides or shows the keyboard for its text field.
                inputMethodManager.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
            }
            27 -> {
                val panel = (target as R0_2).b as SearchFragment
                val inputMethodManager = panel.inputMethodManager
                val editText = panel.binding.seventh as AppCompatEditText
                // Unlike the neighbouring branches, this one shows the keyboard instead of hiding
                // it.
                inputMethodManager.showSoftInput(editText, 0)
            }
            28 -> {
                val panel = (target as SearchCloseHandler).panel
                val inputMethodManager = panel.inputMethodManager
                val editText = panel.binding.seventh as AppCompatEditText
                inputMethodManager.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
            }
            else -> {
                val panel = (target as SearchHost).panel as SearchFragment
                val inputMethodManager = panel.inputMethodManager
                val editText = panel.binding.seventh as AppCompatEditText
                inputMethodManager.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
            }
        }
    }

    /**
     * Reads the invalidated table ids for the tracker, and must run inside the transaction that
     * run opens for it.
     */
    fun collectInvalidatedIds(): IdSetBuilder {
        val tracker = target as TableInvalidationTracker
        val collectedIds = IdSetBuilder()
        (tracker.database.query(VNode("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")) as Cursor).use { cursor ->
            while (cursor.moveToNext()) {
                collectedIds.add(cursor.getInt(0))
            }
        }
        val collectedIds2 = collectedIds.build()
        // A reference is released on the auto-closer only when at least one id was found, and a
        // missing auto-closer then throws.
        if (collectedIds2.backing.isNotEmpty()) {
            if (tracker.autoCloser == null) {
                throw IllegalStateException("Required value was null.")
            }
            val closer = tracker.autoCloser ?: throw IllegalArgumentException("Required value was null.")
            closer.releaseReference()
        }
        return collectedIds2
    }
}

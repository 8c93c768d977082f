/*
 * Routes a view's layout-change callback to one of several jobs, chosen by kind, each of which
 * casts the single target to the type it expects. Popup branches move a showing popup when the
 * view's size changes. Carousel branches recompute whether content fits and post follow-up tasks
 * to run after this callback. One branch restarts a coroutine job on each change, and the rest
 * forward every argument to a static call.
 */
package app.ui.layout

import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.Job as TaskHandle
import kotlinx.coroutines.Job as TaskHandleImpl
import app.concurrent.TaskLauncher
import kotlinx.coroutines.CoroutineScope as TaskScope
import billing.BillingConnector
import app.dispatch.ViewRunnable

import carousel.CarouselLayoutManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.F_2

import io.bidmachine.media3.ui.PlayerControlView

class LayoutChangeDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnLayoutChangeListener {

  override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    when (kind) {
      0 -> {
        val w = target as PopupAnchorView
        // Only a size change counts: a move from left 0 to 10 with right 100 to 110 keeps the
        // width, so the popup is left alone.
        if (!(right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
          val popup = w.popupWindow
          if (popup.isShowing) {
            w.refresh()

            // The popup is refreshed before its size is read. With an anchor 1000 wide, a popup
            // 300 wide and an offset of 16, x is 684 and y is minus the popup height minus 16. The
            // final -1 arguments keep the popup's width and height.
            val x = w.width - popup.width - w.popupOffset
            val y = -popup.height - w.popupOffset
            popup.update(view, x, y, -1, -1)
          }
        }
      }

      1 -> {
        val w = target as CarouselState
        val p = w.host as PopupAnchorView

        // The content fits when the inner width exceeds both the start view's width and the two
        // spacers combined, and the inner height exceeds the start height plus twice the end
        // height. Example: inner 400 by 300, start 350 wide and 100 high, spacers 200, end 80 high
        // fits (300 > 260). With an end height of 120 it would need 340 and turns compact.
        val parentInnerWidth = p.width - p.paddingLeft - p.paddingRight
        val parentInnerHeight = p.height - p.paddingBottom - p.paddingTop

        val a = w.startView
        val a_pureWidth = CarouselState.measureWidth(a) - if (a != null) a.paddingLeft + a.paddingRight else 0
        val a_pureHeight = (if (a == null) 0 else {
          var h = a.height
          val params = a.layoutParams
          if (params is ViewGroup.MarginLayoutParams) h += params.topMargin + params.bottomMargin
          h
        }) - if (a != null) a.paddingTop + a.paddingBottom else 0
        val s_requiredWidth = CarouselState.measureWidth(w.startSpacer) + CarouselState.measureWidth(w.endSpacer)

        val b = w.endView
        val b_height = if (b == null) 0 else {
          var h = b.height
          val params = b.layoutParams
          if (params is ViewGroup.MarginLayoutParams) h += params.topMargin + params.bottomMargin
          h
        }

        val isSufficientWidth = parentInnerWidth > Math.max(a_pureWidth, s_requiredWidth)
        val one_ok = isSufficientWidth && parentInnerHeight > a_pureHeight + b_height * 2
        // The update task is posted only when the compact flag flips, and the width task only
        // while the view is not compact.
        if (w.isCompact != !one_ok) {
          w.isCompact = !one_ok
          view.post(CarouselUpdateTask(w, 1))
        }

        val hasChanged = right - left != oldRight - oldLeft
        if (!w.isCompact && hasChanged) view.post(CarouselUpdateTask(w, 2))
      }

      2 -> {
        val w = target as CarouselLayoutManager

        // Any bound change, a pure move included, posts the runnable.
        val hasChanged = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom
        if (hasChanged) view.post(ViewRunnable(w, 18))
      }

      3 -> {
        val w = target as androidx.media3.ui.n_2
        // Same size check and repositioning as kind 0, on a different target type.
        if (!(right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
          val popup = w.D
          if (popup.isShowing) {
            w.p()

            val x = w.width - popup.width - w.E
            val y = -popup.height - w.E
            popup.update(view, x, y, -1, -1)
          }
        }
      }

      4 -> {
        // Same fit test and flag handling as kind 1, with this host type and its own task class.
        val w = target as CarouselState
        val p = w.host as androidx.media3.ui.n_2

        val parentInnerWidth = p.width - p.paddingLeft - p.paddingRight
        val parentInnerHeight = p.height - p.paddingBottom - p.paddingTop

        val a = w.startView
        val a_pureWidth = CarouselState.measureWidth(a) - if (a != null) a.paddingLeft + a.paddingRight else 0
        val a_pureHeight = (if (a == null) 0 else { var h = a.height; val params = a.layoutParams; if (params is ViewGroup.MarginLayoutParams) h += params.topMargin + params.bottomMargin; h }) - if (a != null) a.paddingTop + a.paddingBottom else 0
        val s_requiredWidth = CarouselState.measureWidth(w.startSpacer) + CarouselState.measureWidth(w.endSpacer)

        val b = w.endView
        val b_height = if (b == null) 0 else { var h = b.height; val params = b.layoutParams; if (params is ViewGroup.MarginLayoutParams) h += params.topMargin + params.bottomMargin; h }

        val one_ok = parentInnerWidth > Math.max(a_pureWidth, s_requiredWidth) && parentInnerHeight > a_pureHeight + b_height * 2
        if (w.isCompact != !one_ok) {
          w.isCompact = !one_ok
          view.post(androidx.media3.ui.o_2(w, 1))
        }

        val hasChanged = right - left != oldRight - oldLeft
        if (!w.isCompact && hasChanged) view.post(androidx.media3.ui.o_2(w, 2))
      }

      5 -> {
        val w = target as BillingConnector
        // Cancel the pending task before starting a new one for the new bounds
        val previous: TaskHandle? = w.queryListener as TaskHandleImpl?
        previous?.cancel(null)
        // Storing the new handle lets the next layout change cancel this job, so only the job for
        // the latest bounds keeps running.
        val task = F_2(w, left, top, right, bottom, null)
        w.queryListener = TaskLauncher.launch(w.disconnectListener as TaskScope, null, 0, task, 3)
      }

      // Forwards every argument unchanged; the else branch does the same for the remaining target
      // type.
      6 -> PlayerControlView.c(target as PlayerControlView?, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
      else -> io.bidmachine.media3.ui.j.g(target as io.bidmachine.media3.ui.j?, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
  }
}

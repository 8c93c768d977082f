/*
 * Android Handler whose message handling is chosen once by mode. With mode 1 it takes the task
 * result carried in the message object. For what code 1, it hands the first result value to the
 * task's listener as a cancellation or a completed load, depending on a flag read from the task.
 * It then counts down the task's latch so threads waiting on it can continue.
 */
package app.music.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.loader.content.h_2;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import music.tzh.zzyy.weezer.bean.DownloadingInfo;
import music.tzh.zzyy.weezer.download.DownloadService;

public final class TaskHandler extends Handler {

   public final int mode;

   public TaskHandler(Looper looper, int mode) {
      super(looper);
      this.mode = mode;
   }

   @Override
   public final void handleMessage(Message message) {
      switch (mode) {
         case 0:
            super.handleMessage(message);
            Iterator iterator = DownloadService.pendingList.iterator();
            if (!iterator.hasNext()) {
               return;
            }

            if (iterator.next() == null) {
               DownloadingInfo downloadingInfo = (DownloadingInfo)message.getData().getParcelable("Downloading_Object");
               throw null;
            }

            throw new ClassCastException();
         default:
            h_2 taskResult = (h_2)message.obj;
            int what = message.what;
            if (what == 1) {
               androidx.loader.content.a_2 task = taskResult.a;
               Object data = taskResult.b[0];
               // Deliver the result (or the cancellation) and release anyone waiting on the task.
               if (task.w.get()) {
                  CountDownLatch latch = task.y;
                  // The count-down sits in finally, so waiting threads are released even when the
                  // callback throws.
                  try {
                     task.A.dispatchOnCancelled(task, data);
                  } finally {
                     latch.countDown();
                  }
               } else {
                  CountDownLatch latch = task.y;
                  try {
                     task.A.dispatchOnLoadComplete(task, data);
                  } finally {
                     latch.countDown();
                  }
               }
               // This field is written after both branches, whichever callback ran.
               task.v = 3;
            } else if (what == 2) {
               taskResult.a.getClass();
            }

      }
   }
}

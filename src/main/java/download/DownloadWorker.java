package download;

import android.os.Process;

import app.ads.core.AdDispatcher;
import download.core.DownloadRequest2;
import download.core.RequestTracker;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * One worker thread of the download manager: takes requests from the shared priority queue, one at
 * a time, and runs them through its tracker. Setting quit and interrupting stops it.
 */
public final class DownloadWorker extends Thread {
    public final PriorityBlockingQueue queue;
    public final RequestTracker tracker;
    public volatile boolean quit = false;

    public DownloadWorker(PriorityBlockingQueue queue, AdDispatcher delivery) {
        this.queue = queue;
        this.tracker = new RequestTracker(delivery);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            DownloadRequest2 request;
            try {
                request = (DownloadRequest2) queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    tracker.timer.cancel();
                    return;
                }
                continue;
            }
            request.startTime = System.currentTimeMillis();
            tracker.track(request, request.uri.toString());
        }
    }
}

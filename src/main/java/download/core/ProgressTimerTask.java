/*
 * Timer task that, on each firing, passes its request and that request's URI string to
 * RequestTracker.track.
 */
package download.core;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final RequestTracker listener;
    public final DownloadRequest2 request;

    public ProgressTimerTask(RequestTracker requestTracker, DownloadRequest2 downloadRequest) {
        this.listener = requestTracker;
        this.request = downloadRequest;
    }

    @Override
    public final void run() {
        RequestTracker requestTracker = this.listener;
        DownloadRequest2 downloadRequest = this.request;
        // The URI is turned into a string again on every firing.
        requestTracker.track(downloadRequest, downloadRequest.uri.toString());
    }
}

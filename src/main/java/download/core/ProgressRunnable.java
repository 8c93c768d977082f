/*
 * Holds one progress snapshot and, when run, forwards it to the request's listener. The listener
 * is read at run time, not at construction.
 */
package download.core;

public final class ProgressRunnable implements Runnable {
    public final DownloadRequest2 request;
  
    public final long total;
    public final long downloaded;

   
    public final int status;

  

    public ProgressRunnable(DownloadRequest2 request, long downloaded, long total, int status) {
        this.request = request;
        this.downloaded = downloaded;
        this.total = total;
        this.status = status;
    }

    @Override
    public final void run() {
        DownloadRequest2 request = this.request;
        // A listener cleared or swapped after this task was created is honoured: null means the
        // snapshot is dropped.
        DownloadListener listener = request.listener;
        if (listener != null) {
            listener.onProgress(request, this.downloaded, this.total, this.status);
        }
    }
}

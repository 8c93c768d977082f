/*
 * Callbacks a download request's listener gets for completion, progress and errors.
 */
package download.core;

public interface DownloadListener {

    void onCompleted(DownloadRequest2 request);

    void onProgress(DownloadRequest2 request, long downloaded, long total, int status);

    void onError(DownloadRequest2 request, int code, String message);
}

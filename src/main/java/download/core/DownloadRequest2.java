/*
 * Describes one HTTP or HTTPS download: its URI, headers, listener, sink and scheduling fields.
 * The constructor rejects any other scheme. compareTo orders by encoded priority and then by
 * sequence. detach removes the request from its queue's active set while holding that set's lock.
 */
package download.core;

import android.net.Uri;
import android.support.v4.media.a_2;

import enums.ParcelEnumMapper;
import queue.AdContainer;
import storage.FileSink;

import java.util.HashMap;
import java.util.HashSet;

public final class DownloadRequest2 implements Comparable {
    public AdContainer queue;
    public Object tag;
    public DownloadListener listener;
    public Uri destination;
    public boolean notified = false;
    public FileSink sink;
    public boolean cancelled = false;
    public boolean enabled = true;
    public int sequence;
    public final HashMap headers;

    public int priority = 2;
    public long startTime;
    public final Uri uri;

    public DownloadRequest2(Uri uri) {
        // Throws NullPointerException on a null uri before the scheme is read.
        uri.getClass();
        String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException(a_2.i(uri, "Can only download HTTP/HTTPS URIs: "));
        }
        this.headers = new HashMap<>();
        this.uri = uri;
    }

    public final void detach() {
        // Requires queue to be set; a null queue throws here, while a null set is just skipped.
        HashSet items = (HashSet) this.queue.activeRequests;
        if (items != null) {
            synchronized (items) {
                ((HashSet) this.queue.activeRequests).remove(this);
            }
        }
    }

    // Orders by priority first, then by sequence number.
    @Override
    public final int compareTo(Object obj) {
        DownloadRequest2 downloadRequest = (DownloadRequest2) obj;
        int i = this.priority;
        int i2 = downloadRequest.priority;
        // Returns encode(other) minus encode(this), so the larger encoded priority sorts first;
        // with equal priorities, sequence 3 against 7 gives -4 and the lower sequence comes first.
        return i == i2 ? this.sequence - downloadRequest.sequence : ParcelEnumMapper.encode(i2) - ParcelEnumMapper.encode(i);
    }
}

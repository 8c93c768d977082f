/*
 * Moves queueInputBuffer calls off the caller's thread onto a handler thread that start sets up
 * lazily and that shutdown stops.
 */
package codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

/** Queues input buffers to a codec from its own thread. */
public final class CodecInputQueue {
    public final MediaCodec codec;
    public final HandlerThread thread;
    private Handler handler;

    public CodecInputQueue(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    /** Starts the queueing thread. */
    public synchronized void start() {
        // handler doubles as the started flag, so repeated start calls create the Handler only
        // once.
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    /** Queues one filled input buffer on the queueing thread. */
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        // Calls start first, so queueing before an explicit start still sets up the thread.
        start();
        // The lambda captures the arguments, and the codec receives them later on the queue's
        // thread, in posting order.
        handler.post(() -> codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
    }

    /** Stops the queueing thread. */
    public synchronized void shutdown() {
        if (handler != null) {
            // quit drops messages still waiting, so buffers posted but not yet run never reach the
            // codec.
            thread.quit();
            handler = null;
        }
    }
}

/*
 * Owns a MediaCodec together with its callback thread and its input queue, and ties their
 * lifetimes together: initialize brings all three up and release takes them down once.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** Drives a MediaCodec whose input goes through inputQueue; callbackThread is the thread kept for its callbacks. */
public final class AsyncCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final CodecInputQueue inputQueue;
    /** Told of rendered frames; may be null. */
    public final Object controller;
    private boolean released;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecInputQueue inputQueue, Object controller) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.inputQueue = inputQueue;
        this.controller = controller;
    }

    /** Starts the threads, configures the codec with format, surface, crypto and flags, and starts it. */
    public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        // The callback thread starts before configure and the input queue before codec.start, so
        // codec.start is the last step.
        adapter.callbackThread.start();
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.inputQueue.start();
        adapter.codec.start();
    }

    /** Stops the input queue and the callback thread and releases the codec; later calls do nothing. */
    public void release() {
        // The flag makes release idempotent: a second call returns before touching anything.
        if (released) {
            return;
        }
        released = true;
        // codec.release sits in the finally block, so the codec is freed even if stopping the
        // queue or the thread throws.
        try {
            inputQueue.shutdown();
            callbackThread.quit();
        } finally {
            codec.release();
        }
    }
}

/*
 * Shares one RandomAccessFile among the streams opened from it. A ReentrantLock guards the closed
 * flag and openStreamCount, and actual file I/O is serialized separately on this object's monitor.
 * Each opening method checks closed and counts the new stream inside the same locked section, so
 * close cannot slip in between the check and the increment. close only marks the handle closed the
 * first time and closes the file right away only when no streams are counted at that moment. Every
 * operation after close throws IllegalStateException("closed").
 */
package app.okio;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();
    public int openStreamCount;
    public boolean closed;

    /**
     * With readWrite false, flush is refused with IllegalStateException.
     */
    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
    }
    public static FileHandleSource newSource(FileHandle fileHandle) {
        ReentrantLock fileHandleLock = fileHandle.lock;
        fileHandleLock.lock();
        try {
            if (!fileHandle.closed) {
                fileHandle.openStreamCount++;
                return new FileHandleSource(fileHandle);
            }
            throw new IllegalStateException("closed");
        } finally {
            fileHandleLock.unlock();
        }
    }
    @Override
    public final void close() {
        ReentrantLock fileHandleLock = this.lock;
        fileHandleLock.lock();
        int streamCount;
        try {
            // A repeated close returns here without touching the file.
            if (this.closed) {
                return;
            }
            this.closed = true;
            streamCount = this.openStreamCount;
        } finally {
            fileHandleLock.unlock();
        }
        // While streams are still counted, the file is left open here.
        if (streamCount != 0) {
            return;
        }
        // The monitor, not the ReentrantLock, serializes file access, so the lock is held only for
        // the flag checks.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // close() declares no exception, so the failure is rethrown unchecked
                throw sneakyThrow(e);
            }
        }
    }
    public final long size() throws IOException {
        ReentrantLock fileHandleLock = this.lock;
        fileHandleLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            fileHandleLock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }

    /**
     * Opens a stream at the given byte position and counts it in openStreamCount, just like
     * newSource.
     */
    public final FileHandleSink sourceAt(long position) {
        ReentrantLock fileHandleLock = this.lock;
        fileHandleLock.lock();
        try {
            if (!this.closed) {
                this.openStreamCount++;
                return new FileHandleSink(this, position);
            }
            throw new IllegalStateException("closed");
        } finally {
            fileHandleLock.unlock();
        }
    }
    public final void flush() throws IOException {
        // A read-only handle is rejected before the closed check.
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock fileHandleLock = this.lock;
        fileHandleLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            fileHandleLock.unlock();
        }
        synchronized (this) {
            // getFD().sync() forces buffered file contents down to the storage device.
            this.file.getFD().sync();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

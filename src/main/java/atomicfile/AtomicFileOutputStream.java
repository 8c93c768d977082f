/*
 * Makes closing a file write it durably: close flushes, syncs the descriptor to storage, and only
 * then closes.
 */
package atomicfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The stream app.async.DispatchHolder.startWrite hands out for the new base file (its backup was
 * set aside first): closing it flushes and syncs the file to disk before the descriptor is released,
 * so a completed write survives a crash. kind is the R8 group selector the caller passes (always 1).
 */
public final class AtomicFileOutputStream extends FileOutputStream {
    public final int kind;
    /**
     * Makes close idempotent: a second call returns before any flush or sync.
     */
    private boolean closed;

    public AtomicFileOutputStream(File file, int kind) throws FileNotFoundException {
        super(file);
        this.kind = kind;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before the sync, so if the sync throws, a repeated close does nothing; the finally
        // block still releases the descriptor.
        closed = true;
        flush();
        try {
            getFD().sync();
        } finally {
            super.close();
        }
    }
}

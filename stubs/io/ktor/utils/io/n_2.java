// Stand-in for a ktor-io channel internal (shrunk name io.ktor.utils.io.n_2): a byte write channel over an OutputStream.
package io.ktor.utils.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class n_2 implements u_2 {
    private final OutputStream out;
    public boolean closed;
    public Throwable closedCause;

    public n_2(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] buffer, int offset, int length) {
        if (closed) throw new IllegalStateException("Channel is closed");
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean a(Throwable cause) {
        if (closed) return false;
        closed = true;
        closedCause = cause;
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }
}

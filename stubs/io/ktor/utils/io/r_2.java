// Stand-in for a ktor-io channel internal (shrunk name io.ktor.utils.io.r_2): a byte read channel over an InputStream.
package io.ktor.utils.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class r_2 {
    private final InputStream input;

    public r_2(InputStream input) {
        this.input = input;
    }

    /** Reads up to length bytes; -1 at the end. */
    public int read(byte[] buffer, int offset, int length) {
        try {
            return input.read(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

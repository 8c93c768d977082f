// Stand-in for a ktor-io channel internal (shrunk name io.ktor.utils.io.u_2): a channel that can be closed with an optional cause.
package io.ktor.utils.io;

public interface u_2 {
    /** Closes the channel; false when it was already closed. */
    boolean a(Throwable cause);
}

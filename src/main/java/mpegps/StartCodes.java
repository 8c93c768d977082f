/*
 * Big-endian word reader for spotting program-stream start codes in a byte array.
 */
package mpegps;

/** Start codes of an MPEG program stream. */
public final class StartCodes {
    private StartCodes() {
    }

    /** The big-endian 32-bit word at position of data, e.g. 0x000001BA (442) for a pack header. */
    public static int peekIntAt(byte[] data, int position) {
        // Masking with 0xFF stops negative bytes from sign-extending; position+3 must lie inside
        // data.
        return (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}

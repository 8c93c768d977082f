/*
 * Peeks at MPEG-2 pack headers to pull out the 33-bit clock base without consuming any bytes.
 */
package mpegps;

import androidx.media3.common.util.ParsableByteArray;

/** Reads the system clock reference of an MPEG-2 pack header. */
public final class ScrParser {
    /** Returned when no clock can be read. */
    public static final long NONE = -9223372036854775807L;

    private ScrParser() {
    }

    /**
     * Reads the SCR base (33 bits) from the pack header that starts at the buffer's position, just after
     * the start code; the position is left unchanged. NONE when fewer than 9 bytes remain or the
     * marker bits are wrong.
     */
    public static long readScr(ParsableByteArray buffer) {
        int start = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return NONE;
        }
        byte[] b = new byte[9];
        buffer.readBytes(b, 0, b.length);
        // Rewinding keeps this a peek: the caller's parser still starts at the header.
        buffer.setPosition(start);
        // Rejects the header unless b0 starts with the MPEG-2 '01' bits and every marker bit,
        // including the two after the mux rate, is set.
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04
                || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return NONE;
        }
        // Joins 3+2+8+5+2+8+5 bits around the markers; b0=0x44, b1=0, b2=0x04, b3=0, b4=0x0C gives
        // 1, counted in 90 kHz units.
        return (((b[0] & 0x38L) >> 3) << 30)
                | ((b[0] & 0x03L) << 28)
                | ((b[1] & 0xFFL) << 20)
                | (((b[2] & 0xF8L) >> 3) << 15)
                | ((b[2] & 0x03L) << 13)
                | ((b[3] & 0xFFL) << 5)
                | ((b[4] & 0xF8L) >> 3);
    }
}

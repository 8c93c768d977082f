// Stand-in for an ad SDK's repackaged ExoPlayer 2 ParsableBitArray (shrunk name D2.g_2): b the bytes, r() seek, i() read bits, u() skip bits.
package D2;

public class g_2 {
    public byte[] b;
    private int bitPosition;

    public g_2(byte[] data, int limit, int kind, byte unused) {
        this.b = data;
    }

    public void r(int position) {
        bitPosition = position * 8;
    }

    public int i(int numBits) {
        int value = 0;
        for (int k = 0; k < numBits; k++, bitPosition++) {
            value = (value << 1) | ((b[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void u(int numBits) {
        bitPosition += numBits;
    }
}

// Stand-in for an ad SDK's repackaged ExoPlayer 2 ParsableByteArray (shrunk name M6.r_2).
package M6;

public class r_2 {
    public byte[] data;
    public int position;
    public int limit;

    public r_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int t() {
        return data[position++] & 0xff;
    }

    public void F(int bytes) {
        position += bytes;
    }

    public int a() {
        return limit - position;
    }

    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}

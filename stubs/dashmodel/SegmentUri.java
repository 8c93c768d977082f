// Stand-in for media3's DASH RangedUri (invented name dashmodel.SegmentUri): a segment's address and byte range.
package dashmodel;

public class SegmentUri {
    public final String reference;
    public final long start;
    public final long length;

    public SegmentUri(String reference, long start, long length) {
        this.reference = reference;
        this.start = start;
        this.length = length;
    }
}

// Stand-in for media3's DashSegmentIndex (invented name dash.SegmentIndex; the DASH module is not on the class path): where a representation's segments are and how long they last.
package dash;

import dashmodel.SegmentUri;

public interface SegmentIndex {
    long getSegmentCount(long periodDurationUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getFirstSegmentNum();

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getTimeUs(long segmentNum);

    SegmentUri getSegmentUrl(long segmentNum);

    boolean isExplicit();
}

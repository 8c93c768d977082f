// Stand-in for the BidMachine SDK's VideoPlayerActivity; a() is its lazily built player value.
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {
    public Object player;

    public static Object a(VideoPlayerActivity activity) {
        return activity.player;
    }
}

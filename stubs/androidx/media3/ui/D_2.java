// Stand-in for media3-ui's TrackSelectionView row tag (R8 name D_2): the row's track group (a) and track index in it (b).
package androidx.media3.ui;

import media.TrackGroupInfo;

public class D_2 {
    public final TrackGroupInfo a;
    public final int b;

    public D_2(TrackGroupInfo a, int b) {
        this.a = a;
        this.b = b;
    }
}

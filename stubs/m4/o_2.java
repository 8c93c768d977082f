// Stand-in for an internal of the Moloco SDK's renderer (a Compose internal pointer event, shrunk name m4.o_2): the changes by pointer and the event they came from.
package m4;

import java.util.Map;

public class o_2 {
    public final Map<Object, Object> n;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2 u;

    public o_2(Map<Object, Object> n, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2 u) {
        this.n = n;
        this.u = u;
    }
}

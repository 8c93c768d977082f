// Stand-in for an ad SDK's repackaged ExoPlayer 2 TsExtractor (shrunk name i6.v_2): e the readers by PID, k the count of PMTs.
package i6;

import android.util.SparseArray;

public class v_2 {
    public final SparseArray<t_2> e = new SparseArray<>();
    public int k;
}

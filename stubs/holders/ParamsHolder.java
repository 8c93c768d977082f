// Stand-in for a data-transport clock (invented name holders.ParamsHolder, kind-numbered by R8): kind 1 is the uptime
// clock, any other kind the wall clock.
package holders;

import android.os.SystemClock;

public class ParamsHolder {
    public final int kind;

    public ParamsHolder(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 1 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}

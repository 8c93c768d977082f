// Stand-in for Unity SCAR adapter's error handler (com.unity3d.scar.adapter.common, obfuscated c_2): told of SCAR errors.
package com.unity3d.scar.adapter.common;

import android.util.Log;

public class c_2 {
    public void handleError(a_2 error) {
        Log.e("scar", "SCAR error " + error);
    }
}

// Stand-in for InMobi's InMobiNative: the SDK can't run here, so it has no primary view to give.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class InMobiNative {
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        // Always null; InMobi gives the loaded ad's view.
        return null;
    }
}

// Stand-in for Material's CollapsingTextHelper (shrunk name com.google.android.material.internal.b_2): m sets the collapsed typeface (true when it changed), i recalculates.
package com.google.android.material.internal;

import android.graphics.Typeface;

public class b_2 {
    public Typeface collapsedTypeface;
    public int recalculations;

    public boolean m(Typeface typeface) {
        if (collapsedTypeface == typeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /**
     * Only counts calls, unlike CollapsingTextHelper, which lays out and redraws the text.
     */
    public void i(boolean force) {
        recalculations++;
    }
}

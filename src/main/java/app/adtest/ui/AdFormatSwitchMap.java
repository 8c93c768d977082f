/*
 * Maps each AdFormat ordinal to a small case number, 1 for BANNER and 2 for NATIVE, so a switch
 * can branch on the enum; every other format's slot stays 0.
 */
package app.adtest.ui;

import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat = new int[AdFormat.values().length];

    static {
        // A constant missing from AdFormat at run time throws NoSuchFieldError here, and that slot
        // is simply left at 0.
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat[AdFormat.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

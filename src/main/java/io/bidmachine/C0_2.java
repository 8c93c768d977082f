/*
 * Maps each ViewAdObject.MeasureMode ordinal to a case number, Direct to 1 and Wrap to 2; a
 * constant missing at run time is skipped and its slot stays 0.
 */
package io.bidmachine;

public abstract class C0_2 {
    static final int[] $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode = new int[ViewAdObject.MeasureMode.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Direct.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Wrap.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

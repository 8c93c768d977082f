// Stand-in for Material's MaterialCalendar under its shrunk names (R8 name p_2): z is the selector shown (1 day grid, 2 year list) and d switches it.
package com.google.android.material.datepicker;

public class p_2 {
    public int z = 1;

    /**
     * Only records the selector, unlike MaterialCalendar, which also swaps the visible views.
     */
    public void d(int selector) {
        z = selector;
    }
}

// Stand-in for Material's UtcDates (shrunk name E_2; the real one is package-private): f() is today's UTC calendar.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class E_2 {
    private E_2() {
    }

    public static Calendar f() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}

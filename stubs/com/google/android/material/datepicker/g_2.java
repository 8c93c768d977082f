// Stand-in for Material's date text watcher internals (shrunk name g_2; the real one is package-private): n the text field, v the date format, a() the invalid-date hook.
package com.google.android.material.datepicker;

import java.text.DateFormat;

public class g_2 {
    public com.google.android.material.textfield.TextInputLayout n;
    public DateFormat v;
    public Runnable onInvalid;

    public void a() {
        if (onInvalid != null) {
            onInvalid.run();
        }
    }
}

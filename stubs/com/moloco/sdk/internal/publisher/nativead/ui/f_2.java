// Stand-in for a Moloco SDK native ad container view (obfuscated com.moloco.sdk.internal.publisher.nativead.ui.f_2).
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }
}

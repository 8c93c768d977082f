// Stand-in for the Facebook SDK's com.facebook.login.CustomTabLoginMethodHandler (login is not available here).
package com.facebook.login;

import android.os.Parcel;

public class CustomTabLoginMethodHandler {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public CustomTabLoginMethodHandler(Parcel source) {
        // Reads nothing from the parcel, unlike the SDK's handler, which restores its state from
        // it.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

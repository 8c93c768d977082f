// Stand-in for the Facebook SDK's com.facebook.AuthenticationToken (login is not available here).
package com.facebook;

import android.os.Parcel;

public class AuthenticationToken {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public AuthenticationToken(Parcel source) {
        // Reads nothing from the parcel, unlike the SDK, which reads the token's fields.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

// Stand-in for the Facebook SDK's com.facebook.AccessToken (login is not available here).
package com.facebook;

import android.os.Parcel;

public class AccessToken {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public AccessToken(Parcel source) {
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

// Stand-in for Facebook Audience Network's com.facebook.ads.internal.util.parcelable.WrappedParcelable (the ad SDK is not available here).
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public WrappedParcelable(Parcel source) {
        // Reads nothing from the parcel, unlike the SDK's class, which reads the wrapped data.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

// Stand-in for the Facebook SDK's com.facebook.share.internal.ShareFeedContent (sharing is not available here).
package com.facebook.share.internal;

import android.os.Parcel;

public class ShareFeedContent {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public ShareFeedContent(Parcel source) {
        // Reads nothing from the parcel, unlike the SDK's content, which restores its fields from
        // it.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

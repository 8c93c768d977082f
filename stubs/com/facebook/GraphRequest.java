// Stand-in for the Facebook SDK's com.facebook.GraphRequest (Graph API calls are not available here): only the parcelable resource holder.
package com.facebook;

import android.os.Parcel;

public class GraphRequest {
    public static final class ParcelableResourceWithMimeType<T> {
        public final String mimeType;

        public ParcelableResourceWithMimeType(Parcel source) {
            // Only the mime type is read; the SDK also reads the resource that follows it.
            this.mimeType = source.readString();
        }
    }
}

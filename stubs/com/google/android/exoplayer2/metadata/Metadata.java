// Stand-in for ExoPlayer 2's Parcelable Metadata (media3 1.11.1's Metadata is no longer Parcelable; library internal of app.media.bundle.MediaHandler).
package com.google.android.exoplayer2.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public final class Metadata implements Parcelable {
    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            Parcelable[] entries = in.readParcelableArray(Metadata.class.getClassLoader());
            return new Metadata(in.readLong(), entries == null ? new Parcelable[0] : entries);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public final long presentationTimeUs;
    /**
     * Any Parcelable is accepted as an entry here, unlike ExoPlayer, where the entries are
     * Metadata.Entry objects.
     */
    public final Parcelable[] entries;

    public Metadata(long presentationTimeUs, Parcelable[] entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(entries, flags);
        dest.writeLong(presentationTimeUs);
    }
}

/*
 * Carries a status code, a name, a start time and two byte counters, and writes them into an
 * Android Parcel whose reading side is handled by a MultiParcelableCreator.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadingInfo implements Parcelable {

    public int status;

    public long totalBytes;

    public long downloadedBytes;

    public long startTime;

    public String name;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order name, downloaded, total, start time, status is the layout; the reader must
        // take the same types in this same order, since a Parcel carries no field names.
        dest.writeString(this.name);
        dest.writeLong(this.downloadedBytes);
        dest.writeLong(this.totalBytes);
        dest.writeLong(this.startTime);
        dest.writeInt(this.status);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<DownloadingInfo> CREATOR = new MultiParcelableCreator(3);
}

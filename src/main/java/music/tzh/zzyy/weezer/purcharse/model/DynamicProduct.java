/*
 * A Parcelable pair of product id and display name. The constructor reads it from a parcel in the
 * same order writeToParcel writes it, id first and then name, and the two methods must stay in
 * step.
 */
package music.tzh.zzyy.weezer.purcharse.model;

import app.parcel.MultiParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicProduct implements Parcelable {
    public static final Creator<DynamicProduct> CREATOR = new MultiParcelableCreator(18);

    public final String productId;

    public final String productName;

    public DynamicProduct(Parcel parcel) {
        this.productId = parcel.readString();
        this.productName = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.productId);
        parcel.writeString(this.productName);
    }
}

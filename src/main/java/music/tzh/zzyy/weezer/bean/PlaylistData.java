/*
 * Holds an id, name, description, cover URL, a sort order and a sync state, and writes them to a
 * Parcel that a MultiParcelableCreator reads back. The static mapOrderCode turns a small order
 * code into another int and touches no instance state.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import enums.ParcelEnumMapper;

public class PlaylistData implements Parcelable {
    public Long id;
    public String name;
    public String description;
    public String coverUrl;
    public int sortOrder;
    public int syncState;

    /**
     * syncState always starts at 0 here, whatever the other arguments are.
     */
    public PlaylistData(Long id, String name, String description, String coverUrl, int sortOrder) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.coverUrl = coverUrl;
        this.sortOrder = sortOrder;
        this.syncState = 0;
    }

    /**
     * Maps an order code to its type value; unknown codes map to 4.
     */
    public static int mapOrderCode(int code) {
        // Codes 2 and 4 both return 4, the same as the default, so mapOrderCode(2),
        // mapOrderCode(4) and mapOrderCode(9) all give 4 and the input cannot be recovered from
        // the result; mapOrderCode(0) gives 3.
        switch (code) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 6;
            case 4:
                return 4;
            case 5:
                return 2;
        }
        return 4;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the Long, so a null id survives the round trip,
        // which writeLong could not carry.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.coverUrl);
        // A sortOrder of 0 is written as -1; any other value goes through
        // ParcelEnumMapper.ordinal, and the reader must reverse exactly this encoding.
        dest.writeInt(this.sortOrder == 0 ? -1 : ParcelEnumMapper.ordinal(this.sortOrder));
        dest.writeInt(this.syncState);
    }

    public static final Creator<PlaylistData> CREATOR = new MultiParcelableCreator(6);

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves id and the strings null and both ints at 0.
     */
    public PlaylistData() {}
}

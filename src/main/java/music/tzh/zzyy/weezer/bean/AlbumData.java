/*
 * Adds two strings to MusicData's parcel; the read side, split between the Parcel constructor and
 * the shared creator, must follow the same order.
 */
package music.tzh.zzyy.weezer.bean;

import android.os.Parcel;

import app.parcel.MultiParcelableCreator;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * A music item that opens a page (album, playlist): a MusicData plus the browse params needed to open it and a
 * display name. Parceled as MusicData's layout, then params, then name.
 */
public class AlbumData extends MusicData {
    public String params;
    public String name;

    public AlbumData() {
        super();
    }

    /** Reads MusicData's fields and params; name is read after this by the creator. */
    public AlbumData(Parcel in) {
        super(in);
        // Stops after params and the creator then reads name, so any new field must go after both,
        // on the write and on the read side.
        this.params = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.params);
        dest.writeString(this.name);
    }

    public static final Creator<AlbumData> CREATOR = new MultiParcelableCreator(2);
}

/*
 * Groups a name, a path, a cover path and a list of MusicData songs, and writes all four to a
 * Parcel that a MultiParcelableCreator reads back.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public class LocalMusicSet implements Parcelable {
    public String name;
    public String path;
    public String coverPath;
    public List<MusicData> songs;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.coverPath);
        // writeTypedList writes -1 for a null list, so the reader must accept a null songs list;
        // each MusicData is written through its own writeToParcel layout.
        dest.writeTypedList(this.songs);
    }

    public static final Creator<LocalMusicSet> CREATOR = new MultiParcelableCreator(4);
}

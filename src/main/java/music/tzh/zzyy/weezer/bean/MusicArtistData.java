/*
 * Holds a name, id, thumbnail, description and a list of YoutubeMusicData songs, and writes
 * everything except description into a Parcel that a MultiParcelableCreator reads back.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MusicArtistData implements Parcelable {
    public String name;
    public String id;
    public String thumbnail;
    public ArrayList<YoutubeMusicData> songs;
    public String description;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.thumbnail);
        // A null songs list is written as length -1; otherwise each YoutubeMusicData follows a
        // presence marker and is written through its own writeToParcel.
        dest.writeTypedList(this.songs);
    }

    public static final Creator<MusicArtistData> CREATOR = new MultiParcelableCreator(5);
}

/*
 * Carries an album page as a Parcelable; the write order here must match the read order in the
 * shared creator.
 */
package music.tzh.zzyy.weezer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.MultiParcelableCreator;
import media.MusicType;

/**
 * An album page: title, subtitle line, artist, cover and its tracks (MusicData). Parceled as id, title, artistName,
 * thumbnail, tracks and the type's ordinal (-1 for none); subtitle is not parceled.
 */
public class YoutubeMusicAlbumData implements Parcelable {
    public String id;
    public String title;
    public String subtitle;
    public String artistName;
    public String thumbnail;
    public ArrayList tracks;
    public MusicType type;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.artistName);
        dest.writeString(this.thumbnail);
        // Elements must be Parcelable; a null list is written as length -1.
        dest.writeTypedList(this.tracks);
        // The ordinal ties the parcel to MusicType's constant order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    public static final Creator<YoutubeMusicAlbumData> CREATOR = new MultiParcelableCreator(7);
}

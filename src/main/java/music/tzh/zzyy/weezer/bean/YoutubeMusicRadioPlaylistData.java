/*
 * Holds an id, title, description, thumbnail, a list of MusicData tracks and three further
 * strings. It writes five of them to a Parcel that a MultiParcelableCreator reads back;
 * continuation, playlistId and params are not written.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class YoutubeMusicRadioPlaylistData implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String thumbnail;

    public ArrayList<MusicData> tracks;
    public String continuation;
    public String playlistId;
    public String params;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeTypedList(this.tracks);
        // description is written after the track list rather than in declaration order, so the
        // reader must take it last.
        dest.writeString(this.description);
    }

    public static final Creator<YoutubeMusicRadioPlaylistData> CREATOR = new MultiParcelableCreator(10);
}

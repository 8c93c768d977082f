/*
 * Holds a music item's id, title, artist, thumbnail, duration, album and URL, an optional list of
 * MusicData tracks, a MusicType and several display fields, and writes part of them to a Parcel
 * that a MultiParcelableCreator reads back. Only id through url, tracks, type, sortMode,
 * isExplicit and version are written. radioInfo, browseId, description, moreText, params,
 * itemsPerColumn and viewType never enter the parcel.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import media.MusicType;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

import android.os.Parcel;
import android.os.Parcelable;

import app.callback.HomeItemAdapter;

import java.util.List;

import enums.ParcelEnumMapper;

/**
 * 音乐数据类。
 */
public class YoutubeMusicData implements Parcelable {
    public String id;
    public String title;
    public String artistName;
    public String thumbnail;
    public String duration;
    public String albumName;
    public String url;
    public List<MusicData> tracks;
    public HomeItemAdapter radioInfo;
    public MusicType type;
    public int sortMode;
    public int version;

    public boolean isExplicit;
    public String browseId;
    public String description;
    public String moreText;
    public String params;
    public Integer itemsPerColumn;
    public int viewType;

    /**
     * version is 1 here and stays 0 with the int constructor; either value is carried as the final
     * int of the parcel.
     */
    public YoutubeMusicData() {
        version = 1;
    }

    // Leaves version at 0.
    public YoutubeMusicData(int i) {}

    // parcel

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
        dest.writeString(this.duration);
        dest.writeString(this.albumName);
        dest.writeString(this.url);
        // A null tracks list is written as length -1, and each MusicData is written through its
        // own writeToParcel.
        dest.writeTypedList(this.tracks);
        // A null type becomes -1 and any other its ordinal, so the constant order of MusicType is
        // part of this layout.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // sortMode 0 is encoded as -1; other values pass through ParcelEnumMapper.ordinal, which
        // the reader must undo.
        dest.writeInt(this.sortMode == 0 ? -1 : ParcelEnumMapper.ordinal(this.sortMode));
        dest.writeByte(this.isExplicit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.version);
    }

    public static final Creator<YoutubeMusicData> CREATOR = new MultiParcelableCreator(8);
}

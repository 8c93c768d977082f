/*
 * Carries a search result's text fields, url, a list of MusicData results, a MusicType, sort mode,
 * explicit flag and version, and writes them to a Parcel that a MultiParcelableCreator reads back.
 * Its layout matches the one YoutubeMusicData writes field for field, with radioInfo appended as
 * one extra string at the end.
 */
package music.tzh.zzyy.weezer.bean;

import app.parcel.MultiParcelableCreator;

import media.MusicType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

import enums.ParcelEnumMapper;

/**
 * 搜索结果数据类。
 */
public class YoutubeSearchData implements Parcelable {
    public String id;
    public String title;
    public String artistName;
    public String thumbnail;
    public String duration;
    public String albumName;
    public String url;
    public ArrayList<MusicData> results;
    public String radioInfo;
    public int sortMode;
    public int version;

    public boolean isExplicit;
    public MusicType type;

    /**
     * version starts at 1 here and stays 0 with the int constructor; either way it is written just
     * before radioInfo.
     */
    public YoutubeSearchData() {
        version = 1;
    }

    // Leaves version at 0.
    public YoutubeSearchData(int i) {}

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
        // A null results list is written as length -1, and each MusicData is written through its
        // own writeToParcel.
        dest.writeTypedList(this.results);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // sortMode 0 is encoded as -1; other values pass through ParcelEnumMapper.ordinal, as in
        // YoutubeMusicData.
        dest.writeInt(this.sortMode == 0 ? -1 : ParcelEnumMapper.ordinal(this.sortMode));
        dest.writeByte(this.isExplicit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.version);
        // radioInfo comes after version, so the reader must take one more string after the
        // sequence shared with YoutubeMusicData.
        dest.writeString(this.radioInfo);
    }

    public static final Creator<YoutubeSearchData> CREATOR = new MultiParcelableCreator(11);
}

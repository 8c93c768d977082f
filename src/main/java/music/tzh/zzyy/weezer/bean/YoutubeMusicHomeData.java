/*
 * Carries one home-feed page across a Parcel; the shared creator must read items and title in the
 * order they are written here.
 */
package music.tzh.zzyy.weezer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.MultiParcelableCreator;

/**
 * One page of the home feed: its shelves (YoutubeMusicData) in items, and the continuation token of the next page
 * (empty or null on the last page). Parceled as items, then title; the token is not parceled.
 */
public class YoutubeMusicHomeData implements Parcelable {
    public ArrayList items;
    public String title;
    public String continuation;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeList tags each shelf with its type, so every element must be of a type a Parcel can
        // write, such as a Parcelable.
        dest.writeList(this.items);
        dest.writeString(this.title);
    }

    public static final Creator<YoutubeMusicHomeData> CREATOR = new MultiParcelableCreator(9);
}

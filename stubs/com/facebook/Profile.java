// Stand-in for the Facebook SDK's com.facebook.Profile (login is not available here).
package com.facebook;

import android.os.Parcel;

import org.json.JSONObject;

public class Profile {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public Profile(Parcel source) {
        // Reads nothing from the parcel, unlike the SDK, which reads the profile's fields.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from; -1 for a profile read from JSON. */
    public final int dataPosition;
    public String id;
    public String name;

    /** A profile from its cached JSON form; a profile needs an id. */
    public Profile(JSONObject json) throws org.json.JSONException {
        this.dataPosition = -1;
        this.id = json.getString("id");
        this.name = json.optString("name", null);
    }
}

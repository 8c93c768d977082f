// Stand-in for androidx.navigation's NavBackStackEntryState (navigation-runtime is not on the class path; the app builds no navigation graph).
package androidx.navigation;

import android.os.Parcel;

public class NavBackStackEntryState {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public NavBackStackEntryState(Parcel source) {
        // Reads nothing from the parcel, unlike the library, which reads the entry's id,
        // destination, arguments and saved state.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from. */
    public final int dataPosition;
}

// Stand-in for Material Components' com.google.android.material.badge.BadgeState (a newer Material than the 1.4.0 on the class path): only the saved State with the fields the parcel creator fills, under the names the shrunk code uses.
package com.google.android.material.badge;

import java.util.Locale;

public final class BadgeState {
    /**
     * Unlike Material's State, which is Parcelable, this one cannot be written to or read from a
     * parcel.
     */
    public static final class State {
        public int n;
        public Integer u, v, w, x, y, z, A;
        public int B;
        public String C;
        public int D, E, F;
        public Locale G;
        public String H, I;
        public int J;
        public Integer L, N, O, P, Q, R, S, T, U, V;
        public Boolean M;
        public Boolean W;
        /** The badge resource the state was made for. */
        public final int badgeResId;

        public State(int badgeResId) {
            this.badgeResId = badgeResId;
        }
    }
}

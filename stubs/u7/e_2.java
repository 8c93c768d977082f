// Stand-in for Firebase's FirebaseApp (shrunk name u7.e_2): a is its application context, d() its persistence key.
package u7;

import android.content.Context;

public class e_2 {
    public final Context a;
    public final String name;

    public e_2(Context a, String name) {
        this.a = a;
        this.name = name;
    }

    /** Checks the app was not deleted; apps are never deleted here. */
    public void a() {
    }

    /**
     * FirebaseApp's key also encodes the app id.
     */
    public String d() {
        return name;
    }
}

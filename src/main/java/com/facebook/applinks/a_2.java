package com.facebook.applinks;

/**
 * R8-merged app class placed in the Facebook package (not a Facebook SDK class). Built with
 * (root, first, second, flag, kind) it is a view-binding holder: SplashActi's binding (kind 12:
 * the ConstraintLayout root in u_3, the ContentLoadingProgressBar in v, the TextView in w) and the
 * header holders that other screens read u_3 / v / w from. Other roles of the merged class are added
 * by the areas whose callers need them.
 */
public class a_2 {
    public final int kind;
    public Object u_3;
    public Object v;
    public Object w;
    public boolean x;

    public a_2(Object root, Object first, Object second, boolean flag, int kind) {
        this.u_3 = root;
        this.v = first;
        this.w = second;
        this.x = flag;
        this.kind = kind;
    }

    /**
     * The album page's play actions (album.AlbumDetailFragment): the included row in u_3, the shuffle button
     * (id 2131363530) in v and the play-all button (id 2131363513) in w.
     */
    public static a_2 d(android.view.View view) {
        int id = 2131363530;
        android.view.View shuffle = app.util2.AppHelpers.findViewByIdDeep(id, view);
        if (shuffle != null) {
            id = 2131363513;
            android.view.View play = app.util2.AppHelpers.findViewByIdDeep(id, view);
            if (play != null) {
                return new a_2(view, shuffle, play, false, 18);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Immutable holder for up to ten view slots, plus an optional add button and a kind number. The
 * public ten-slot constructor fills the slots and leaves addButton null and kind 0. The two
 * shorter constructors fill only the root, and optionally the add button, through a private
 * constructor that assigns every field. All slots are typed Object, so readers cast them to the
 * type they expect.
 */
package views;

import android.view.View;

/**
 * A ten-slot view holder: the layout root and nine views or nested holders in the order the binder found them.
 * search.SearchFragment builds one for its screen (back text, empty state, loading animation, network panel,
 * clear-text button, search field, history panel, result tabs, suggestions) and one for the result tabs (filter bar,
 * first tab, its indicator and text, second tab, its indicator and text, first list, second list). The playlist pages
 * also use it for an included row: app.playlist.PlaylistSubFragment's empty-playlist row (root and its add button)
 * and app.playlist.PlaylistSongsFragment's empty row (root only).
 */
public final class LayoutBinding {
    public final View root;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object addButton;
    /**
     * 0 for the ten-slot form; the other two constructors take it from the caller.
     */
    public final int kind;

    /**
     * Assigns the fields itself rather than going through the private constructor; both paths
     * assign every final field exactly once.
     */
    public LayoutBinding(View root, Object second, Object third, Object fourth, Object fifth, Object sixth,
                         Object seventh, Object eighth, Object ninth, Object tenth) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.addButton = null;
        this.kind = 0;
    }

    /**
     * The boolean argument is not stored; slots two to ten are left null.
     */
    public LayoutBinding(View root, boolean unused, Object addButton, int kind) {
        this(root, null, null, null, null, null, null, null, null, null, addButton, kind);
    }

    /**
     * Root-only form: every slot and addButton is null.
     */
    public LayoutBinding(View root, int kind) {
        this(root, null, null, null, null, null, null, null, null, null, null, kind);
    }

    /**
     * Shared target of the two shorter constructors.
     */
    private LayoutBinding(View root, Object second, Object third, Object fourth, Object fifth, Object sixth,
                          Object seventh, Object eighth, Object ninth, Object tenth, Object addButton, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.addButton = addButton;
        this.kind = kind;
    }
}

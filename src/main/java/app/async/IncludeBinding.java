/*
 * Wraps the root of the included permission row. The button is looked up from the root on each
 * call instead of being stored.
 */
package app.async;

import android.view.View;

/**
 * The included media-permission row of the playlist pages (permission_layout): app.playlist.PlaylistSubFragment and
 * PlaylistSongsFragment show or hide its root while the audio permission is missing.
 */
public final class IncludeBinding {
    public final View root;

    private IncludeBinding(View root) {
        this.root = root;
    }

    /** The row's button that asks for the permission again (request_premission); null when the row has none. */
    public View requestButton() {
        return root.findViewById(music.tzh.zzyy.weezer.R.id.request_premission);
    }

    public static IncludeBinding bind(View view) {
        // A null root fails here with a NullPointerException naming rootView, rather than later
        // when requestButton dereferences it.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeBinding(view);
    }
}

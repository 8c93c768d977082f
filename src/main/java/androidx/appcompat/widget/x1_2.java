/*
 * Holds seven views of one layout in untyped fields, so callers cast each field to its real class.
 * The static g inflates the menu layout, checks that every required child exists and only then
 * builds the holder.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import music.tzh.zzyy.weezer.R;

/**
 * R8-merged app view binding placed in the appcompat package (not an appcompat class): seven view
 * slots n, u … z filled in constructor order. g(inflater) binds the song / playlist menu sheet
 * (layout dialog_local_more): n the root, u the close row, v the delete row, w the cover, x the
 * subtitle, y the title, z the rename row. PlaylistSongsFragment builds it with its own views.
 */
public final class x1_2 {
    public final Object n;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;
    public final Object z;

    public x1_2(Object n, Object u, Object v, Object w, Object x, Object y, Object z) {
        this.n = n;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static x1_2 g(LayoutInflater inflater) {
        // Inflating with a null parent and no attach returns an unattached root, which the caller
        // must place in a window or dialog itself.
        View view = inflater.inflate(R.layout.dialog_local_more, null, false);
        int[] required = {R.id.close_layout, R.id.delete_layout, R.id.music_icon, R.id.music_subtitle, R.id.music_title, R.id.rename_layout};
        // All six ids are checked before the holder is built, so a layout missing one fails at
        // once with that resource's name instead of leaving a null field.
        for (int id : required) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The root is cast to ConstraintLayout, so a layout with any other root class throws
        // ClassCastException here.
        return new x1_2((ConstraintLayout) view, view.findViewById(R.id.close_layout), view.findViewById(R.id.delete_layout),
                view.findViewById(R.id.music_icon), view.findViewById(R.id.music_subtitle), view.findViewById(R.id.music_title),
                view.findViewById(R.id.rename_layout));
    }
}

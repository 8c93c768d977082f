/*
 * Inflates the compact item menu and wraps its root and six required child views. inflate checks
 * every required id before building the binding, so a layout missing one fails at once with a
 * NullPointerException naming that id. The children are stored as plain Objects, so callers cast
 * them to their view types.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import music.tzh.zzyy.weezer.R;

/**
 * View binding of the compact item menu (layout dialog_verify_more) that MusicDialogs.showItemMenu
 * shows: the song's cover, title and subtitle, the details row (playRow), the delete row
 * (actionRow, locked by MoreMenuClickListener mode 0 while its confirmation is up) and the close row
 * (deleteRow).
 */
public final class MenuBinding {
    public final ConstraintLayout root;
    public final Object imageView;
    public final Object titleView;
    public final Object subtitleView;
    public final Object playRow;
    public final Object actionRow;
    public final Object deleteRow;

    public MenuBinding(ConstraintLayout root, Object imageView, Object titleView, Object subtitleView, Object playRow, Object actionRow, Object deleteRow) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.playRow = playRow;
        this.actionRow = actionRow;
        this.deleteRow = deleteRow;
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container.
        View view = inflater.inflate(R.layout.dialog_verify_more, null, false);
        // This order matches the constructor's parameters after root: cover, title, subtitle, then
        // the details, delete and close rows.
        int[] required = {R.id.music_icon, R.id.music_title, R.id.music_subtitle, R.id.detail_layout, R.id.delete_layout, R.id.close_layout};
        for (int id : required) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each view is looked up again after the check. The root is cast to ConstraintLayout, so
        // the layout's root must be one.
        return new MenuBinding((ConstraintLayout) view, view.findViewById(R.id.music_icon), view.findViewById(R.id.music_title),
                view.findViewById(R.id.music_subtitle), view.findViewById(R.id.detail_layout), view.findViewById(R.id.delete_layout),
                view.findViewById(R.id.close_layout));
    }
}

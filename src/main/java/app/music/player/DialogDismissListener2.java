/*
 * Shared by several click listeners: each passes itself and a case number, and onDismiss casts the
 * listener back to the type that case expects.
 */
package app.music.player;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.x1_2;
import app.menu.MenuBinding;

// Makes the menu row that opened a dialog clickable again once that dialog is dismissed.
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final View.OnClickListener listener;
    public final int mode;

    public DialogDismissListener2(View.OnClickListener onClickListener, int i) {
        this.mode = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Case number and listener type must match, or a ClassCastException is thrown. Cases 0 and
        // 1 are AddToPlaylistClickListener (row9, row3), 2 is PlaylistRemoveClickListener (row8),
        // and 3 and 5 are SongActionClickListener in its two holder forms. Case 4 is
        // PlaylistAddClickListener, 6 is MoreMenuClickListener's actionRow, 7 is
        // SongMenuClickListener's row9, and any other value is its row3.
        switch (this.mode) {
            case 0:
                ((AddToPlaylistClickListener) this.listener).holder.row9.setClickable(true);
                return;
            case 1:
                ((AddToPlaylistClickListener) this.listener).holder.row3.setClickable(true);
                return;
            case 2:
                ((PlaylistRemoveClickListener) this.listener).holder.row8.setClickable(true);
                return;
            case 3:
                ((LinearLayoutCompat) ((x1_2) ((SongActionClickListener) this.listener).holder).z).setClickable(true);
                return;
            case 4:
                ((LinearLayoutCompat) ((PlaylistAddClickListener) this.listener).holder.v).setClickable(true);
                return;
            case 5:
                ((LinearLayoutCompat) ((MenuBinding) ((SongActionClickListener) this.listener).holder).actionRow).setClickable(true);
                return;
            case 6:
                ((LinearLayoutCompat) ((MenuBinding) ((MoreMenuClickListener) this.listener).anchor).actionRow).setClickable(true);
                return;
            case 7:
                ((SongMenuClickListener) this.listener).holder.row9.setClickable(true);
                return;
            default:
                ((SongMenuClickListener) this.listener).holder.row3.setClickable(true);
                return;
        }
    }
}

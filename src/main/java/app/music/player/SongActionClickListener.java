/*
 * Handles a song-menu row in one of two modes fixed by the constructor. Mode 0 opens the rename
 * dialog and toggles the holder's z view. Mode 1, built with a MenuBinding, asks to confirm
 * deletion with a ConfirmActions callback. Either way the tapped view is disabled first, and
 * DialogDismissListener2 case 3 or 5 re-enables it when the new dialog closes. The menu sheet is
 * dismissed right after.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.x1_2;
import app.actions.ConfirmActions;
import base.BaseAdapter;
import app.menu.MenuBinding;
import app.dialog.ConfirmListener;
import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SongActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * An Object because its type depends on mode: the first constructor stores the binding whose z
     * view is toggled, the second a MenuBinding.
     */
    public final Object holder;
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;
    public final int position;
    public final BaseAdapter queue;

    public SongActionClickListener(x1_2 binding, Context context, MusicData musicData, BaseAdapter baseAdapter, int i, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.mode = 0;
        this.holder = binding;
        this.context = context;
        this.musicData = musicData;
        this.queue = baseAdapter;
        this.position = i;
        this.dialog = expandedBottomSheetDialog;
    }

    public SongActionClickListener(MenuBinding menuBinding, Context context, MusicData musicData, BaseAdapter baseAdapter, int i, ConfirmListener menuOptions, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.mode = 1;
        this.holder = menuBinding;
        this.context = context;
        this.musicData = musicData;
        this.queue = baseAdapter;
        this.position = i;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Only 0 selects rename; any other value, as set by the MenuBinding constructor, takes the
        // delete branch.
        if (i == 0) {
            ((LinearLayoutCompat) ((x1_2) this.holder).z).setClickable(false);
            MusicDialogs.showRenameDialog(this.context, this.musicData, this.queue, this.position).setOnDismissListener(new DialogDismissListener2(this, 3));
            this.dialog.dismiss();
        } else {
            ((LinearLayoutCompat) ((MenuBinding) this.holder).actionRow).setClickable(false);
            Context context = this.context;
            // DialogDismissListener2 case 5 casts holder to MenuBinding, matching this mode, and
            // re-enables the same actionRow.
            DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete), new ConfirmActions(this, 18)).setOnDismissListener(new DialogDismissListener2(this, 5));
            this.dialog.dismiss();
        }
    }
}

/*
 * Asks the user to confirm deleting a song, locking the view that opened the prompt until it
 * closes. The tapped holder view is disabled and a text dialog with an AsyncActions callback (code
 * 15) is shown. DialogDismissListener2 case 4 re-enables that view on dismiss, and the menu sheet
 * is dismissed.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.x1_2;
import base.BaseAdapter;
import app.async.AsyncActions;
import app.dialog.ConfirmListener;
import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class PlaylistAddClickListener implements View.OnClickListener {
    public final boolean flag;
    public final Context context;
    public final x1_2 holder;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;
    public final ConfirmListener owner;
    public final int position;
    public final BaseAdapter queue;

    public PlaylistAddClickListener(x1_2 binding, Context context, MusicData musicData, boolean flag, BaseAdapter baseAdapter, int i, ConfirmListener confirmListener, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.holder = binding;
        this.context = context;
        this.musicData = musicData;
        this.flag = flag;
        this.queue = baseAdapter;
        this.position = i;
        this.owner = confirmListener;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayoutCompat) this.holder.v).setClickable(false);
        // Case 4 of DialogDismissListener2 casts the listener back to this class and reads
        // holder.v, so the view disabled above is the one re-enabled.
        Context context = this.context;
        DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete_song), new AsyncActions(this, 15)).setOnDismissListener(new DialogDismissListener2(this, 4));
        this.dialog.dismiss();
    }
}

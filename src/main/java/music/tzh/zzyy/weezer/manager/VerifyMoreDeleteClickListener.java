/*
 * Handles the delete row of the verify menu. It locks the row, opens a confirmation handled by
 * VerifyMoreDeleteConfirmListener, and closes the menu at once. No adapter or position is kept.
 * The confirm step only forwards to the caller's listener, which must do any removal itself.
 */
package music.tzh.zzyy.weezer.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogOfflineMoreBinding;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

public class VerifyMoreDeleteClickListener implements View.OnClickListener
{
    final public DialogOfflineMoreBinding binding;
    final public Context context;
    public final MusicData data;
    final public  DialogClickListener listener;
    public final MybottomSheetDialog dialog;

    public VerifyMoreDeleteClickListener(DialogOfflineMoreBinding binding, Context context, MusicData data, DialogClickListener listener, MybottomSheetDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        binding.deleteLayout.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.playlist_song_delete_hint), new VerifyMoreDeleteConfirmListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.deleteLayout.setClickable(true);
            }
        });
        // This closes the menu sheet field. The row is re-enabled when the confirm dialog is
        // dismissed.
        dialog.dismiss();
    }
}

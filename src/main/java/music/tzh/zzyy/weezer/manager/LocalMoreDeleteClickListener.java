/*
 * Handles the delete row of the local-song menu. It locks the row, opens a DialogManager delete
 * confirmation whose result goes to LocalMoreDeleteConfirmListener, and closes the menu at once.
 * The final public fields hold everything the confirm step needs after the menu is gone. The
 * confirm listener reads them through the reference to this object it receives.
 */
package music.tzh.zzyy.weezer.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogLocalMoreBinding;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

public class LocalMoreDeleteClickListener implements View.OnClickListener { final public DialogLocalMoreBinding binding;
    final public Context context;
    public final MusicData data;
    final public boolean removeFromAdapter;
    final public BaseAdapter adapter;
    final public int position;
    final public  DialogClickListener listener;
    public final MybottomSheetDialog dialog;

    public LocalMoreDeleteClickListener(DialogLocalMoreBinding binding, Context context, MusicData data, boolean removeFromAdapter, BaseAdapter adapter, int position, DialogClickListener listener, MybottomSheetDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.data = data;
        this.removeFromAdapter = removeFromAdapter;
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        binding.deleteLayout.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_delete_hint), new LocalMoreDeleteConfirmListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.deleteLayout.setClickable(true);
            }
        });
        // Here dialog is the field, meaning the menu sheet. Inside the dismiss listener above, the
        // same name is the confirm dialog parameter. The row becomes clickable again when the
        // confirm dialog closes, whether the user confirmed or cancelled.
        dialog.dismiss();
    }
}

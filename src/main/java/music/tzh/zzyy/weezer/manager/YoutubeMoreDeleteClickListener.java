/*
 * Handles the delete row of the general-list menu. It locks the row, opens a delete confirmation
 * handled by YoutubeMoreDeleteConfirmListener, and closes the menu at once. The fields keep data,
 * the adapter and the row index captured when the menu opened, so the confirm step can remove that
 * row later.
 */
package music.tzh.zzyy.weezer.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogYoutubeMoreBinding;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

public class YoutubeMoreDeleteClickListener implements View.OnClickListener

{ final public DialogYoutubeMoreBinding binding;
    final public Context context;
    final public MusicData data;
    final public BaseAdapter adapter;
    final public int position;
    final public MybottomSheetDialog dialog;

    public YoutubeMoreDeleteClickListener(DialogYoutubeMoreBinding binding, Context context, MusicData data, BaseAdapter adapter, int position, MybottomSheetDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.data = data;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        binding.deleteLayout.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_delete_hint), new YoutubeMoreDeleteConfirmListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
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

/*
 * Handles the two entries of a playlist menu sheet: kind 0 renames the playlist, and any other
 * kind asks to delete it. Both close the menu first. Renaming builds a bottom sheet with a text
 * field and reads the stored playlist row. It wires the character limit watcher, close button,
 * confirm button and dismiss handler to that sheet. Deleting shows a confirm dialog whose
 * confirmation runs DeletePlaylistAction.
 */
package app.playlist;

import app.util2.ScreenMetrics;
import app.music.player.CharLimitWatcher;
import app.music.player.DialogHelper;
import app.music.player.OutsideTouchCancelListener;
import app.music.player.RenameConfirmListener;
import app.music.player.SoftInputDismissListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.AdContainer;
import app.callback.MultiTypeCallback;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.tasks.DeferredTask;
import app.ui3.ExpandedBottomSheetDialog;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;

public final class PlaylistMenuClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final PlaylistSubFragment fragment;
    public final ExpandedBottomSheetDialog dialog;

    public PlaylistMenuClickListener(PlaylistSubFragment fragment, ExpandedBottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                PlaylistSubFragment fragment = this.fragment;
                Context context = fragment.getContext();
                PlaylistData playlistData = fragment.playlist;
                AppCompatTextView titleView = fragment.binding.headerDescription;
                MultiTypeCallback renameCallback = new MultiTypeCallback(this, 16);
                BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
                // This is Context.INPUT_METHOD_SERVICE. It may be null, and in that case only the
                // delayed task below is skipped.
                InputMethodManager systemService = (InputMethodManager) context.getSystemService("input_method");
                // Sets a peek height of 812 dp converted to pixels, and the true argument animates
                // the change.
                sheetDialog.getBehavior().setPeekHeight(ScreenMetrics.dpToPx(812.0F), true);
                AdContainer binding = AdContainer.inflate(LayoutInflater.from(context));
                // unique() yields null when the playlist has no stored row. That null row is still
                // handed to the confirm listener and to the delayed task.
                PlaylistInfo playlistInfo = DbController.getInstance().playlistInfoDao.queryBuilder()
                        .where(PlaylistInfoDao.Properties.Id.eq(playlistData.id)).build().unique();
                ((AppCompatTextView) binding.titleView).setText(R.string.menu_rename_playlist);
                AppCompatEditText editText = (AppCompatEditText) binding.editText;
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                // The edit field is made focusable and focused before the sheet appears, so typing
                // goes straight into it.
                editText.requestFocus();
                editText.addTextChangedListener(new CharLimitWatcher(binding, context, 0));
                OutsideTouchCancelListener clearListener = new OutsideTouchCancelListener(sheetDialog, 2);
                ((AppCompatImageView) binding.closeButton).setOnClickListener(clearListener);
                RenameConfirmListener confirmListener = new RenameConfirmListener(binding, renameCallback, playlistInfo, titleView, sheetDialog);
                ((AppCompatTextView) binding.button).setOnClickListener(confirmListener);
                sheetDialog.setOnDismissListener(new SoftInputDismissListener(systemService, binding, sheetDialog, 1));
                ConstraintLayout rootView = binding.root;
                // The content is set before show, so the sheet opens with the rename layout.
                sheetDialog.setContentView(rootView);
                sheetDialog.show();
                if (systemService != null) {
                    // Scheduled 200 ms after show, once the sheet is on screen. It is skipped
                    // entirely when no input manager is available.
                    editText.postDelayed(new DeferredTask(binding, playlistInfo, systemService, false, 6), 200L);
                }
                break;
            }
            // Any kind other than 0 reaches the delete confirmation.
            default: {
                this.dialog.dismiss();
                PlaylistSubFragment fragment = this.fragment;
                // The delete itself runs from DeletePlaylistAction, which is given to the dialog
                // as its confirm listener.
                DialogHelper.showTextDialog(fragment.getContext(), fragment.getString(R.string.pages_delete_playlist_confirm), new DeletePlaylistAction(fragment));
            }
        }
    }
}

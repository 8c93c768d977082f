/*
 * Builds and shows three dialogs from bound layouts: two centered text dialogs with confirm and
 * cancel buttons, and a bottom sheet with a text field. Each method inflates its binding, hands
 * the binding or the dialog to the click, text and dismiss listeners, and then shows it. Window
 * sizes come from ScreenMetrics, which must already hold the screen width before a text dialog is
 * shown.
 */
package app.music.player;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.FooterBinding;
import views.AdContainer;
import app.callback.PlaylistListAdapter;
import app.dialog.ConfirmListener;
import app.tasks.DeferredTask;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public abstract class DialogHelper {

    /**
     * Shows the message and returns the dialog that was shown. The dialog is created before the
     * button listeners are built because each listener is given that dialog instance. The
     * listeners also get different int arguments from those in showTextDialogNarrow.
     */
    public static androidx.appcompat.app.AlertDialog showTextDialog(Context context, String text, ConfirmListener iCommonDialog) {
        FooterBinding binding = FooterBinding.inflate(LayoutInflater.from(context));
        ((AppCompatTextView) binding.messageView).setText(text);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.CommonDialog).setView(binding.root);
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        ((AppCompatButton) binding.confirmButton).setOnClickListener(new ConfirmClickListener(iCommonDialog, dialog, 3));
        ((AppCompatButton) binding.cancelButton).setOnClickListener(new CancelClickListener(iCommonDialog, dialog, 1));
        // Window attributes are changed after the dialog is built. The width is 80% of ScreenMetrics.screenWidth, so
        // 1080 gives 864. The height follows the content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenMetrics.screenWidth * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    public static void showEditSongDialog(Context context, MusicData data, PlaylistListAdapter playlistListAdapter) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The peek height is 812 dp converted to pixels by ScreenMetrics.dpToPx, and the true
        // argument asks the bottom sheet behaviour to animate the change.
        dialog.getBehavior().setPeekHeight(ScreenMetrics.dpToPx(812.0F), true);
        AdContainer binding = AdContainer.inflate(LayoutInflater.from(context));
        AppCompatEditText input = (AppCompatEditText) binding.editText;
        // The field is made focusable before requestFocus, since a view that cannot take focus
        // ignores the request.
        input.setFocusableInTouchMode(true);
        input.setFocusable(true);
        input.requestFocus();
        ((AppCompatImageView) binding.closeButton).setOnClickListener(new CloseClickListener(dialog, 3));
        input.addTextChangedListener(new CharLimitWatcher(binding, context, 1));
        ((AppCompatTextView) binding.button).setOnClickListener(new EditSongSaveListener(binding, context, playlistListAdapter, data, dialog));
        // The dismiss listener gets the input method manager, which may be null here, along with
        // the binding and the dialog.
        dialog.setOnDismissListener(new SoftInputDismissListener(imm, binding, dialog, 0));
        dialog.setContentView(binding.root);
        dialog.show();
        // When the system returns no input method manager, no keyboard task is posted and the
        // sheet opens without one.
        if (imm != null) {
            // Open the keyboard once the sheet has been laid out.
            input.postDelayed(new DeferredTask(binding, context, imm, false, 5), 200);
        }
    }

    /**
     * Works like showTextDialog but passes other listener arguments, sets the width to 85% instead
     * of 80%, and returns nothing, so callers cannot keep a handle on the dialog.
     */
    public static void showTextDialogNarrow(Context context, String text, ConfirmListener iCommonDialog) {
        FooterBinding binding = FooterBinding.inflate(LayoutInflater.from(context));
        ((AppCompatTextView) binding.messageView).setText(text);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.CommonDialog).setView(binding.root);
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        ((AppCompatButton) binding.confirmButton).setOnClickListener(new ConfirmClickListener(iCommonDialog, dialog, 2));
        ((AppCompatButton) binding.cancelButton).setOnClickListener(new CancelClickListener(iCommonDialog, dialog, 0));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // With ScreenMetrics.screenWidth = 1080 this gives 918.
        layoutParams.width = (int) (ScreenMetrics.screenWidth * 0.85f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }
}

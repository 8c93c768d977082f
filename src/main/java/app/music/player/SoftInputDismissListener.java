/*
 * Hides the soft keyboard and clears an edit field's focus when a bottom sheet closes. It then
 * sets the dialog window's soft input mode to 2,
 * WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN. type decides how target is read: 0 and 1
 * cast it to AdContainer and use its editText, and any other value casts it to MultiBinding and
 * uses secondary.
 */
package app.music.player;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import views.AdContainer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.async.MultiBinding;

public final class SoftInputDismissListener implements DialogInterface.OnDismissListener
{
	public final int type;
	public final InputMethodManager inputMethodManager;
	public final Object target;
	public final BottomSheetDialog dialog;

	/**
	 * target must match type: an AdContainer for 0 or 1 and a MultiBinding otherwise, or onDismiss
	 * throws ClassCastException. A null manager is allowed and only skips hiding the keyboard.
	 */
	public SoftInputDismissListener(final InputMethodManager inputMethodManager, final Object target, final BottomSheetDialog dialog, final int type) {
		super();
		this.type = type;
		this.inputMethodManager = inputMethodManager;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface)
	{
		switch (this.type)
		{
			case 0:
			{
				AdContainer container = (AdContainer)this.target;
				InputMethodManager manager = this.inputMethodManager;
				if (manager != null)
				{
					// The field's window token identifies the window whose keyboard is closed;
					// flag 0 requests no special hide behaviour.
					manager.hideSoftInputFromWindow(((AppCompatEditText)container.editText).getWindowToken(), 0);
				}
				((AppCompatEditText)container.editText).clearFocus();
				// Mode 2 asks the system to keep the keyboard hidden when this window next gains
				// focus.
				this.dialog.getWindow().setSoftInputMode(2);
				return;
			}
			case 1:
			{
				AdContainer container = (AdContainer)this.target;
				InputMethodManager manager = this.inputMethodManager;
				if (manager != null)
				{
					manager.hideSoftInputFromWindow(((AppCompatEditText)container.editText).getWindowToken(), 0);
				}
				((AppCompatEditText)container.editText).clearFocus();
				this.dialog.getWindow().setSoftInputMode(2);
				return;
			}
			default:
			{
				// Reached with type 2 from MusicDialogs.showRenameDialog, which passes the
				// MultiBinding holding its rename field.
				MultiBinding multi = (MultiBinding)this.target;
				InputMethodManager manager = this.inputMethodManager;
				if (manager != null)
				{
					manager.hideSoftInputFromWindow(((AppCompatEditText)multi.secondary).getWindowToken(), 0);
				}
				((AppCompatEditText)multi.secondary).clearFocus();
				this.dialog.getWindow().setSoftInputMode(2);
				return;
			}
		}
	}
}

/*
 * Keeps a name field within a length limit and ties a button's enabled state to whether the field
 * holds any text. afterTextChanged does all the work: it enables holder.button for non-empty text,
 * picks a limit of 20 or 40 by scanning the characters, then cuts off the excess and shows a toast
 * naming the limit. The before- and on-change callbacks and the four private helpers have empty
 * bodies. As a result, type only selects a switch branch, and both branches of afterTextChanged
 * run the same steps.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import views.AdContainer;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import java.util.regex.Pattern;

public final class CharLimitWatcher implements TextWatcher
{
	public final int type;
	public final AdContainer holder;
	public final Context context;

	/**
	 * holder must expose a button that is an AppCompatTextView, because afterTextChanged casts it
	 * on every change.
	 */
	public CharLimitWatcher(AdContainer holder, Context context, int type)
	{
		super();
		this.type = type;
		this.holder = holder;
		this.context = context;
	}

	private final void onTextAdded(int start, int before, int count, final CharSequence charSequence)
	{
	}

	private final void onTextRemoved(int start, int before, int count, final CharSequence charSequence)
	{
	}

	private final void onTextReplaced(int start, int before, int count, final CharSequence charSequence)
	{
	}

	private final void onTextCleared(int start, int before, int count, final CharSequence charSequence)
	{
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		Context context = this.context;
		// Text containing CJK characters is limited to 20 characters, other text to 40
		int length = 40;
		AdContainer holder = this.holder;
		switch (this.type)
		{
			case 0:
			{
				// This runs before truncation, so emptying the field disables the button and any
				// non-empty text enables it.
				if (editable.toString().length() > 0)
				{
					((AppCompatTextView) holder.button).setEnabled(true);
				} else
				{
					((AppCompatTextView) holder.button).setEnabled(false);
				}
				String insertsTitle = editable.toString();
				final Pattern NUMBER_PATTERN = StringUtils.NUMBER_PATTERN;
				if (insertsTitle != null)
				{
					char[] c = insertsTitle.toCharArray();
					int n = c.length;
					for (int index = 0; index < n; ++index)
					{
						char ch = c[index];
						// One matching character anywhere lowers the limit for the whole text, and
						// the scan stops at the first match.
						if (ch >= '\u4e00' && ch <= '\u9fa5')
						{
							length = 20;
							break;
						}
					}
				}

				// Example: 45 characters with none in the range keep the limit at 40, so
				// delete(40, 45) leaves the first 40 and the toast shows 40. 25 characters with
				// one in the range are cut to 20. Editing the Editable here makes Android call
				// afterTextChanged again, and that pass finds the length equal to the limit and
				// changes nothing.
				if (editable.toString().length() > length)
				{
					editable.delete(length, editable.toString().length());
					ToastUtils.showToast(0, String.format(context.getString(R.string.pb_name_too_long), length));
					return;
				}
				return;
			}
			default:
			{
				if (editable.toString().length() > 0)
				{
					((AppCompatTextView) holder.button).setEnabled(true);
				} else
				{
					((AppCompatTextView) holder.button).setEnabled(false);
				}
				String insertsTitle = editable.toString();
				final Pattern NUMBER_PATTERN = StringUtils.NUMBER_PATTERN;
				if (insertsTitle != null)
				{
					char[] c = insertsTitle.toCharArray();
					int n = c.length;
					for (int index = 0; index < n; ++index)
					{
						char ch = c[index];
						if (ch >= '\u4e00' && ch <= '\u9fa5')
						{
							length = 20;
							break;
						}
					}
				}

				if (editable.toString().length() > length)
				{
					editable.delete(length, editable.toString().length());
					ToastUtils.showToast(0, String.format(context.getString(R.string.pb_name_too_long), length));
					return;
				}
				return;
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
	{
		switch (this.type)
		{
		}
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
		switch (this.type)
		{
		}
	}
}

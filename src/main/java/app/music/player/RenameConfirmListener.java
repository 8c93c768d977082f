/*
 * On a tap, writes the trimmed name into the given PlaylistInfo and saves it, updates the title
 * view, reports the name to the callback and closes the sheet. A blank name leaves everything
 * unchanged.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.callback.ResultCallback;
import app.db.DbController;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import views.AdContainer;

/**
 * Save button of the rename sheet: the typed name is stored on the playlist row (marked as a
 * rename), shown in titleView and handed to callback; the sheet closes. A blank name only shows a
 * toast and keeps the sheet open.
 */
public final class RenameConfirmListener implements View.OnClickListener {
    public final AdContainer binding;
    public final ResultCallback callback;
    public final PlaylistInfo info;
    public final AppCompatTextView titleView;
    public final Dialog dialog;

    public RenameConfirmListener(AdContainer binding, ResultCallback callback, PlaylistInfo info, AppCompatTextView titleView, Dialog dialog) {
        this.binding = binding;
        this.callback = callback;
        this.info = info;
        this.titleView = titleView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Trimmed, so surrounding spaces are not stored and a name of only spaces is rejected.
        String name = ((AppCompatEditText) binding.editText).getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showToastResource(R.string.pb_name_empty);
            return;
        }
        // The caller's PlaylistInfo object is changed in place before the save, so it holds the
        // new name even if the save has no effect.
        info.name = name;
        info.isRename = true;
        DbController.getInstance().savePlaylist(info);
        titleView.setText(name);
        // The callback runs after the title is updated and before the sheet closes, and it
        // receives the trimmed name.
        callback.onSuccess(name);
        dialog.dismiss();
    }
}

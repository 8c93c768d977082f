/*
 * Confirm callback whose target must be a MoreMenuClickListener. On confirm it removes that menu's
 * downloaded song, shows a success toast, and closes the menu.
 */
package app.media;

import app.dialog.ConfirmListener;
import app.music.player.MoreMenuClickListener;
import app.music.task.DownloadUtils;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.R;

/**
 * R8 group of confirm callbacks, built as {@code new MediaActions(listener, kind)}. Kind 14: the
 * confirmation of deleting a finished download from the song menu (MoreMenuClickListener mode 1):
 * the record and file are removed and the menu closes.
 */
public final class MediaActions implements ConfirmListener {
    public final Object target;
    public final int kind;

    public MediaActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        // kind does not change the action; target is cast directly, so any other target type
        // throws ClassCastException.
        MoreMenuClickListener listener = (MoreMenuClickListener) target;
        // With no song set, nothing happens and the menu stays open.
        if (listener.musicData != null) {
            DownloadUtils.removeDownload(listener.musicData);
            ToastUtils.showToastResource(R.string.delete_success);
            listener.dialog.dismiss();
        }
    }
}

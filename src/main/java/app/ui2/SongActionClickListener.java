/*
 * Shows an options dialog for the row's song when its more button is tapped. The more button and
 * the row are made non-clickable first, so further taps cannot start a second action while a
 * dialog is open. For the two dialogs it opens with a dismiss listener,
 * ClickableResetOnDismissListener turns clicking back on. With useDialog the song detail dialog
 * opens. Otherwise a local song gets the music menu and any other song gets the item menu, which
 * is given a g_2 callback built with this listener instead of a dismiss listener.
 */
package app.ui2;

import base.BaseAdapter;
import app.dialog.DialogCallback;
import app.music.player.MusicDialogs;
import app.music.player.PlayManager;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SongActionClickListener implements View.OnClickListener {
    public final MusicViewHolder2 holder;
    public final boolean useDialog;
    public final Context context;
    /**
     * Passed on only to showMusicMenu.
     */
    public final boolean forceMode;

    public SongActionClickListener(MusicViewHolder2 holder, boolean useDialog, Context context, boolean forceMode) {
        this.holder = holder;
        this.useDialog = useDialog;
        this.context = context;
        this.forceMode = forceMode;
    }

    @Override
    public final void onClick(View view) {
        MusicViewHolder2 holderRef = this.holder;
        // Set before any dialog is built, so the row stays non-clickable for as long as that
        // dialog is shown.
        holderRef.binding.moreButton.setClickable(false);
        holderRef.binding.root.setClickable(false);
        // With useDialog the general options dialog opens. Otherwise a local song gets the music
        // menu and any other song gets the item menu.
        if (useDialog) {
            MusicData song = holderRef.song;
            // The adapter and binding position are read at click time and passed to the dialog
            // together with the song.
            BaseAdapter adapter = (BaseAdapter) holderRef.getBindingAdapter();
            int adapterPos = holderRef.getBindingAdapterPosition();
            MusicDialogs.showSongDetail(context, song, adapter, adapterPos, false, true, "home")
                    .setOnDismissListener(new ClickableResetOnDismissListener(this, 0));
            return;
        }
        PlayManager manager = PlayManager.getInstance();
        MusicData song = holderRef.song;
        manager.getClass();
        // isLocalMusic is called as a static method. getInstance is only used to reach it.
        if (PlayManager.isLocalMusic(song)) {
            MusicData data = holderRef.song;
            BaseAdapter adapter = (BaseAdapter) holderRef.getBindingAdapter();
            int adapterPos = holderRef.getBindingAdapterPosition();
            boolean forceModeBool = this.forceMode;
            DialogCallback cb = new DialogCallback(12);
            MusicDialogs.showMusicMenu(context, data, adapter, adapterPos, forceModeBool, cb)
                    .setOnDismissListener(new ClickableResetOnDismissListener(this, 1));
            return;
        }
        MusicData data = holderRef.song;
        com.moloco.sdk.internal.services.bidtoken.g_2 cb = new com.moloco.sdk.internal.services.bidtoken.g_2(this, 23);
        MusicDialogs.showItemMenu(context, data, cb);
    }
}

/*
 * Saves a new song title typed in the rename sheet and spreads it to the copies the app holds. A
 * blank title only shows a toast. Otherwise the title is written to the local audio table,
 * updating the row for the song id or inserting one. It is then set on the MusicData and on the
 * matching item in PlayManager's playlist. Listeners in DbController and PlayManager are notified,
 * and the adapter row at position is refreshed before the sheet closes.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import base.BaseAdapter;
import app.async.MultiBinding;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;

import java.util.Iterator;

public final class RenameMusicClickListener implements View.OnClickListener {
    public final MultiBinding holder;
    public final MusicData musicData;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final int position;
    public final BaseAdapter queue;

    public RenameMusicClickListener(MultiBinding multiBinding, MusicData musicData, BaseAdapter baseAdapter, int i, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.holder = multiBinding;
        this.musicData = musicData;
        this.queue = baseAdapter;
        this.position = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // holder.secondary must be the AppCompatEditText that holds the typed title.
        String title = ((AppCompatEditText) this.holder.secondary).getText().toString();
        // A title rejected by the isBlank check stops here, and the sheet stays open for another
        // try.
        if (com.bumptech.glide.d_2.isBlank(title)) {
            ToastUtils.showToastResource(R.string.pb_name_empty);
            return;
        }
        DbController instance = DbController.getInstance();
        // Lookup by song id; unique() expects at most one matching row.
        LocalAudioInfo localAudioInfo = DbController.getInstance().localAudioInfoDao.queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(this.musicData.getId())).build().unique();
        if (localAudioInfo != null) {
            localAudioInfo.name = title;
            instance.localAudioInfoDao.update(localAudioInfo);
        } else {
            // With no row yet, a new one is inserted holding the song id, the title and false.
            instance.localAudioInfoDao.insert(new LocalAudioInfo(this.musicData.getId(), title, false));
        }
        this.musicData.setTitle(title);
        if (PlayManager.getInstance().playlist != null) {
            Iterator iterator = PlayManager.getInstance().playlist.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                MusicData item = (MusicData) iterator.next();
                // Only the first queued item with the same id is renamed: if the song is queued
                // twice, the break leaves the second copy unchanged.
                if (this.musicData.getId().equals(item.getId())) {
                    item.setTitle(title);
                    break;
                }
            }
        }
        // Listeners are notified only after the stored row and the in-memory copies carry the new
        // title.
        instance.notifyMusicChanged(this.musicData);
        PlayManager playManager = PlayManager.getInstance();
        MusicData renamed = this.musicData;
        // This second pass over the queue copies the title just set on musicData, so it writes the
        // same value to the first match.
        Iterator queueIterator = playManager.playlist.iterator();
        while (true) {
            if (queueIterator.hasNext()) {
                MusicData item = (MusicData) queueIterator.next();
                if (item.getId().equals(renamed.getId())) {
                    item.setTitle(renamed.getTitle());
                    break;
                }
            } else {
                break;
            }
        }
        playManager.notifyListeners();
        BaseAdapter baseAdapter = this.queue;
        if (baseAdapter != null) {
            // queue may be null, in which case no adapter row is refreshed.
            baseAdapter.notifyItemChanged(this.position);
        }
        this.musicData.setTitle(title);
        this.dialog.dismiss();
    }
}

/*
 * Dispatches taps on list rows by a kind fixed at construction. holder is the row's view holder (a
 * fragment for kind 23), arg is usually a Context or the list's row-tap handler, and extra is only
 * stored. More-button kinds go through showSongSheet, which passes the row's adapter and position
 * to MusicDialogs. The add and like icons write to DbController directly. Every kind without its
 * own case falls through to reportRowTap.
 */
package app.holders;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.MusicDialogs;
import base.BaseAdapter;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Click listener shared by the list rows (R8 lambda group; kind picks the case). A row tap reports the row's
 * adapter position to the list's app.listener.ClickHandler; a tap on a row's more button opens the song sheet
 * (MusicDialogs.showSongDetail) for the row's song.
 *
 * Kinds: 1, 2, 4, 5, 8, 9, 11, 13, 15, 16, 17, 19, 20, 22, 24 and 27-29 row taps; 6, 10, 12, 14, 18, 21 and 25 more
 * buttons; 3 a playlist song row's like icon; 23 a search-history entry.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the case in onClick; any kind not listed there is handled as a plain row tap.
     */
    public final int kind;
    /**
     * For the more-button kinds, holder must be a RecyclerView.ViewHolder and arg a Context,
     * because showSongSheet casts both.
     */
    public final Object holder;
    public final Object arg;
    public final Object extra;

    public ClickHandler(int kind, Object holder, Object arg) {
        this.kind = kind;
        this.holder = holder;
        this.arg = arg;
        // Left null here; only the four-argument constructor sets it.
        this.extra = null;
    }

    /** Row tap of a row that also keeps its binding (extra). */
    public ClickHandler(Object holder, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The add icon of a song in the add-songs list (NativeAdAdapter kind 3): the song goes into the
                // playlist being filled; a song already there is not added twice (DbController.addSongToPlaylist).
                ContentViewHolder row = (ContentViewHolder) holder;
                // These checks guard both the song and the playlist's id. A row bound without a
                // playlist, or with one that has no id yet, ignores the tap and shows no toast.
                if (row.music != null && row.playlist != null && row.playlist.id != null) {
                    app.db.DbController.getInstance().addSongToPlaylist(row.music, row.playlist.id);
                    app.util2.ToastUtils.showLongToast(((Context) arg).getString(R.string.pb_added_to_playlist));
                }
                return;
            }
            case 3: {
                // The like icon of a playlist page's song row (SongListAdapter): the song is liked or unliked as the
                // song sheet's like row does it (MenuClickListener), and the icon shows the new state.
                PlaylistDownloadHolder row = (PlaylistDownloadHolder) holder;
                // The branch follows the in-memory flag, so the database write and the flag change
                // are made together to keep them in step. A second tap undoes the first.
                if (row.music.isCollect()) {
                    app.db.DbController.getInstance().removeMyLike(row.music);
                    row.music.setCollect(false);
                    ((android.widget.ImageView) row.binding.collectIcon).setImageResource(R.mipmap.home_ic_collect);
                } else {
                    app.db.DbController.getInstance().saveMyLike(row.music);
                    row.music.setCollect(true);
                    ((android.widget.ImageView) row.binding.collectIcon).setImageResource(R.mipmap.home_ic_collected);
                }
                return;
            }
            case 6:
                showSongSheet(((YoutubeHomeMusicHolder) holder).music, "home");
                return;
            case 10:
                showSongSheet(((SearchMusicHolder) holder).music, "search");
                return;
            case 12:
                showSongSheet(((SearchMusicHolder2) holder).music, "search");
                return;
            case 14:
                showSongSheet(((SearchMusicHolder3) holder).music, "s_detail");
                return;
            case 18:
                showSongSheet(((SearchMusicHolder4) holder).music, "search");
                return;
            case 21:
                showSongSheet(((SearchSongHolder) holder).music, "search");
                return;
            case 23: {
                // A search-history entry (search.SearchFragment's history tab): its query is kept in the history again
                // and searched for, as when it is typed and submitted.
                String query = String.valueOf(((android.widget.TextView) ((app.async.ServiceBridge) arg).target).getText());
                // The query is written to history before applyQuery runs it, so history already
                // holds it when the search starts.
                app.db.DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new app.db.SearchHistory(query, null));
                search.SearchFragment.applyQuery((search.SearchFragment) holder, query);
                return;
            }
            case 25:
                showSongSheet(((app.ui2.MusicViewHolder) holder).musicData, "home");
                return;
            default:
                // Every kind without its own case ends here, including all row-tap kinds.
                reportRowTap();
        }
    }

    /** Tells the list's handler which row was tapped (-1 when the row is no longer laid out). */
    private void reportRowTap() {
        // Both instanceof checks make a mismatched arg or holder do nothing instead of throwing.
        if (arg instanceof app.listener.ClickHandler && holder instanceof RecyclerView.ViewHolder) {
            ((app.listener.ClickHandler) arg).onItemClick(((RecyclerView.ViewHolder) holder).getBindingAdapterPosition());
        }
    }

    /** Opens the song sheet for the row's song, with the row's adapter so the sheet can update the row. */
    private void showSongSheet(MusicData music, String source) {
        // The cast comes before the null check, so holder must be a ViewHolder even when music is
        // null.
        RecyclerView.ViewHolder row = (RecyclerView.ViewHolder) holder;
        if (music == null) {
            return;
        }
        // Only a BaseAdapter is passed on. Any other adapter becomes null, and the sheet then has
        // no adapter to update the row through.
        RecyclerView.Adapter adapter = row.getBindingAdapter();
        MusicDialogs.showSongDetail((Context) arg, music, adapter instanceof BaseAdapter ? (BaseAdapter) adapter : null,
                row.getBindingAdapterPosition(), false, false, source);
    }
}

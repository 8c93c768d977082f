/*
 * Dispatches a view tap through one listener type, chosen first by the runtime types of target and
 * arg and then by kind. A ViewHolder target paired with a ClickHandler arg always becomes a row
 * tap, whatever the kind. Other kinds cast target and arg to the types their case expects, so a
 * listener built with mismatched objects throws ClassCastException on click. The helpers resolve
 * an adapter position or open a link.
 */
package app.music.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.AlbumSongHolder;
import app.holders.ArtistHeaderHolder;
import app.holders.ArtistSongHolder;
import app.holders.ArtistTrackHolder;
import app.holders.RecommendRadioHolder;
import app.holders.TrackItemHolder;
import app.holders.TrackSerializableHolder;
import app.listener.ClickHandler;
import base.BaseAdapter;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Click listener of the home, artist, album and search rows (R8 lambda group; kind picks the case).
 * <ul>
 * <li>(holder, false, handler, kind) and (holder, handler, binding, kind): a row tap, reported to the list's
 * ClickHandler with the row's adapter position.</li>
 * <li>(holder, false, context, kind), kinds 5, 10, 12, 14, 21, 23, 27: the row's more button, which opens the song
 * sheet (MusicDialogs.showSongDetail) for the row's song.</li>
 * <li>(adapter, false, binding, 3): a tap on a search section's footer, reported to the adapter's ClickHandler with
 * the section's position.</li>
 * <li>(0, context, url): the update dialog's button, which opens the update link.</li>
 * </ul>
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * The meaning of target, arg and extra depends on the kind. target may be a holder, adapter,
     * Context or ConfirmListener; arg may be a handler, Context, url or Dialog.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * The flag argument is discarded and extra is left null.
     */
    public ClickListener(Object target, boolean flag, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = null;
    }

    public ClickListener(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public ClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = null;
    }

    @Override
    public void onClick(View view) {
        // Checked before the switch, so a row tap wins even when kind matches a more-button case.
        // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) for a holder that is no
        // longer bound, and that value is passed on unchanged.
        if (target instanceof RecyclerView.ViewHolder && arg instanceof ClickHandler) {
            ((ClickHandler) arg).onItemClick(((RecyclerView.ViewHolder) target).getBindingAdapterPosition());
            return;
        }
        switch (kind) {
            case 0:
                if (target instanceof Context && arg instanceof String) {
                    openLink((Context) target, (String) arg);
                }
                return;
            // Case 1 casts arg to Dialog and target to ConfirmListener without checks. It
            // dismisses the dialog before running the confirm action.
            case 1:
                // (1, confirmListener, dialog): the settings' clear-cache dialog confirm button.
                ((android.app.Dialog) arg).dismiss();
                ((app.dialog.ConfirmListener) target).onConfirm();
                return;
            case 3:
                if (target instanceof BaseAdapter) {
                    reportSectionTap((BaseAdapter) target, view);
                }
                return;
            // Cases 5 to 27 need target to be the named holder type and arg a Context, because
            // showSongSheet casts arg to Context.
            case 5:
                showSongSheet(((AlbumSongHolder) target).music, ((AlbumSongHolder) target).albumName);
                return;
            case 10:
                showSongSheet(((ArtistSongHolder) target).music, ((ArtistSongHolder) target).artistName);
                return;
            case 12:
                showSongSheet(((ArtistTrackHolder) target).music, ((ArtistTrackHolder) target).artistName);
                return;
            case 14:
                // Holders without a name field pass the fixed source "home".
                showSongSheet(((RecommendRadioHolder) target).music, "home");
                return;
            case 21:
                showSongSheet(((ArtistHeaderHolder) target).music, ((ArtistHeaderHolder) target).artistName);
                return;
            case 23:
                showSongSheet(((TrackSerializableHolder) target).music, ((TrackSerializableHolder) target).tag);
                return;
            case 27:
                showSongSheet(((TrackItemHolder) target).music, "home");
                return;
            default:
                return;
        }
    }

    /**
     * A null song does nothing. The adapter is passed only when it is a BaseAdapter, else null,
     * and the position is the holder's current binding position.
     */
    private void showSongSheet(MusicData music, String source) {
        RecyclerView.ViewHolder row = (RecyclerView.ViewHolder) target;
        if (music == null) {
            return;
        }
        RecyclerView.Adapter adapter = row.getBindingAdapter();
        MusicDialogs.showSongDetail((Context) arg, music, adapter instanceof BaseAdapter ? (BaseAdapter) adapter : null,
                row.getBindingAdapterPosition(), false, false, source);
    }

    /** Finds the list row that holds the tapped view and reports its position. */
    private static void reportSectionTap(BaseAdapter adapter, View view) {
        // Climbs from the tapped view until the parent is the RecyclerView, leaving row as the
        // RecyclerView's direct child. For button → LinearLayout → item view → RecyclerView, row
        // ends as the item view. A view outside any RecyclerView ends the loop at a non-View
        // parent, and nothing is reported.
        View row = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof RecyclerView && adapter.clickHandler != null) {
            adapter.clickHandler.onItemClick(((RecyclerView) parent).getChildAdapterPosition(row));
        }
    }

    private static void openLink(Context context, String url) {
        // A null or empty url leaves the dialog untouched and starts nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the link open even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the link: the dialog stays as it is
        }
    }
}

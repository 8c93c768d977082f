/*
 * Handles clicks for three unrelated controls through one class. The constructor stores three
 * untyped objects and a kind, and onClick casts them according to that kind, so each call site
 * must pass the objects in the order its case expects.
 */
package action;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.async.DispatchHolder;
import app.callback.HomeAdapter;
import app.holders.NativeAdHolder;
import app.holders.PlaylistDownloadHolder;
import app.music.player.MusicDialogs;
import app.music.player.PurchaseManager;
import base.BaseAdapter;

/**
 * Click listener of several rows and dialogs (R8 lambda group; kind picks the case).
 * <ul>
 * <li>(holder, context, adapter, 3): the home section's refresh button; the section is loaded again while the
 * holder's loading icon turns.</li>
 * <li>(holder, context, source, 4): a playlist page's song row's more button, which opens the song sheet for the row's
 * song and the page's playlist.</li>
 * <li>(productParamsList, activity, dialog): the small purchase popup's subscribe button, which launches the
 * purchase flow for the offered products and closes the popup.</li>
 * </ul>
 */
public final class ItemActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * target, arg and extra are read only in onClick, and each case gives them its own type; a
     * mismatched object fails there with a ClassCastException, not here.
     */
    public ItemActionListener(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /** The small purchase popup's subscribe button. */
    public ItemActionListener(ArrayList productParamsList, FragmentActivity activity, Dialog dialog) {
        // Kind 0 has no case in the switch, so it, like any other unlisted kind, reaches the
        // purchase branch.
        this(productParamsList, activity, dialog, 0);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                NativeAdHolder holder = (NativeAdHolder) target;
                ((HomeAdapter) extra).startAnimatedLoad(true, holder.getRotationAnimator());
                return;
            }
            case 4: {
                PlaylistDownloadHolder holder = (PlaylistDownloadHolder) target;
                // A row not yet bound to a song has nothing to show, so the click is ignored.
                if (holder.music == null) {
                    return;
                }
                RecyclerView.Adapter adapter = holder.getBindingAdapter();
                // The adapter is passed only when it is a BaseAdapter, otherwise null. The current
                // binding position goes with it, along with two false flags, the source string
                // from extra and the holder's playlist.
                MusicDialogs.showSongDetail((Context) arg, holder.music, adapter instanceof BaseAdapter ? (BaseAdapter) adapter : null,
                        holder.getBindingAdapterPosition(), false, false, (String) extra, holder.playlist);
                return;
            }
            default: {
                DispatchHolder paramsBuilder = new DispatchHolder(-1, false);
                // The product list is copied into a new ArrayList, so later changes to the
                // caller's list do not reach the flow params.
                paramsBuilder.primary = new ArrayList<>((ArrayList) target);
                PurchaseManager.getInstance().getBillingClient().launchPurchaseFlow((FragmentActivity) arg, paramsBuilder.buildFlowParams());
                ((Dialog) extra).dismiss();
            }
        }
    }
}

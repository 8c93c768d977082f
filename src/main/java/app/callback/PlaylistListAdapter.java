package app.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p0_2;

import com.android.billingclient.api.r_2;

import g4.z_2;

import holder.ClickHandler;
import app.holders.ImageActionHolder;

import base.BaseListAdapter;

import app.music.binding.CardBinding;

import listener.OnItemClickListener;

import app.util2.AppHelpers;

import music.tzh.zzyy.weezer.bean.PlaylistData;

/**
 * Adapter for PlaylistData cards. There is a single view type, so every holder is an
 * ImageActionHolder.
 */
public final class PlaylistListAdapter extends BaseListAdapter {

    public PlaylistListAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(p0_2 viewHolder, int i) {
        // Both casts assume every holder came from onCreateViewHolder and every item is a
        // PlaylistData. Any other item throws ClassCastException.
        ImageActionHolder imageActionHolder = (ImageActionHolder) viewHolder;
        PlaylistData playlistData = (PlaylistData) this.items.get(i);
        Context context = imageActionHolder.context;
        CardBinding cardBinding = imageActionHolder.binding;
        // A failing image request is ignored, and the icon keeps its previous image.
        try {
            ((com.bumptech.glide.j) ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.c(context)
                    .n(playlistData.coverUrl).r(30000)).a(new p4.e_2().u(new g4.i(), new z_2(r_2.p(2.0F)))).e(2131755110))
                    .j(2131231924)).B(cardBinding.icon);
        } catch (Exception ignored) {
        }
        cardBinding.subtitle.setText(playlistData.description);
        // syncState is turned into text and filled into the string resource 2132017632. For
        // example, a syncState of 12 is passed as "12".
        cardBinding.title.setText(String.format(context.getString(2132017632), String.valueOf(playlistData.syncState)));
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(2131559092, viewGroup, false);
        // missingId always holds the id of the view being looked up, so the exception names the
        // first one that is absent.
        int missingId = 2131363536;
        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363536, inflate);
        if (appCompatTextView != null) {
            missingId = 2131363538;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363538, inflate);
            if (appCompatImageView != null) {
                missingId = 2131363541;
                AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363541, inflate);
                if (secondTextView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    CardBinding cardBinding = new CardBinding(root, appCompatTextView, appCompatImageView, secondTextView);
                    OnItemClickListener clickHandler = this.clickHandler;
                    ImageActionHolder imageActionHolder = new ImageActionHolder(root);
                    imageActionHolder.binding = cardBinding;
                    imageActionHolder.context = context;
                    root.setOnClickListener(new ClickHandler(4, imageActionHolder, clickHandler));
                    return imageActionHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

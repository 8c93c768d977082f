/*
 * Holds the view for a banner card with a Context and a RemoteConfigHelper item. The constructor
 * leaves both fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.RemoteConfigHelper;

public final class BannerCardHolder extends RecyclerView.ViewHolder {
    public Context context;
    public RemoteConfigHelper item;

    public BannerCardHolder(View view) {
        super(view);
    }
}

/*
 * RecyclerView holder for a LocalMusicSet title row; the constructor only wraps the view, so the
 * context, binding and set fields stay null until callers assign them.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import music.tzh.zzyy.weezer.bean.LocalMusicSet;

public final class LocalSetTitleHolder extends RecyclerView.ViewHolder {

    public Context context;

    public com.smaato.sdk.core.remoteconfig.publisher.b_2 binding;

    public LocalMusicSet musicSet;

    public LocalSetTitleHolder(View view) {
        super(view);
    }
}

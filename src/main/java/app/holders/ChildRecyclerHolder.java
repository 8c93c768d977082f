/*
 * Recycler view holder that wraps one item view and exposes public binding, Context and
 * ChildRecyclerView fields; all three stay null until whatever creates the holder assigns them.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.core.remoteconfig.publisher.b_2;

import music.tzh.zzyy.weezer.view.ChildRecyclerView;

public final class ChildRecyclerHolder extends RecyclerView.ViewHolder {
   public b_2 binding;
   public Context context;
   public ChildRecyclerView recyclerView;

   public ChildRecyclerHolder(View v) {
      super(v);
   }
}

/*
 * RecyclerView holder that only wraps the given view and adds no state.
 */
package ads.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder  {
    public AdViewHolder(View view) {
        super(view);
    }
}

/*
 * Logs each RecyclerView scroll's vertical delta under the "weezer_music" tag and ignores scroll
 * state changes.
 */
package detail;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLogger extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.i("weezer_music", "onScrollChange dy = " + dy);
    }
}

package detail;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;

/**
 * b logs the dy it receives on every call; a ignores its arguments.
 */
public final class ScrollLogger extends c0_2 {
    @Override // androidx.recyclerview.widget.c0_2
    public final void a(RecyclerView recyclerView, int state) {
    }

    @Override // androidx.recyclerview.widget.c0_2
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        Log.i("weezer_music", "onScrollChange dy = " + dy);
    }
}

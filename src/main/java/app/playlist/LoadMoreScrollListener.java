/*
 * Fetches the next page of a remote playlist list as it is scrolled near its end. onScrolled
 * records whether the last move went down, and onScrollStateChanged uses that together with the
 * fragment's loading flag and page token.
 */
package app.playlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.StringUtils;

/**
 * Pages a remote PlaylistSubFragment: once the list has been scrolled down to within 20 rows of
 * its end, with no request in flight and a continuation token at hand, the next page is fetched.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistSubFragment fragment;
    public boolean scrolledDown;

    public LoadMoreScrollListener(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the latest delta counts: dy 0 or an upward move clears the flag.
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The cast needs the list to use a GridLayoutManager. This runs on every scroll-state
        // change, including the change to idle.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // For example, with 100 items, a last fully visible position of 80 meets 80 ≥ 100 − 20.
        // With fewer than 20 items the bound is negative, so any scroll down passes that test.
        if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 20
                && scrolledDown && !fragment.loading && !StringUtils.isNullOrEmpty(fragment.pageToken)) {
            fragment.loadFetchSongs();
        }
    }
}

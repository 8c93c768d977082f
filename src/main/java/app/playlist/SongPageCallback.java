/*
 * Applies song list results to the fragment's song adapter. Every kind replaces the adapter data
 * with the result cast to List, and only kind 0 responds to errors, by refreshing the adapter.
 */
package app.playlist;

import app.callback.ResultCallback;

import java.util.List;

public final class SongPageCallback implements ResultCallback {
    public final int kind;
    public final PlaylistSubFragment fragment;

    public SongPageCallback(PlaylistSubFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void ignoreError(Throwable e) {
    }

    private final void ignoreResult(Throwable e) {
    }

    /**
     * For kinds other than 0, an error leaves the list untouched.
     */
    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                this.fragment.songAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // A result that is not a List throws ClassCastException in every branch.
        switch (this.kind) {
            case 0:
                this.fragment.songAdapter.setData((List) o);
                break;
            case 1:
                this.fragment.songAdapter.setData((List) o);
                break;
            default:
                this.fragment.songAdapter.setData((List) o);
        }
    }
}

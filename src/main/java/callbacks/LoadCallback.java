/*
 * One class answers two listener interfaces, and kind picks which one an instance serves; each
 * interface method throws IllegalStateException for a kind it does not handle. For kind 7,
 * onSuccess stores the favourite and starts an RxJava request for its radio playlist on the io
 * scheduler, and the result comes back to onRadio or onError on the main thread. Both of those
 * call finish, which stops the refresh animation and clears the adapter's requested flag. onRadio
 * then inserts or replaces the guess-like row in the adapter's items.
 */
package callbacks;

import ads.scar.FullScreenAdLoader;
import app.tasks.DeferredTask;
import app.tasks.ScarAdFactory;
import scaradapter.AdLoadListener;
import scaradapter.AdRequestInfo;

/**
 * R8 lambda group: new LoadCallback(captured, kind).
 * Kind 1 (app.tasks.DeferredTask kind 1, a SCAR rewarded load): when the ad has loaded, the loader is
 * kept in the ScarAdFactory's cache under the placement id. Other kinds are added by the areas whose
 * callers need them.
 */
public final class LoadCallback implements AdLoadListener, app.callback.ResultCallback {
    public final Object target;
    public final int kind;
    /** Kind 7: whether the load was asked for by the refresh button (the icon turns and the row is replaced). */
    public final boolean async;
    /** Kind 7: the refresh icon's animator, or null. */
    public final Object extra;

    /**
     * This form leaves async false and extra null, so finish never touches an animator for these
     * kinds.
     */
    public LoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.async = false;
        this.extra = null;
    }

    /**
     * Kind 7 (app.callback.HomeAdapter.startAnimatedLoad): gets a random favourite song, then its radio queue, which
     * becomes the home page's "guess you like" row (sortMode 4, the row with the refresh button).
     */
    public LoadCallback(Object target, boolean async, Object animator, int kind) {
        // animator is kept as an Object and cast to ObjectAnimator in finish, only when async is
        // true.
        this.target = target;
        this.kind = kind;
        this.async = async;
        this.extra = animator;
    }

    @Override
    public void onSuccess(Object result) {
        // A wrongly used kind fails here, before target is cast to the wrong owner.
        if (kind != 7) {
            throw new IllegalStateException("LoadCallback kind " + kind + " is not a result callback");
        }
        app.callback.HomeAdapter adapter = (app.callback.HomeAdapter) target;
        app.db.FavoriteMusicInfo favorite = (app.db.FavoriteMusicInfo) result;
        // Set before the radio request, so repository already names the favourite even if that
        // request fails.
        adapter.repository = favorite;
        // MusicRequestTask runs on an io thread, and both the result and any error come back on
        // the main thread, where the adapter's items are changed.
        io.reactivex.rxjava3.disposables.Disposable radio = io.reactivex.rxjava3.core.Single
                .fromCallable(new app.music.MusicRequestTask(favorite.pId, 3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onRadio(adapter, favorite, (music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData) data), error -> onError((Throwable) error));
        format.MapFormatter.register(16, radio);
    }

    @Override
    public void onError(Throwable error) {
        if (kind != 7) {
            throw new IllegalStateException("LoadCallback kind " + kind + " is not a result callback");
        }
        android.util.Log.e("weezer_music", "guess-like row load failed", error);
        // A failed favourite or radio load still runs finish, so the refresh button works again
        // afterwards.
        finish((app.callback.HomeAdapter) target);
    }

    private void onRadio(app.callback.HomeAdapter adapter, app.db.FavoriteMusicInfo favorite, music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData radio) {
        // finish runs before the empty check, so a null or empty radio result still ends the
        // animation and clears requested.
        finish(adapter);
        if (radio == null || radio.tracks == null || radio.tracks.isEmpty()) {
            return;
        }
        music.tzh.zzyy.weezer.bean.YoutubeMusicData row = new music.tzh.zzyy.weezer.bean.YoutubeMusicData();
        // sortMode 4 is the tag the search below uses to find an existing guess-like row.
        row.sortMode = 4;
        row.id = favorite.pId;
        row.artistName = favorite.title;
        row.tracks = radio.tracks;
        // The row goes after the local playlists row when there is one, else at the top.
        int pos = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((music.tzh.zzyy.weezer.bean.YoutubeMusicData) adapter.items.get(i)).sortMode == 3) {
                pos = i + 1;
                break;
            }
        }
        int existing = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((music.tzh.zzyy.weezer.bean.YoutubeMusicData) adapter.items.get(i)).sortMode == 4) {
                existing = i;
                break;
            }
        }
        // An existing sortMode 4 row is replaced at its own index, so this method never adds a
        // second such row.
        if (existing >= 0) {
            // a refresh replaces the row in place
            row.radioInfo = adapter.buildInnerAdapter(row);
            // set plus notifyItemChanged redraws only that position, without shifting the other
            // rows.
            adapter.items.set(existing, row);
            adapter.notifyItemChanged(existing);
        } else {
            adapter.insertItem(Math.min(pos, adapter.items.size()), row);
        }
    }

    private void finish(app.callback.HomeAdapter adapter) {
        // Only a refresh-button load carries an animator; loads built with async false leave the
        // icon alone.
        if (async && extra != null) {
            ((android.animation.ObjectAnimator) extra).end();
        }
        // lets the next startAnimatedLoad (the refresh button) run
        adapter.requested = false;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 1: {
                // The DeferredTask holds the factory, the loader and the request info in first,
                // second and third, and the loader is cached under the request info's id.
                DeferredTask task = (DeferredTask) target;
                ((ScarAdFactory) task.first).cache.put(((AdRequestInfo) task.third).id, (FullScreenAdLoader) task.second);
                return;
            }
            default:
                throw new IllegalStateException("LoadCallback kind " + kind + " is not a load listener");
        }
    }
}

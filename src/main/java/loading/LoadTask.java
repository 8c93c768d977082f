/*
 * Runnable that starts a banner load on whatever thread it is posted to.
 */
package loading;

import scarcompat.BannerLoaderWrapper;

/**
 * R8 lambda group of Runnables: new LoadTask(target, kind).
 * Kind 5 (app.tasks.ScarAdFactory, posted on the main thread): loads the SCAR banner; a banner load
 * takes no load listener, its holder's ad listener reports the result.
 */
public final class LoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public LoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
            // Every kind, known or not, loads the banner, so the target must be a
            // BannerLoaderWrapper or run throws ClassCastException.
            default:
                ((BannerLoaderWrapper) target).load(null);
                return;
        }
    }
}

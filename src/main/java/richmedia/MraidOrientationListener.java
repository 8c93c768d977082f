/*
 * Ties orientation tracking to app visibility: in the background the presenter stops listening for
 * orientation changes, and in the foreground it subscribes again.
 */
package richmedia;

import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class MraidOrientationListener implements AppBackgroundDetector.Listener {
    public final MraidPresenterImpl presenter;

    public MraidOrientationListener(MraidPresenterImpl mraidPresenterImpl) {
        this.presenter = mraidPresenterImpl;
    }

    @Override
    public final void onAppEnteredInBackground() {
        this.presenter.unsubscribeFromOrientationChange();
    }

    @Override
    public final void onAppEnteredInForeground() {
        this.presenter.subscribeToOrientationChange();
    }
}

/*
 * Forwards app background and foreground events to an AppBackgroundAwareHandler. Each event wraps
 * this listener in a PauseResumeTask and runs it through Threads.ensureInvokedOnHandlerThread, so
 * pauseAction and unpauseAction are called on the handler's own thread.
 */
package app.lifecycle2;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class AppForegroundListener implements AppBackgroundDetector.Listener {

    public final AppBackgroundAwareHandler awareHandler;

    public AppForegroundListener(AppBackgroundAwareHandler appBackgroundAwareHandler) {
        this.awareHandler = appBackgroundAwareHandler;
    }

    @Override // com.smaato.sdk.core.util.appbackground.AppBackgroundDetector.Listener
    public final void onAppEnteredInBackground() {
        // Mode 1 selects the pause branch of PauseResumeTask.run.
        Threads.ensureInvokedOnHandlerThread(this.awareHandler.handler, new PauseResumeTask(this, 1));
    }

    @Override // com.smaato.sdk.core.util.appbackground.AppBackgroundDetector.Listener
    public final void onAppEnteredInForeground() {
        // Mode 0 is the only value that unpauses.
        Threads.ensureInvokedOnHandlerThread(this.awareHandler.handler, new PauseResumeTask(this, 0));
    }
}

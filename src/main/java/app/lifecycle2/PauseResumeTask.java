/*
 * Runnable built by AppForegroundListener that calls pauseAction or unpauseAction on the
 * listener's handler when run.
 */
package app.lifecycle2;

public final class PauseResumeTask implements Runnable {

    public final int mode;

    public final AppForegroundListener listener;

    public PauseResumeTask(AppForegroundListener appForegroundListener, int mode) {
        this.mode = mode;
        this.listener = appForegroundListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        AppForegroundListener appForegroundListener = this.listener;
        // Only mode 0 unpauses; 1, and any other value, reaches the default branch and pauses.
        switch (mode) {
            case 0:
                appForegroundListener.awareHandler.unpauseAction();
                break;
            default:
                appForegroundListener.awareHandler.pauseAction();
                break;
        }
    }
}

/*
 * Captures message and duration on the posting thread and shows them when run through
 * MessageRunnable.show; kind is stored but not read.
 */
package tasks;

import jobs.MessageRunnable;

/**
 * Posted on ToastUtils.mainHandler to show a message as a toast for the given duration
 * (Toast.LENGTH_SHORT or LENGTH_LONG); kind is the call-site marker (13).
 */
public final class ToastRunnable implements Runnable {
    public final String message;
    public final int duration;
    public final int kind;

    public ToastRunnable(String message, int duration, int kind) {
        this.message = message;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessageRunnable.show(message, duration);
    }
}

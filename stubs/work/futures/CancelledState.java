// Stand-in for WorkManager's AbstractFuture.Cancellation (invented name work.futures.CancelledState): the state of a cancelled future.
package work.futures;

public final class CancelledState {
    public final boolean interrupt;

    public CancelledState(boolean interrupt) {
        this.interrupt = interrupt;
    }
}

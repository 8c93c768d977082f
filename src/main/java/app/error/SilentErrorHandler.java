/*
 * Job that answers false to every child cancellation, so that, as with a supervisor job, a failing
 * child does not cancel this job or its other children.
 */
package app.error;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class SilentErrorHandler extends JobImpl {
    @Override
    public final boolean childCancelled(Throwable t) {
        return handleErrorSilently(t);
    }

    public final boolean handleErrorSilently(Throwable t) {
        return false;
    }

    public SilentErrorHandler(Job upstream) {
        super(upstream);
    }
}

package app.error;

import execution.ExecutionContext;

/**
 * Error handler that reports every throwable it receives and then claims it as handled.
 */
public class LoggingErrorHandler extends ErrorHandler {
    @Override
    public final boolean handleError(Throwable t) {
        ErrorReporter.report(context, t);
        // Returning true marks the error as handled once it has been reported.
        return true;
    }

    public LoggingErrorHandler(ExecutionContext downstream, boolean cancelUpstream) {
        super(downstream, cancelUpstream);
    }
}

/*
 * A message-only Throwable: fillInStackTrace returns this without capturing a trace, and it is a
 * checked type.
 */
package app.signal;

/**
 * 不带堆栈异常
 */
public final class LightweightException extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightException(String reason) {
        super(reason);
    }
}

// Stand-in for Volley's NetworkUtility.RetryInfo (invented name retry.RetryAttempt): the reason and the error of a retry.
package retry;

public class RetryAttempt {
    public final Object reason;
    public final boolean flag;
    public final Object error;
    public final int kind;

    public RetryAttempt(Object reason, boolean flag, Object error, int kind) {
        this.reason = reason;
        this.flag = flag;
        this.error = error;
        this.kind = kind;
    }
}

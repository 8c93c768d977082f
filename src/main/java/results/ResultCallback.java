/*
 * Single-method callback whose result arrives untyped, so implementations cast it.
 */
package results;

/** Receives the result an activity launched for a result hands back (an androidx.activity.result.ActivityResult). */
public interface ResultCallback {
    void onResult(Object result);
}

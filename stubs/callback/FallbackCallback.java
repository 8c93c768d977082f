// Stand-in for the Vungle SDK's fallback function (the Kotlin () -> Unit run when a wrapped Callable fails).
package callback;

public interface FallbackCallback {
    void invoke();
}

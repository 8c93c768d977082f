/*
 * An unchecked exception that carries only a message and is used to report an invalid state.
 */
package app.coroutine;

public final class StateException extends RuntimeException {
    public StateException(String str) {
        super(str);
    }
}

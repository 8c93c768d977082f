/*
 * Describes a value that may be computed on demand and can report whether it exists yet.
 */
package app.coroutine;

public interface Lazy {

    Object getValue();

    boolean isInitialized();
}

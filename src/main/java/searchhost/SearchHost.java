/*
 * A holder with no behavior of its own; its one final field, typed Object, is set at construction.
 */
package searchhost;

/**
 * Holds the search screen (panel) for TaskDispatcher's default kind, which hides its keyboard.
 */
public final class SearchHost {
    public final Object panel;

    public SearchHost(Object panel) {
        this.panel = panel;
    }
}

/*
 * Callback with no arguments and no result; it signals only that an action finished.
 */
package listeners;

/**
 * Told when an action has been done; app.ui2.NoOpCallback is the one for callers that need no response.
 */
public interface ActionListener {
    void onAction();
}

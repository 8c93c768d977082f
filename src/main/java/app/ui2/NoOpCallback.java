/*
 * ActionListener whose onAction does nothing, for callers that need a listener.
 */
package app.ui2;

import listeners.ActionListener;

public final class NoOpCallback implements ActionListener {
    @Override // listeners.ActionListener
    public final void onAction() {
    }
}

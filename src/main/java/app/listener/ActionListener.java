/*
 * Callback with no arguments; each listener decides for itself how to react when premium ends.
 */
package app.listener;

/**
 * Registered with PurchaseManager.addListener: told when the purchase queries find no owned
 * product, so premium has been turned off.
 */
public interface ActionListener {
    void onPremiumLost();
}

/*
 * Callback with no arguments or result, so implementations carry any state they need themselves.
 */
package app.dialog;

/**
 * What a confirmation dialog (DialogHelper.showTextDialog / showTextDialogNarrow) runs when its confirm button is
 * pressed.
 */
public interface ConfirmListener {
    void onConfirm();
}

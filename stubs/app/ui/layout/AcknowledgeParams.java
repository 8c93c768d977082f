// Stand-in for Play Billing's AcknowledgePurchaseParams.
package app.ui.layout;

public class AcknowledgeParams {
    public String purchaseToken;
}

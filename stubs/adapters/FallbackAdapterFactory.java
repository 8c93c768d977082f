// Stand-in for Play Billing's PendingPurchasesParams handed to the client builder (the int is the set of enabled kinds).
package adapters;

public class FallbackAdapterFactory {
    public final int kind;

    public FallbackAdapterFactory(int kind) {
        this.kind = kind;
    }
}

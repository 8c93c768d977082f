// Stand-in for Play Billing's BillingFlowParams (R8 gave it a kind-numbered constructor).
package common;

public class DataHolder {
    public final byte marker;
    public final int kind;
    /** Whether the first product names a package. */
    public boolean flag;
    /** Subscription update settings. */
    public Object config;
    public Object extras;
    /** The ProductDetailsParams list. */
    public Object payload;

    public DataHolder(byte marker, int kind) {
        this.marker = marker;
        this.kind = kind;
    }
}

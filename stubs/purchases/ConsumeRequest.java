// Stand-in for Play Billing's ConsumeParams (invented name purchases.ConsumeRequest): the purchase token to consume.
package purchases;

public class ConsumeRequest {
    public final String purchaseToken;

    public ConsumeRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}

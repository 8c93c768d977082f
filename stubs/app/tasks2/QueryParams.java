// Stand-in for Play Billing's QueryPurchasesParams.
package app.tasks2;

public class QueryParams {
    /** "subs" or "inapp". */
    public String productType;
}

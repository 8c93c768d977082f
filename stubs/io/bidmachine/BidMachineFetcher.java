// Stand-in for the BidMachine SDK's BidMachineFetcher: no bids are fetched here, so both lookups find nothing.
package io.bidmachine;

import java.util.Map;

public final class BidMachineFetcher {
    private BidMachineFetcher() {
    }

    /** The fetched bid parameters of the request; none here. */
    public static Map<String, String> a(AdRequest request) {
        return null;
    }

    /** The fetched bid parameters of the request, released from the cache; none here. */
    public static Map<String, String> b(AdRequest request) {
        return null;
    }
}

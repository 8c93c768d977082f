// Stand-in for Pangle (Bytedance) SDK's com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback: the bidding-token callback.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String biddingToken);
}

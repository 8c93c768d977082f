// Stand-in for Smaato's RewardedRequestError (com.smaato.sdk.rewarded.RewardedRequestError): Smaato can't run here.
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
}

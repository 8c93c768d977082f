// Stand-in for Google's Mintegral mediation adapter: its log tag and the Mintegral SDK it set up.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
    public static com.mbridge.msdk.MBridgeSDK u = new com.mbridge.msdk.MBridgeSDK();
}

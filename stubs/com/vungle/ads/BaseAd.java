// Stand-in for the Vungle (Liftoff) SDK's com.vungle.ads.BaseAd: the ad object its listeners are called with.
package com.vungle.ads;

public class BaseAd {
}

// Stand-in for the Google Mobile Ads mediation adapter base class (com.google.ads.mediation.AbstractAdViewAdapter), only passed along as the adapter in mediation callbacks.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

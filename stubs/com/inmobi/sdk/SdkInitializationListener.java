// Stand-in for InMobi's SdkInitializationListener (com.inmobi.sdk.SdkInitializationListener): InMobi can't run here.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}

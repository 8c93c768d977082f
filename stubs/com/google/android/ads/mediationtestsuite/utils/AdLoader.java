// Stand-in for the Google Mobile Ads mediation test suite's item ad loader (com.google.android.ads.mediationtestsuite.utils): loads and shows one test ad for a network config; the load ends as the gms.ads stand-in's loads do.
package com.google.android.ads.mediationtestsuite.utils;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;

public class AdLoader {
    public final NetworkConfig config;
    /** Set by the cancel button; a cancelled load's result is ignored. */
    public Boolean cancelled = Boolean.FALSE;

    public AdLoader(NetworkConfig config) {
        this.config = config;
    }

    public void loadAd(FragmentActivity activity) {
        Log.d("MediationTestSuite", "load " + config.g());
        // Records SUCCESS at once without requesting any ad, unless cancelled; the test suite's
        // loader waits for a real load to succeed or fail.
        if (!Boolean.TRUE.equals(cancelled)) {
            config.W(TestResult.SUCCESS);
        }
    }

    public void showAd(FragmentActivity activity) {
        // Only logs; no ad is shown.
        Log.d("MediationTestSuite", "show " + config.g());
    }
}

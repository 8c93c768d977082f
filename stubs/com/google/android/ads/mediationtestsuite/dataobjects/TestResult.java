// Stand-in for the Google Mobile Ads mediation test suite's TestResult (com.google.android.ads.mediationtestsuite.dataobjects): outcome of one test load.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum TestResult {
    SUCCESS,
    FAILURE_NO_FILL,
    FAILURE_NETWORK_ERROR,
    FAILURE_INVALID_REQUEST,
    FAILURE_INTERNAL_ERROR;

    /** The failure of an AdMob error code (0 internal, 1 invalid request, 2 network, 3 no fill). */
    public static TestResult getFailureResult(int code) {
        switch (code) {
            case 1:
                return FAILURE_INVALID_REQUEST;
            case 2:
                return FAILURE_NETWORK_ERROR;
            case 3:
                return FAILURE_NO_FILL;
            default:
                return FAILURE_INTERNAL_ERROR;
        }
    }
}

// Stand-in for the Google Mobile Ads mediation test suite's NetworkConfig (com.google.android.ads.mediationtestsuite.dataobjects, obfuscated members): one ad unit and adapter under test.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkConfig {
    private final String adUnitId;
    private final String adapterName;
    private final Adapter adapter;
    private TestResult lastResult;

    public NetworkConfig(String adUnitId, String adapterName, String adapterClass, AdFormat format) {
        this.adUnitId = adUnitId;
        this.adapterName = adapterName;
        this.adapter = new Adapter(adapterClass, format);
    }

    /** Ad unit id (may be null). */
    public String g() {
        return adUnitId;
    }

    /** The adapter under test. */
    public Adapter i() {
        return adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Adapter name (may be null). */
    public String n() {
        return adapterName;
    }

    /** Records the result of the last test load. */
    public void W(TestResult result) {
        this.lastResult = result;
    }

    public TestResult getLastTestResult() {
        return lastResult;
    }

    public static class Adapter {
        private final String className;
        private final AdFormat format;

        public Adapter(String className, AdFormat format) {
            this.className = className;
            this.format = format;
        }

        /** Adapter class name. */
        public String g() {
            return className;
        }

        /** Format tested. */
        public AdFormat h() {
            return format;
        }

        public AdFormat getFormat() {
            return format;
        }
    }
}

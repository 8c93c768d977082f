// Stand-in for the ad-revenue reporting SDK (invented name ads.AdRevenueReporter) that app.async.ServiceBridge hands MAX banner revenue to; here nothing is sent, the report is only logged.
package ads;

import android.util.Log;

public class AdRevenueReporter {
    private boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public void reportRevenue(String mediation, String network, double revenueMicros, String currency, int precision,
            String format, String sdkVersion) {
        Log.i("AdRevenueReporter", "revenue " + mediation + "/" + network + " " + revenueMicros + " " + currency
                + " format=" + format + " prepared=" + prepared);
    }
}

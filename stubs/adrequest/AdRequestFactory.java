// Stand-in for the Unity SCAR adapter's request factory (invented name adrequest.AdRequestFactory): builds the AdMob request of a bid.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdRequest createRequest(String adString) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (adString != null && !adString.isEmpty()) {
            builder.setAdString(adString);
        }
        return builder.build();
    }
}

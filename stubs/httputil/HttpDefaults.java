// Stand-in for OkHttp's internal defaults (invented name httputil.HttpDefaults): the GMT time zone dates are read in.
package httputil;

import java.util.TimeZone;

public final class HttpDefaults {
    public static final TimeZone utc = TimeZone.getTimeZone("GMT");

    private HttpDefaults() {
    }
}

// Stand-in for Coil's request helpers (invented name imageutil.RequestHelper): whether a request may load at an inexact size.
package imageutil;

import imagerequest.ImageRequest;

public final class RequestHelper {
    private RequestHelper() {
    }

    public static boolean allowInexactSize(ImageRequest request) {
        // Automatic precision always counts as inexact here; Coil decides it from the target and
        // size resolver.
        return request.precision != 0;
    }
}

// Stand-in for Coil's CachePolicy.readEnabled (invented name request.CacheModes), on the ordinals imagerequest.ImageRequest keeps: 1 enabled, 2 read only, 3 write only, 4 disabled.
package request;

public final class CacheModes {
    private CacheModes() {
    }

    public static boolean canRead(int policy) {
        return policy == 1 || policy == 2;
    }
}

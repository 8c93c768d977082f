// Stand-in for Coil's Keyer (invented name keys.CacheKeyer): kind 0 keys a File, any other kind a Uri.
package keys;

public class CacheKeyer {
    public final int kind;

    public CacheKeyer(int kind) {
        this.kind = kind;
    }
}

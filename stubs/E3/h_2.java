// Stand-in for an internal of a bundled Coil disk cache (shrunk name E3.h_2): the snapshot handed to cache users.
package E3;

public class h_2 {
    public final c_2 snapshot;

    public h_2(c_2 snapshot) {
        this.snapshot = snapshot;
    }
}

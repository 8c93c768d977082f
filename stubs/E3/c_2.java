// Stand-in for an internal of a bundled Coil disk cache (shrunk name E3.c_2): a read snapshot of one entry.
package E3;

public class c_2 {
    public final b_2 entry;

    public c_2(b_2 entry) {
        this.entry = entry;
    }
}

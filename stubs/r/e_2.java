// Stand-in for a Firebase internal (shrunk name r.e_2) built with an int, paired with an AtomicReference in publisher.nativead.model.g_2's kind 10.
package r;

public class e_2 {
    public final int initial;

    public e_2(int initial) {
        this.initial = initial;
    }
}

// Stand-in for a shrunk library internal (name C2.o_2) used two ways by adapter/AdsAdapter: a delivered response, and a disk-cache editor (x its cache, v its entry, f(success) completes the edit).
package C2;

public class o_2 {
    public Object x;
    public Object v;
    /** True once the edit was completed. */
    public boolean done;
    public boolean success;

    /** Completes the edit, successful or not. */
    public void f(boolean success) {
        this.done = true;
        this.success = success;
    }
}

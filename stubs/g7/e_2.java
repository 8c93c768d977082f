// Stand-in for a shrunk library internal (name g7.e_2) that adapter/AdsAdapter builds for kind 23 and never calls.
package g7;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}

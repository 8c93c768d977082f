// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose UI, shrunk name Ob.l_2): a pair, a receiver u and its argument n.
package Ob;

public class l_2 {
    public Object u;
    public Object n;
}

// Stand-in for AndroidX LiveData's posting internals (shrunk name androidx.lifecycle.E_2): its data lock a, pending value f, the not-set marker k and setValue h.
package androidx.lifecycle;

public class E_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void h(Object newValue) {
        value = newValue;
    }
}

// Stand-in for a library-internal ViewModel holder (shrunk name Q2.f_2); a_2 is the ViewModel a kind-25 ResultHandler factory builds.
package Q2;

public final class f_2 {
    public static final class a_2 extends androidx.lifecycle.ViewModel {
    }
}

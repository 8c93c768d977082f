// Stand-in for an internal of Google's data transport (Firebase / Play services, shrunk name r8.X_2): an object built over the application Context.
package r8;

public class X_2 {
    public final android.content.Context n;

    public X_2(android.content.Context n) {
        this.n = n;
    }
}

// Stand-in for an internal of Google's data transport (Firebase / Play services, a Dagger instance factory, shrunk name J.e_2): holds one instance.
package J;

public class e_2 {
    public Object n;
}

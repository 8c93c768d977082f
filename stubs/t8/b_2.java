// Stand-in for a Dagger Provider of Google's data transport (Firebase / Play services, shrunk name t8.b_2).
package t8;

public interface b_2<T> {
    T get();
}

// Stand-in for androidx lifecycle 2.5's ViewModelInitializer (shrunk name u1.d_2): the ViewModel class it builds (a, a KClass).
package u1;

public final class d_2<T> {
    public final kotlin.reflect.KClass<T> a;

    public d_2(kotlin.reflect.KClass<T> a) {
        this.a = a;
    }
}

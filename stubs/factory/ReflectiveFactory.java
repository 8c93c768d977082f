// Stand-in for Gson's reflective object constructors (kind 5: a no-arg Constructor; kind 6: allocation of a Class without a constructor).
package factory;

public class ReflectiveFactory implements creator.ObjectFactory {
    public final Object source;
    public final int kind;

    public ReflectiveFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}

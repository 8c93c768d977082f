// Stand-in for Gson's ConstructorConstructor default collection/map constructors (R8 lambda group, kind 17-25 picks the collection).
package common;

public class DefaultFactory implements creator.ObjectFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}

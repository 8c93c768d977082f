// Stand-in for Gson's ConstructorConstructor EnumSet/EnumMap constructors (kind 0 EnumSet, 1 EnumMap) for the given type.
package creator;

import java.lang.reflect.Type;

public class EnumContainerFactory implements ObjectFactory {
    public final Type type;
    public final int kind;

    public EnumContainerFactory(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }
}

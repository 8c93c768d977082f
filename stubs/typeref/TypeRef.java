// Stand-in for Gson's TypeToken as TaskDispatcher's constructor lookup uses it (type(), rawType(), built from a Type).
package typeref;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public class TypeRef<T> {
    private final Type type;
    private final Class<?> rawType;

    public TypeRef(Type type) {
        TypeToken<?> token = TypeToken.get(type);
        this.type = token.getType();
        this.rawType = token.getRawType();
    }

    public Type type() {
        return type;
    }

    public Class<?> rawType() {
        return rawType;
    }
}

// Stand-in for Facebook's reflection helper (invented name proxies.StreamingDataParser): invokes a method, null on any failure.
package proxies;

import java.lang.reflect.Method;

public final class StreamingDataParser {
    public static Object invokeMethod(Class<?> klass, Method method, Object receiver, Object... args) {
        if (klass == null || method == null) {
            return null;
        }
        try {
            return method.invoke(klass.cast(receiver), args);
        } catch (Exception e) {
            return null;
        }
    }
}

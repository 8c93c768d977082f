// Stand-in for Gson's ReflectionHelper as TaskDispatcher's constructor lookup uses it (accessor, constructor description, troubleshooting suffix).
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    /** Gson's optional reflection accessor; none is available here. */
    public static final com.facebook.appevents.m_2 accessor = null;

    private ReflectionUtils() {
    }

    /** "Declaring.Class(param.Type, ...)" */
    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    /** A pointer to Gson's troubleshooting guide when the failure is a module-access refusal, else empty. */
    public static String troubleshootingSuffix(Exception e) {
        // Gson picks a separate guide entry when the refusal names Gson's own module; this stub
        // always gives the general entry.
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
        }
        return "";
    }
}

// Stand-in for Gson's internal reflection helper (com.google.gson.internal.reflect.ReflectionHelper) under the name a merged first-commit class calls it by; describes a constructor the way Gson does.
package reflect;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    /** The shared helper the merged class reads before reporting an unexpected IllegalAccessException; no helper is kept here. */
    public static com.facebook.appevents.m_2 sharedHelper;

    public static String describeConstructor(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}

// Stand-in for media3's DefaultExtractorsFactory extension loader constructor supplier (R8 placed it in Material's package): b() looks up the extension extractor's constructor.
package com.google.android.material.textfield;

import java.lang.reflect.Constructor;

public class v_2 {
    public final String className;
    public final Class<?>[] parameterTypes;

    public v_2(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    /** Throws ClassNotFoundException when the extension is not on the class path. */
    public Constructor<?> b() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(androidx.media3.extractor.Extractor.class).getConstructor(parameterTypes);
    }
}

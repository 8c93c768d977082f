// Stand-in for a Ktor helper that R8 placed in the Facebook SDK's package (shrunk name com.facebook.appevents.m_2): decodes an encoded parameters builder.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class m_2 {
    private m_2() {
    }

    /** Decodes every name and value of builder (names keep '+', values read it as a space) into an lb.m_2. */
    @SuppressWarnings("unchecked")
    public static Object g(jb.z_2 builder) {
        Map<String, List<String>> decoded = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : ((Map<String, List<String>>) builder.u_3).entrySet()) {
            List<String> values = new ArrayList<>();
            for (String value : entry.getValue()) {
                values.add(jb.c_2.e(value, 0, 0, 11));
            }
            decoded.put(jb.c_2.e(entry.getKey(), 0, 0, 15), values);
        }
        return new lb.m_2(Collections.unmodifiableMap(decoded));
    }
}

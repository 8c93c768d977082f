// Stand-in for an internal of the Moloco SDK's HTTP client (Ktor, shrunk name jb.z_2): a parameters builder that keeps its values by name.
package jb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class z_2 {
    /** Values by name (a Map of String to List of String), in the order the names were first added. */
    public Object u_3 = new LinkedHashMap<String, List<String>>();

    @SuppressWarnings("unchecked")
    public void f(String name, Iterable<String> values) {
        Map<String, List<String>> map = (Map<String, List<String>>) u_3;
        List<String> list = map.get(name);
        if (list == null) {
            list = new ArrayList<>();
            map.put(name, list);
        }
        for (String value : values) {
            list.add(value);
        }
    }

    @SuppressWarnings("unchecked")
    public List<String> g(String name) {
        return ((Map<String, List<String>>) u_3).get(name);
    }
}

// Stand-in for a JSON writer's settings (invented name jsonout.JsonWriterConfig): type adapters, indent, lenient and null handling.
package jsonout;

import java.util.Map;

public class JsonWriterConfig {
    public final Map<Class<?>, Object> adapters;
    public final String indent;
    public final boolean lenient;
    public final boolean serializeNulls;

    public JsonWriterConfig(Map<Class<?>, Object> adapters, String indent, boolean lenient, boolean serializeNulls) {
        this.adapters = adapters;
        this.indent = indent;
        this.lenient = lenient;
        this.serializeNulls = serializeNulls;
    }
}

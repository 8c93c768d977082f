// Stand-in for a JSON value writer (invented name jsonout.JsonValueWriter): writes maps, lists, strings, numbers, booleans and null with nanojson.
package jsonout;

import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonValueWriter {
    public final Writer out;
    public final Map<Class<?>, Object> adapters;
    public final String indent;
    public final boolean lenient;
    public final boolean serializeNulls;
    private String text = "";

    public JsonValueWriter(Writer out, Map<Class<?>, Object> adapters, String indent, boolean lenient, boolean serializeNulls) {
        this.out = out;
        this.adapters = adapters;
        this.indent = indent;
        this.lenient = lenient;
        this.serializeNulls = serializeNulls;
    }

    public void write(Object value) {
        text = indent == null || indent.isEmpty() ? JsonWriter.string(value) : JsonWriter.indent(indent).string().value(value).done();
    }

    public void finish() throws IOException {
        out.write(text);
    }
}

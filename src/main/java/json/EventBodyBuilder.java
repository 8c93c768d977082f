/*
 * Builds JSON text with a fluent wrapper over Gson's JsonWriter, writing into an in-memory
 * StringWriter. Every call goes through step, which turns the writer's checked IOException into
 * UncheckedIOException so calls can be chained. A misplaced call, such as a value without a name
 * inside an object, surfaces from JsonWriter as IllegalStateException. build flushes and returns
 * everything written so far.
 */
package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

/**
 * Writes a JSON event or receipt body with Gson's streaming writer: open the root, put named values, open and close
 * nested objects, then build() returns the text once every object is closed.
 */
public final class EventBodyBuilder {
    private final StringWriter out = new StringWriter();
    private final JsonWriter writer = new JsonWriter(out);

    public EventBodyBuilder() {
        // Nulls are written as JSON null, so putString(name, null) keeps the key instead of
        // dropping it.
        writer.setSerializeNulls(true);
    }

    private interface Step {
        void run() throws IOException;
    }

    private EventBodyBuilder step(Step step) {
        try {
            step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public EventBodyBuilder beginRoot() {
        return step(writer::beginObject);
    }

    public EventBodyBuilder beginObject(String name) {
        return step(() -> writer.name(name).beginObject());
    }

    public EventBodyBuilder endObject() {
        return step(writer::endObject);
    }

    public EventBodyBuilder name(String name) {
        return step(() -> writer.name(name));
    }

    public EventBodyBuilder value(String value) {
        return step(() -> writer.value(value));
    }

    /** A JSON boolean literal. */
    public EventBodyBuilder value(boolean value) {
        return step(() -> writer.value(value));
    }

    /** Text written as it is (a JSON number, for one). */
    public EventBodyBuilder rawValue(String json) {
        return step(() -> writer.jsonValue(json));
    }

    public EventBodyBuilder putString(String name, String value) {
        return step(() -> writer.name(name).value(value));
    }

    /** The value comes before the name here. */
    public EventBodyBuilder putLong(long value, String name) {
        // The value is written as a JSON number: putLong(42, "ts") writes "ts":42.
        return step(() -> writer.name(name).value(value));
    }

    public String build() {
        step(writer::flush);
        return out.toString();
    }
}

/*
 * Walks parsed nanojson objects by a dotted key path. getByPath does the walk and the type check,
 * getArray and read wrap it, and parse produces the root object they take.
 */
package jsonpath;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/** Reads a value at a dotted path ("a.b.c") of parsed JSON objects. */
public final class JsonPathUtils {

    private JsonPathUtils() {}

    /**
     * The value at the path, which must exist and be of the given type.
     *
     * @throws IllegalArgumentException when a step is missing or the value has another type
     */
    public static Object getByPath(JsonObject root, String path, Class<?> type) {
        Object current = root;
        // Splitting on the regex "\\." breaks at literal dots, so a key that itself contains a dot
        // cannot be reached. Trailing empty segments are dropped, so "a.b." walks like "a.b".
        for (String key : path.split("\\.")) {
            // A key present with a JSON null value passes this check, but the next step then fails
            // because null is not a JsonObject, and a null final value fails the isInstance check.
            if (!(current instanceof JsonObject) || !((JsonObject) current).containsKey(key)) {
                throw new IllegalArgumentException("no " + key + " in path " + path);
            }
            current = ((JsonObject) current).get(key);
        }
        if (!type.isInstance(current)) {
            throw new IllegalArgumentException(path + " is not a " + type.getSimpleName());
        }
        return current;
    }

    /** The array at the path. */
    public static JsonArray getArray(JsonObject root, String path) {
        return (JsonArray) getByPath(root, path, JsonArray.class);
    }

    /** Parses a JSON object text for {@link #read}. */
    public static JsonObject parse(String json) throws com.grack.nanojson.JsonParserException {
        return com.grack.nanojson.JsonParser.object().from(json);
    }

    /** The value at the dotted path of a parsed document; it must exist and be of the given type. */
    public static Object read(JsonObject document, String path, Class<?> type) {
        return getByPath(document, path, type);
    }
}

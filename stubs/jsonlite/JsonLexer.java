// Stand-in for nanojson's JsonTokener (invented name jsonlite.JsonLexer; package-private in nanojson): the text being read and the errors it reports.
package jsonlite;

import java.io.IOException;
import java.io.Reader;

public class JsonLexer {
    public final Reader reader;

    public JsonLexer(Reader reader) {
        this.reader = reader;
    }

    /** All the text not yet read. */
    public String readAll() throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[1024];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            out.append(buffer, 0, n);
        }
        return out.toString();
    }

    public JsonParseException error(String message, boolean fatal, Throwable cause) {
        return new JsonParseException(message, fatal, cause);
    }
}

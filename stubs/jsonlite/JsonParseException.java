// Stand-in for a JSON parser's parse error (invented name jsonlite.JsonParseException): nanojson's own exception cannot be made outside its package.
package jsonlite;

public class JsonParseException extends Exception {
    public final boolean fatal;

    public JsonParseException(String message, boolean fatal, Throwable cause) {
        super(message, cause);
        this.fatal = fatal;
    }
}

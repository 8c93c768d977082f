// Stand-in for library internals R8 merged into app.ads.core.ValueHolder: kind 1 is nanojson's JsonParser (source its tokener, current the value read), otherwise a pair (source, second) that a Moloco (ACM) factory builds from.
package app.ads.core;

import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import java.io.IOException;

import jsonlite.JsonLexer;

public class ValueHolder {
    public final int kind;
    public Object source;
    public Object second;
    public Object current;
    private boolean read;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    /** 1 while a value was read, 0 at the end of the input. */
    public int nextToken(boolean allowComma, boolean allowColon) throws jsonlite.JsonParseException {
        if (read) {
            current = null;
            return 0;
        }
        read = true;
        JsonLexer lexer = (JsonLexer) source;
        try {
            current = JsonParser.any().from(lexer.readAll());
        } catch (IOException | JsonParserException e) {
            throw lexer.error(e.getMessage(), true, e);
        }
        return 1;
    }

    public Object readValue() {
        return current;
    }
}

/*
 * Parses a response stream along with its source uri; read errors surface as IOException.
 */
package loadable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Parses a loaded response (a playlist) read from uri. */
public interface ResponseParser {
    Object parse(Uri uri, InputStream in) throws IOException;
}

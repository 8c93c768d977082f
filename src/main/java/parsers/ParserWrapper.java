/*
 * Decorates another ResponseParser: parse delegates first, then, when stream keys are given and
 * the result is a MasterPlaylist, narrows it through MasterPlaylist.copy. The kind field is stored
 * but parse never reads it.
 */
package parsers;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import loadable.ResponseParser;
import playlists.MasterPlaylist;

/**
 * Wraps a playlist parser and keeps only the variants named by streamKeys (their indexes) in a parsed
 * multivariant playlist; an empty list keeps all. Other results pass through.
 */
public final class ParserWrapper implements ResponseParser {
    public final int kind;
    public final ResponseParser parser;
    public final List<?> streamKeys;

    public ParserWrapper(int kind, ResponseParser parser, List<?> streamKeys) {
        this.kind = kind;
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        Object result = parser.parse(uri, in);
        // A null or empty key list, or a result of any other type such as a MediaPlaylist, returns
        // the delegate's result unchanged.
        if (streamKeys == null || streamKeys.isEmpty() || !(result instanceof MasterPlaylist)) {
            return result;
        }
        List<Integer> indexes = new ArrayList<>();
        for (Object key : streamKeys) {
            // Keys that are not Integer are skipped; if none is an Integer the index list is empty
            // and the copy keeps no variants.
            if (key instanceof Integer) {
                indexes.add((Integer) key);
            }
        }
        // Order follows the keys: keys [2, 0] over variants [a, b, c] give [c, a], and
        // out-of-range indexes are dropped by copy.
        return ((MasterPlaylist) result).copy(indexes);
    }
}

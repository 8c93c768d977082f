// Stand-in for an internal of the Moloco SDK's HTTP client (Ktor's URL codec, shrunk name jb.c_2): percent-encoding of parameter names and values.
package jb;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    private c_2() {
    }

    /** Percent-encodes s as UTF-8. A space becomes '+' when spaceToPlus is set, "%20" otherwise. */
    public static String f(String s, boolean spaceToPlus) {
        String encoded = URLEncoder.encode(s, StandardCharsets.UTF_8);
        return spaceToPlus ? encoded : encoded.replace("+", "%20");
    }

    /**
     * Decodes the percent-escapes of s from start to end. flags: bit 1 ignores start (from 0), bit 2 ignores end (to
     * the length), bit 4 keeps '+' as it is; with bit 4 clear a '+' is read as a space.
     */
    public static String e(String s, int start, int end, int flags) {
        int from = (flags & 1) != 0 ? 0 : start;
        int to = (flags & 2) != 0 ? s.length() : end;
        String part = s.substring(from, to);
        if ((flags & 4) != 0) {
            part = part.replace("+", "%2B");
        }
        return URLDecoder.decode(part, StandardCharsets.UTF_8);
    }
}

/*
 * Reads an HLS playlist line by line in UTF-8 and settles its kind along the way. Any
 * #EXT-X-STREAM-INF tag makes the whole result a MasterPlaylist of the URI lines that follow those
 * tags; otherwise each URI line becomes a segment paired with the preceding #EXTINF duration.
 * Every URI is resolved against the playlist's own URI. The constructor keeps master and previous,
 * but parse does not read them.
 */
package playlists;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import loadable.ResponseParser;

/**
 * Parses an HLS playlist: one with #EXT-X-STREAM-INF entries gives a MasterPlaylist, any other a
 * MediaPlaylist of its #EXTINF segments. master and previous are the playlists this one belongs to and
 * replaces (null when none).
 */
public final class PlaylistParser implements ResponseParser {
    public final MasterPlaylist master;
    public final MediaPlaylist previous;

    public PlaylistParser(MasterPlaylist master, MediaPlaylist previous) {
        this.master = master;
        this.previous = previous;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String first = reader.readLine();
        // Only the first line is checked, and surrounding whitespace is allowed; anything else
        // fails with IOException before any parsing.
        if (first == null || !first.trim().startsWith("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header: " + uri);
        }
        List<String> variants = new ArrayList<>();
        List<String> segments = new ArrayList<>();
        List<Double> durations = new ArrayList<>();
        boolean isMaster = false;
        boolean ended = false;
        // A STREAM-INF tag sets this and the next URI line clears it, so exactly that line becomes
        // a variant.
        boolean nextIsVariant = false;
        double nextDuration = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                isMaster = true;
                nextIsVariant = true;
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                // For "#EXTINF:9.97,Intro" the text after the 8-character prefix is "9.97,Intro",
                // the comma is at 4, and the duration is 9.97; a non-numeric value throws
                // NumberFormatException.
                nextDuration = Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (!line.startsWith("#")) {
                String resolved = resolve(uri.toString(), line);
                if (nextIsVariant) {
                    variants.add(resolved);
                    nextIsVariant = false;
                } else {
                    segments.add(resolved);
                    durations.add(nextDuration);
                    // Reset so that a URI line without its own #EXTINF gets 0, not the previous
                    // segment's duration.
                    nextDuration = 0;
                }
            }
        }
        // Segments collected before a STREAM-INF tag are dropped once the playlist turns out to be
        // multivariant.
        return isMaster
                ? new MasterPlaylist(uri.toString(), variants)
                : new MediaPlaylist(uri.toString(), segments, durations, ended);
    }

    private static String resolve(String base, String reference) {
        // Relative references resolve as java.net.URI defines: a base of .../a/master.m3u8 with
        // v1/index.m3u8 gives .../a/v1/index.m3u8; a base or reference that cannot be parsed
        // throws IllegalArgumentException.
        return java.net.URI.create(base).resolve(reference).toString();
    }
}

/*
 * Result of parsing a media playlist. segmentUris and segmentDurations are parallel lists, so the
 * duration at index i belongs to the segment at index i, and the constructor copies both lists.
 */
package playlists;

import java.util.ArrayList;
import java.util.List;

/** An HLS media playlist: its segment URIs with their durations (seconds), and whether it has ended. */
public final class MediaPlaylist {
    public final String baseUri;
    public final List<String> segmentUris;
    public final List<Double> segmentDurations;
    public final boolean hasEndTag;

    public MediaPlaylist(String baseUri, List<String> segmentUris, List<Double> segmentDurations, boolean hasEndTag) {
        this.baseUri = baseUri;
        this.segmentUris = new ArrayList<>(segmentUris);
        this.segmentDurations = new ArrayList<>(segmentDurations);
        // True only when #EXT-X-ENDLIST was seen; without it the playlist may still grow.
        this.hasEndTag = hasEndTag;
    }
}

/*
 * Holds the variant URIs of a multivariant playlist. The constructor copies the given list, so
 * later changes to the caller's list do not reach it, and copy builds a narrowed playlist that
 * keeps the same base URI.
 */
package playlists;

import java.util.ArrayList;
import java.util.List;

/** An HLS multivariant playlist: the URIs of its variant (media) playlists, in order. */
public final class MasterPlaylist {
    public final String baseUri;
    public final List<String> variantUris;

    public MasterPlaylist(String baseUri, List<String> variantUris) {
        this.baseUri = baseUri;
        this.variantUris = new ArrayList<>(variantUris);
    }

    /** A copy keeping only the variants at the given indexes. */
    public MasterPlaylist copy(List<Integer> indexes) {
        List<String> kept = new ArrayList<>();
        for (Integer i : indexes) {
            // Null, negative and too-large indexes are skipped rather than thrown on; duplicates
            // are kept, so [1, 1] gives that variant twice.
            if (i != null && i >= 0 && i < variantUris.size()) {
                kept.add(variantUris.get(i));
            }
        }
        return new MasterPlaylist(baseUri, kept);
    }
}

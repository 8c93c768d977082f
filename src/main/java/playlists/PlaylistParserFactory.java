/*
 * Supplies parsers: one for a playlist of unknown kind, and one for a media playlist given its
 * multivariant parent and its predecessor.
 */
package playlists;

import loadable.ResponseParser;

/** Gives the parsers of HLS playlists: the multivariant one and a media playlist of it. */
public interface PlaylistParserFactory {
    ResponseParser createPlaylistParser();

    ResponseParser createMediaPlaylistParser(MasterPlaylist master, MediaPlaylist previous);
}

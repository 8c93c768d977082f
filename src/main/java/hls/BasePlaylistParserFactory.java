/*
 * Single-method source of the ResponseParser for HLS playlist responses.
 */
package hls;

import loadable.ResponseParser;

/** Gives the parser of an HLS multivariant playlist. */
public interface BasePlaylistParserFactory {
    ResponseParser createPlaylistParser();
}

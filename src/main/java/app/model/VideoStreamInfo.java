/*
 * Mutable holder with no logic, filled field by field; any field left unset stays null.
 */
package app.model;

import java.util.ArrayList;

/**
 * What the player endpoint answered for one video: its details, the playable address (playUrl, from the chosen
 * progressive format), the DASH and HLS manifests when offered, every stream format (streamingInfo) and, when the
 * video cannot be played, the reason in error.
 */
public final class VideoStreamInfo {
    public String title;
    public String author;
    public String thumbnailUrl;
    public String duration;
    public String playUrl;
    public String dashUrl;
    public String hlsUrl;
    /**
     * A raw ArrayList, so readers cast its elements to StreamFormat themselves.
     */
    public ArrayList streamingInfo;
    public String error;
}

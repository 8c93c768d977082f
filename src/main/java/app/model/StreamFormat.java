/*
 * Plain two-field holder with no logic; unset fields stay null and 0.
 */
package app.model;

/** One progressive format of a video: its address and picture height (0 for audio). */
public final class StreamFormat {
    public String url;
    public int height;
}

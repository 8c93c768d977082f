/*
 * A callback with three separate notifications; an implementer must provide all three, since none
 * has a default body.
 */
package androidx.appcompat.widget;

/**
 * Interface R8 moved into this package (not AppCompat's): told when a media session's position, playback state or
 * volume changes.
 */
public interface Z_2 {
    void onPositionChanged(int position);

    void onStateChanged(int state);

    void onVolumeChanged(int index, float volume);
}

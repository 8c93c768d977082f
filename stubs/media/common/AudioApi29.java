// Stand-in for media3 AudioAttributes' API 29 helper (invented name media.common.AudioApi29): sets media3's default capture policy (allow capture by all) on the platform builder.
package media.common;

import android.media.AudioAttributes;

public final class AudioApi29 {
    private AudioApi29() {}

    public static void configure(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}

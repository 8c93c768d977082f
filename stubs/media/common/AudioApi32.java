// Stand-in for media3 AudioAttributes' API 32 helper (invented name media.common.AudioApi32): sets media3's default spatialization behaviour (auto) on the platform builder.
package media.common;

import android.media.AudioAttributes;

public final class AudioApi32 {
    private AudioApi32() {}

    public static void configure(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}

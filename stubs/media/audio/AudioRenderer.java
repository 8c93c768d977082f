// Stand-in for media3's MediaCodecAudioRenderer as app.async.ServiceBridge reads it (invented name media.audio.AudioRenderer): the renderer's event dispatcher.
package media.audio;

public class AudioRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}

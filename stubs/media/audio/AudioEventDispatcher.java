// Stand-in for media3's AudioRendererEventListener.EventDispatcher as app.async.ServiceBridge reads it (invented name media.audio.AudioEventDispatcher; the real one keeps its handler private).
package media.audio;

import android.os.Handler;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public class AudioEventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}

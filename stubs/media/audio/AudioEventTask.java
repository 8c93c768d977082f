// Stand-in for media3's audio event lambdas (invented name media.audio.AudioEventTask, kind selects the event): run on the dispatcher's handler; kind 6 is an audio sink error.
package media.audio;

public class AudioEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;
    private final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher.listener == null) return;
        switch (kind) {
            case 6:
                dispatcher.listener.onAudioSinkError(error);
                break;
            default:
                throw new IllegalStateException("AudioEventTask has no kind " + kind);
        }
    }
}

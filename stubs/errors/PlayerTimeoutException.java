// Stand-in for ExoPlayer's ExoTimeoutException (library internal of app.media.bundle.MediaHandler).
package errors;

public final class PlayerTimeoutException extends RuntimeException {
    public PlayerTimeoutException(String message) {
        super(message);
    }
}

package coroutines.support;

/**
 * A frame that can report the frame that called it.
 */
public interface CallerFrame {

    /**
     * Returns the calling frame.
     */
    CallerFrame getCallerFrame();
}

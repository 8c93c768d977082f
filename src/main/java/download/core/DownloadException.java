/*
 * Checked exception that carries only a message, with no cause.
 */
package download.core;

public final class DownloadException extends Exception {
   
    public DownloadException(String message) {
        super(message);
    }

}

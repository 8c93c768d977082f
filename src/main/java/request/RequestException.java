/*
 * A checked exception that carries the refused request's url along with the message.
 */
package request;

/** A web request the service refused to answer (it asked for a challenge, e.g. HTTP 429). */
public class RequestException extends Exception {
    public final String url;

    public RequestException(String message, String url) {
        super(message);
        this.url = url;
    }
}

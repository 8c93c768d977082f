// Stand-in for Volley's NoConnectionError (invented name httpclient.NoConnectionException): no response at all.
package httpclient;

public class NoConnectionException extends HttpException {
    public NoConnectionException(Throwable cause) {
        super(cause);
    }
}

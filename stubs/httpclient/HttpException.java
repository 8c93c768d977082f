// Stand-in for Volley's VolleyError (invented name httpclient.HttpException): the base of the request failures.
package httpclient;

public class HttpException extends Exception {
    public HttpException() {
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}

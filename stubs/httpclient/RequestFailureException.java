// Stand-in for Volley's ServerError / TimeoutError family (invented name httpclient.RequestFailureException).
package httpclient;

public class RequestFailureException extends HttpException {
}

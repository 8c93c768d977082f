// Stand-in for Volley's ClientError (invented name httpclient.ClientErrorException): a 4xx response.
package httpclient;

public class ClientErrorException extends HttpException {
}

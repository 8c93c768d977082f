// Stand-in for Volley's Response (invented name network.RequestResponse): a result or an error, and whether more responses follow.
package network;

public class RequestResponse {
    public final Object result;
    public final Object error;
    public boolean intermediate;

    public RequestResponse(Object result, Object error) {
        this.result = result;
        this.error = error;
    }
}

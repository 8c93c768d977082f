// Stand-in for Volley's Response.Listener (invented name requests.ResultListener).
package requests;

public interface ResultListener {
    void onResult(ComponentBundle result);
}

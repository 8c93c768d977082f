// Stand-in for Firebase Crashlytics' HTTP response (invented name network.HttpResult): status code and body.
package network;

public class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}

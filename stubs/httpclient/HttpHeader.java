// Stand-in for Volley's Header (invented name httpclient.HttpHeader): one response header.
package httpclient;

public class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

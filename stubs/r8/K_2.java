// Stand-in for Firebase Sessions' session event encoder (shrunk name r8.K_2): c() writes an event as JSON.
package r8;

public class K_2 {
    public static final K_2 b = new K_2();

    public String c(J_2 event) {
        return "{\"event_type\":\"SESSION_START\",\"session_id\":" + org.json.JSONObject.quote(event.sessionId) + "}";
    }
}

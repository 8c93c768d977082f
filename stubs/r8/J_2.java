// Stand-in for Firebase Sessions' SessionEvent (shrunk name r8.J_2).
package r8;

public class J_2 {
    public final String sessionId;

    public J_2(String sessionId) {
        this.sessionId = sessionId;
    }
}

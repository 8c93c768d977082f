// Stand-in for Firebase Installations' PersistedInstallationEntry (shrunk name e8.a_2).
package e8;

public class a_2 {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a_2(String fid, int status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        a = fid;
        b = status;
        c = authToken;
        d = refreshToken;
        e = expiresInSecs;
        f = tokenCreationEpochInSecs;
        g = fisError;
    }
}

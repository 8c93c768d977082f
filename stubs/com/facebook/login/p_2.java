// Stand-in for a Facebook SDK login internal (shrunk name com.facebook.login.p_2, the login fragment): e() gives its login client.
package com.facebook.login;

public class p_2 {
    public final LoginClient client = new LoginClient();

    public LoginClient e() {
        return client;
    }
}

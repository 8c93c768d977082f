// Stand-in for Firebase Messaging's token store (shrunk into com.facebook.a_2 in this build): keeps the current token in memory; none is ever issued here.
package com.facebook;

public class a_2 {
    private String token;

    public synchronized String getToken() {
        return token;
    }

    public synchronized void saveToken(String token) {
        this.token = token;
    }
}

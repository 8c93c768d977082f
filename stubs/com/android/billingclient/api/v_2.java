// Stand-in for a Play Billing internal (shrunk name com.android.billingclient.api.v_2): the service connection that, on a timeout, resets the client's state (o) and reports error 6 with code 24 (v) before telling its listener (a).
package com.android.billingclient.api;

public class v_2 {
    public final Client u = new Client();
    public BillingClientStateListener listener;

    /** Tells the connection's listener the service went away. */
    public void a(F_2 result) {
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }

    /** The billing client: its connection state and its result log. */
    public static class Client {
        public int state;

        public void o(int newState) {
            state = newState;
        }

        public void v(int reason, int kind, F_2 result) {
            result.lastResponse = kind;
        }
    }
}

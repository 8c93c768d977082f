// Stand-in for the IronSource SDK's web controller (shrunk name v_2): the last JS message sent to it.
package com.ironsource.sdk.controller;

public class v_2 {
    public String lastMessage;

    public static void i(v_2 controller, String message) {
        controller.lastMessage = message;
    }

    public static class r_2 {
        public String lastMessage;

        public static void a(r_2 bridge, String message) {
            bridge.lastMessage = message;
        }
    }
}

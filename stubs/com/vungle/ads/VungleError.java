// Stand-in for the Vungle (Liftoff) SDK's com.vungle.ads.VungleError: an error code and message.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

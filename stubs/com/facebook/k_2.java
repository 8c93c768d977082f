// Stand-in for Gson's error-reporting object constructors (R8 lambda group placed in the Facebook package; kinds 27/28 carry the failure message).
package com.facebook;

public class k_2 implements creator.ObjectFactory {
    public final String message;
    public final int kind;

    public k_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}

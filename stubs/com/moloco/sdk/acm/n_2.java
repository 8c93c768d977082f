// Stand-in for the Moloco SDK's acm init config (obfuscated com.moloco.sdk.acm.n_2): b is the endpoint url, d the request parameters.
package com.moloco.sdk.acm;

import java.util.Map;

public class n_2 {
    public final String b;
    public final Map<String, Object> d;

    public n_2(String b, Map<String, Object> d) {
        this.b = b;
        this.d = d;
    }
}

/*
 * Passes a RequestConfig straight to the AdListener2 constructor and adds nothing else.
 */
package app.call;

import app.request.RequestConfig;

import app.listener.AdListener2;

public final class CallConfig extends AdListener2 {

    public CallConfig(RequestConfig requestConfig) {
        super(requestConfig);
    }
}

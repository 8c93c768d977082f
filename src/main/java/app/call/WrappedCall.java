/*
 * Wraps an existing BaseCall so that it reports its own CallConfig and content channel. Request
 * data, both attribute sets, the header factory and the engine response are read from the wrapped
 * call each time they are asked for. The coroutine context is taken once from the wrapped call, at
 * construction.
 */
package app.call;

import Tb.k_2;

import app.listener.AdListener2;

import app.base.BaseCall;

import io.ktor.utils.io.n_2;
import io.ktor.utils.io.r_2;

import app.net.EngineResponse;
import app.net.HeaderFactory;
import app.net.RequestData;

import ob.b_2;

public final class WrappedCall extends BaseCall {

    public final CallConfig config;

    public final n_2 channel;

    public final BaseCall delegate;

    public final k_2 context;

    public WrappedCall(CallConfig callConfig, n_2 content, BaseCall origin) {
        config = callConfig;
        channel = content;
        delegate = origin;
        // Captured once here, so getCoroutineContext keeps returning this reference rather than
        // asking the origin again.
        context = origin.getCoroutineContext();
    }

    @Override
    public final RequestData getRequestData() {
        return delegate.getRequestData();
    }

    @Override
    public final AdListener2 getCallConfig() {
        return config;
    }

    @Override
    public final r_2 getChannel() {
        // Returns the channel given at construction, not the delegate's, so readers of this call
        // see the replacement content.
        return channel;
    }

    @Override
    public final b_2 getRequestAttributes() {
        return delegate.getRequestAttributes();
    }

    @Override
    public final b_2 getResponseAttributes() {
        return delegate.getResponseAttributes();
    }

    @Override
    public final HeaderFactory getHeaderFactory() {
        return delegate.getHeaderFactory();
    }

    @Override
    public final EngineResponse getEngineResponse() {
        return delegate.getEngineResponse();
    }

    @Override
    public final k_2 getCoroutineContext() {
        return context;
    }
}

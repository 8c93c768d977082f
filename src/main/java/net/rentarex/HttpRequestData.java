/*
 * Captures one outgoing request by taking the method, URL, body and attribute map out of an
 * HttpRequestConfig, keeping the owning call beside them. The getters hand back those captured
 * values. The coroutine context is not stored; it is read from the call on each access.
 */
package net.rentarex;

import attributes.AttributeMap;

import client.HttpCall;

import coroutines.ExecutionContext;

import http.MessageContent;
import http.RequestContent;
import http.RequestMethod;
import http.RequestUrl;

public final class HttpRequestData implements HttpRequestInfo {
    public final HttpCall call;
    public final RequestMethod method;
    public final RequestUrl url;
    public final RequestContent body;
    public final AttributeMap attributes;

    /**
     * Fields are read once, so later reassignment of the config's fields is not seen here; the
     * attribute map object itself is shared, not duplicated.
     */
    public HttpRequestData(HttpCall call, HttpRequestConfig configuration) {
        this.call = call;
        this.method = configuration.method;
        this.url = configuration.url;
        this.body = configuration.body;
        this.attributes = configuration.attributes;
    }

    @Override
    public final MessageContent getBody() {
        return this.body;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        // Delegates to the call each time, so this always matches the call's current context.
        return this.call.getCoroutineContext();
    }

    @Override
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final RequestUrl getUrl() {
        return this.url;
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }
}

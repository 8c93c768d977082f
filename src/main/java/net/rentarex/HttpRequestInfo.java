/*
 * Read-only view of a request, as both a message and a context scope, exposing method, URL,
 * attributes and execution context.
 */
package net.rentarex;

import attributes.AttributeMap;

import concurrency.ContextScope;

import coroutines.ExecutionContext;

import http.HttpMessage;
import http.RequestMethod;
import http.RequestUrl;

public interface HttpRequestInfo extends HttpMessage, ContextScope {
    ExecutionContext getCoroutineContext();

    RequestMethod getMethod();

    RequestUrl getUrl();

    AttributeMap getAttributes();
}

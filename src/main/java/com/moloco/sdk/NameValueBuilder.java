/*
 * Protobuf-lite builder for NameValue that adds no setters and only passes the default instance to
 * the base Builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NameValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public NameValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

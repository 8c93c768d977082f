/*
 * Protobuf-lite builder for ConfigMessage. Each setter first calls copyOnWrite and then writes the
 * field through ConfigMessage's static setter on the builder's working instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public final void setFlag(boolean value) {
        // This must run before the write so that messages already built from this builder keep
        // their old values.
        copyOnWrite();
        ConfigMessage.setFlag((ConfigMessage) this.instance, value);
    }

    public final void setToken(String value) {
        copyOnWrite();
        ConfigMessage.setToken((ConfigMessage) this.instance, value);
    }

    public ConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

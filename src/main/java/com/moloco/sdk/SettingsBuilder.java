/*
 * Protobuf-lite builder for SettingsMessage. Each of its four setters calls copyOnWrite, then
 * passes the value to SettingsMessage's matching static setter on the working instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public final void setEnabled(boolean value) {
        // Copy first so that any message already built keeps its old value.
        copyOnWrite();
        SettingsMessage.setEnabled((SettingsMessage) this.instance, value);
    }

    public final void setVisible(boolean value) {
        copyOnWrite();
        SettingsMessage.setVisible((SettingsMessage) this.instance, value);
    }

    public final void setScale(float value) {
        // The float goes through unchanged, with no range check in this builder.
        copyOnWrite();
        SettingsMessage.setScale((SettingsMessage) this.instance, value);
    }

    public final void setMuted(boolean value) {
        copyOnWrite();
        SettingsMessage.setMuted((SettingsMessage) this.instance, value);
    }

    public SettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

// Stand-in for Google data-transport's TransportContext (library internal of app.media.bundle.MediaHandler); its builder is the merged class com.facebook.applinks.a_2 (kind 19).
package transport;

import priority.PriorityMapping;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapping priority;

    public TransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static com.facebook.applinks.a_2 builder() {
        com.facebook.applinks.a_2 builder = new com.facebook.applinks.a_2(19, false);
        builder.w = PriorityMapping.DEFAULT;
        return builder;
    }
}

// Stand-in for the default encoder registry of Google data-transport's protobuf encoding (library internal of app.media.bundle.MediaHandler).
package encoding;

public final class EncoderRegistry {
    public static final EncoderRegistry DEFAULT = new EncoderRegistry();
}

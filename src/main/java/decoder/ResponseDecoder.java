package decoder;

/** Unwraps a response body that comes wrapped in a fixed prefix and suffix, e.g. a JSONP callback "JP(...)". */
public final class ResponseDecoder {

    private ResponseDecoder() {}

    /**
     * The body without its first {@code head} and last {@code tail} characters: decode(1, 3, "JP([1])") is "[1]".
     *
     * @throws IllegalArgumentException when the body is shorter than the wrapper
     */
    public static String decode(int tail, int head, String body) {
        if (body == null || body.length() < head + tail) {
            throw new IllegalArgumentException("response too short to unwrap: " + body);
        }
        return body.substring(head, body.length() - tail);
    }
}

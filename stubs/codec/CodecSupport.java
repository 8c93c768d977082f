// Stand-in for a media3 codec helper (invented name codec.CodecSupport): wrap(input) gives the holder that keeps it.
package codec;

public class CodecSupport {
    public final CodecInput input;

    private CodecSupport(CodecInput input) {
        this.input = input;
    }

    public static CodecSupport wrap(CodecInput input) {
        return new CodecSupport(input);
    }
}

// Stand-in for a media3 codec input (invented name codec.CodecInput): the object CodecSupport wraps.
package codec;

public class CodecInput {
}

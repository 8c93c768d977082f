// Stand-in for the BidMachine SDK's repackaged media3 Id3Decoder (io.bidmachine.media3): its FramePredicate and the NO_FRAMES predicate body.
package io.bidmachine.media3.extractor.metadata.id3;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    private Id3Decoder() {
    }

    /** The predicate that decodes no frames. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}

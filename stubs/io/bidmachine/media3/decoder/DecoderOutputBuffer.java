// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its DecoderOutputBuffer.
package io.bidmachine.media3.decoder;

public class DecoderOutputBuffer {
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }
}

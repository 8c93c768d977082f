// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its CEA decoder base (shrunk name b_2), with its output buffer b_3.
package io.bidmachine.media3.extractor.text.cea;

import java.util.ArrayDeque;

public class b_2 {
    public final ArrayDeque<b_3> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(b_3 outputBuffer) {
        // The buffer is not cleared here, unlike media3's CEA decoder, which clears it before
        // pooling.
        availableOutputBuffers.add(outputBuffer);
    }

    public static class b_3 extends io.bidmachine.media3.decoder.DecoderOutputBuffer {
    }
}

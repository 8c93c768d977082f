// Stand-in for media3's WavHeaderReader.ChunkHeader (invented name wav.ChunkHeaderInfo): a RIFF chunk's id and size, peeked from the input.
package wav;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class ChunkHeaderInfo {
    public final int id;
    public final long size;

    public ChunkHeaderInfo(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header (big-endian id, little-endian size) at the input's peek position. */
    public static ChunkHeaderInfo peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new ChunkHeaderInfo(id, size);
    }
}

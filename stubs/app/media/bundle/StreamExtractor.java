// Stand-in for media3's TsExtractor as the R8 group app.media.bundle.MediaHandler names it (TsExtractor is final, so this wraps one).
package app.media.bundle;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.TsExtractor;

import java.io.IOException;

import subtitle.SubtitleParserFactory;

/**
 * Wraps one TsExtractor built with the default timestamp search size and forwards every Extractor
 * call to it unchanged. getUnderlyingImplementation hands back that inner extractor, not this
 * wrapper.
 */
final class StreamExtractor implements Extractor {
    private final TsExtractor delegate;

    StreamExtractor(int mode, int extractorFlags, SubtitleParserFactory subtitleParserFactory, TimestampAdjuster timestampAdjuster, ReaderFactory payloadReaderFactory) {
        this.delegate = new TsExtractor(mode, extractorFlags, subtitleParserFactory, timestampAdjuster, payloadReaderFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        return delegate;
    }
}

/*
 * Implements the extractor library's factory interface for one fixed container choice.
 * createExtractors switches on the index stored at construction and returns the array from a
 * static method on the matching extractor class. Each call on the same factory takes the same
 * branch.
 */
package extractor;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.flac.FlacExtractor;
import io.bidmachine.media3.extractor.flv.FlvExtractor;
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.ogg.OggExtractor;
import io.bidmachine.media3.extractor.ts.Ac3Extractor;
import io.bidmachine.media3.extractor.ts.Ac4Extractor;
import io.bidmachine.media3.extractor.ts.AdtsExtractor;
import io.bidmachine.media3.extractor.ts.PsExtractor;
import io.bidmachine.media3.extractor.ts.TsExtractor;
import io.bidmachine.media3.extractor.wav.WavExtractor;

public final class ExtractorFactory implements ExtractorsFactory {

    // Index of the container format whose extractors are created.
    public final int extractorType;

    public ExtractorFactory(final int extractorType) {
        this.extractorType = extractorType;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Indexes 0 to 13 each name one extractor class, in the order listed. The index is not
        // range-checked, so 14, any larger value and any negative value all reach the default
        // branch.
        switch (extractorType) {
            case 0:
                return AmrExtractor.a();
            case 1:
                return FlacExtractor.a();
            case 2:
                return FragmentedMp4Extractor.b();
            case 3:
                return Mp4Extractor.b();
            case 4:
                return WavExtractor.a();
            case 5:
                return ExtractorsFactory.a();
            case 6:
                return FlvExtractor.a();
            case 7:
                return MatroskaExtractor.b();
            case 8:
                return Mp3Extractor.a();
            case 9:
                return OggExtractor.a();
            case 10:
                return Ac3Extractor.a();
            case 11:
                return Ac4Extractor.a();
            case 12:
                return AdtsExtractor.a();
            case 13:
                return PsExtractor.a();
            // The default branch also serves as the choice for index 14.
            default:
                return TsExtractor.a();
        }
    }
}

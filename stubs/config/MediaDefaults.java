// Stand-in for media3's default subtitle parser factory constant (SubtitleParser.Factory.UNSUPPORTED; library internal of app.media.bundle.MediaHandler).
package config;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import subtitle.SubtitleParserFactory;

public final class MediaDefaults {
    public static final SubtitleParserFactory SUBTITLE_PARSER_FACTORY = new SubtitleParserFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            return SubtitleParser.Factory.UNSUPPORTED.supportsFormat(format);
        }

        @Override
        public int getCueReplacementBehavior(Format format) {
            return SubtitleParser.Factory.UNSUPPORTED.getCueReplacementBehavior(format);
        }

        @Override
        public SubtitleParser create(Format format) {
            return SubtitleParser.Factory.UNSUPPORTED.create(format);
        }
    };

    private MediaDefaults() {
    }
}

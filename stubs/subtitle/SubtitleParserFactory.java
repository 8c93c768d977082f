// Stand-in for media3's SubtitleParser.Factory under its obfuscated name (library internal of app.media.bundle.MediaHandler).
package subtitle;

import androidx.media3.extractor.text.SubtitleParser;

public interface SubtitleParserFactory extends SubtitleParser.Factory {
}

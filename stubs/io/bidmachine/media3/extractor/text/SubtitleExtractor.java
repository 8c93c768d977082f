// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its SubtitleExtractor; a() keeps one parsed cue.
package io.bidmachine.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor {
    public final List<CuesWithTiming> samples = new ArrayList<>();

    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) {
        extractor.samples.add(cues);
    }
}

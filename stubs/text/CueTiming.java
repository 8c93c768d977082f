// Stand-in for media3's cue-timing accessors (the lambdas reading CuesWithTiming's start and duration; library internal of app.media.bundle.MediaHandler).
package text;

import io.bidmachine.media3.extractor.text.CuesWithTiming;

public final class CueTiming {
    private CueTiming() {
    }

    public static Long startOf(CuesWithTiming cues) {
        return Long.valueOf(cues.startTimeUs);
    }

    public static Long durationOf(CuesWithTiming cues) {
        return Long.valueOf(cues.durationUs);
    }
}

/*
 * The step contract of a media3 BinarySearchSeeker. Each findTimestamp call reads from the input
 * and reports whether the target is before, after or at the position; onSeekFinished closes the
 * seek.
 */
package seek;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/** Finds, from the input's current position, where a target timestamp lies (a binary-search seeker's step). */
public interface TimestampSearcher {
    /**
     * IOException from reading the input propagates to the seeker.
     */
    BinarySearchSeeker.TimestampSearchResult findTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    /** Called once a seek is over, to drop state kept between searches. */
    void onSeekFinished();
}

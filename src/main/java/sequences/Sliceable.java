/*
 * Lets a sequence return its own result for dropping or keeping its first n elements.
 */
package sequences;

import kotlin.sequences.Sequence;

public interface Sliceable extends Sequence {
    Sequence drop(int n);

    Sequence take(int n);
}

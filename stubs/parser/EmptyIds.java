// Stand-in for the Kotlin empty set Room falls back to (invented name parser.EmptyIds).
package parser;

import java.util.Collections;
import java.util.Set;

public final class EmptyIds {
    public static final Set<Integer> INSTANCE = Collections.emptySet();

    private EmptyIds() {
    }
}

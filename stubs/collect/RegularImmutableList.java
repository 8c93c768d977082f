// Stand-in for guava's package-private RegularImmutableList (its EMPTY list of closed-caption formats; library internal of app.media.bundle.MediaHandler).
package collect;

import androidx.media3.common.Format;

import java.util.AbstractList;

public final class RegularImmutableList extends AbstractList<Format> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList();

    private RegularImmutableList() {
    }

    @Override
    public Format get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}

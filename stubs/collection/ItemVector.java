// Stand-in for a library-internal reference vector (TaskDispatcher's default kinds keep one over 16 reference slots).
package collection;

import java.lang.ref.Reference;

public class ItemVector {
    public final Reference<?>[] slots;

    public ItemVector(Reference<?>[] slots) {
        this.slots = slots;
    }
}

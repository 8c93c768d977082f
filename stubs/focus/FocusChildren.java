// Stand-in for Compose's MutableVector of focus children (invented name focus.FocusChildren): the children in an array.
package focus;

import java.util.Arrays;
import java.util.Comparator;

public class FocusChildren {
    public Object[] items = new Object[16];
    public int size;

    public void add(FocusNode node) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = node;
    }

    public void sortWith(Comparator<Object> comparator) {
        Arrays.sort(items, 0, size, comparator);
    }
}

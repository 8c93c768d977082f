package detail;

import java.util.List;

/**
 * What a detail page handed to MultiTypeCallback as kind 13 offers: the adapter that takes the loaded list. No class
 * in the tree creates a kind-13 callback yet.
 */
public interface DetailListPage {
    interface Adapter {
        /** Replaces the rows with items. */
        void setItems(List<?> items);
    }

    Adapter getAdapter();
}

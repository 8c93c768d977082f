// Stand-in for the list-data change callback TaskDispatcher's library-page kind implements (the list that changed is passed).
package listener;

import java.util.ArrayList;

public interface ListDataChangeListener {
    void onDataChanged(ArrayList<?> list);
}

/*
 * Single-callback contract through which a loader hands back its list of mixed items.
 */
package listener;

import java.util.ArrayList;

/** Receives the list a loader produced (SearchSectionAdapter's loadMoreListener); null when nothing came back. */
public interface ListResultListener {
    void onListResult(ArrayList<Object> data);
}

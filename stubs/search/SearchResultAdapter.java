// Stand-in for the search-result list adapter TaskDispatcher's search-result kind reads rows from and refreshes.
package search;

import java.util.List;

public class SearchResultAdapter {
    public List<Object> items;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}

package containers;

import android.view.View;

/**
 * Views of the search history panel (search_history_layout) that search.SearchFragment binds: the panel root, the
 * ad frame, the clear-history button, the history title and the tab strip holding the stored keywords.
 */
public final class AdContainer {
    public final View root;
    public final View adFrame;
    public final View clearHistory;
    public final View historyTitle;
    public final View historyTabs;
    public final int kind;

    public AdContainer(View root, View adFrame, View clearHistory, View historyTitle, View historyTabs, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.clearHistory = clearHistory;
        this.historyTitle = historyTitle;
        this.historyTabs = historyTabs;
        this.kind = kind;
    }
}

/*
 * A holder with no behavior of its own: its one final field is set at construction.
 */
package search;

/**
 * The search screen's close step run through TaskDispatcher kind 28: it names the screen whose keyboard is hidden.
 */
public final class SearchCloseHandler {
    public final SearchFragment panel;

    public SearchCloseHandler(SearchFragment panel) {
        this.panel = panel;
    }
}

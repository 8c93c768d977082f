/*
 * Declares what a refreshable list page exposes: a binding that reaches its empty view, and a
 * loader whose load() fetches the list again; callers must allow for a null loader.
 */
package pages;

/**
 * What a list page handed to MultiTypeCallback.onListResult (any kind but 17) offers: its binding's empty view (an
 * EmptyLayoutBinding) and the loader that fetches the list again. No class in the tree creates such a callback yet.
 */
public interface RefreshableListPage {
    interface Binding {
        Object getEmptyView();
    }

    interface Loader {
        void load();
    }

    Binding getBinding();

    /** The loader, or null when the page has none. */
    Loader getLoader();
}

// Stand-in for the library page TaskDispatcher's data-change kind updates: its binding's empty-state view and its tab switch.
package page;

public class LibraryPage {
    public final Binding binding = new Binding();
    public int currentTab;

    public void showTab(int tab, boolean smoothScroll) {
        currentTab = tab;
    }

    public static class Binding {
        public Object emptyState;
    }
}

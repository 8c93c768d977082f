// Stand-in for AppCompat's MenuPresenter.Callback (invented name menu.PresenterCallback): a submenu opened, or the menu closed.
package menu;

public interface PresenterCallback {
    boolean onSubMenuOpened(AppMenu menu);

    void updateMenuSelection(AppMenu menu, boolean allMenusAreClosing);
}

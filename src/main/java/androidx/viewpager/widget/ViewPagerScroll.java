/*
 * Static bridges that let code outside the ViewPager class call its package-private setScrollState
 * and populate methods. To end a scroll, callers set the idle state first, then populate.
 */
package androidx.viewpager.widget;

/**
 * Ends a ViewPager scroll the way the pager's own end-scroll step does (idle state, then populate); the two calls are
 * package-private, so the app reaches them from this package.
 */
public final class ViewPagerScroll {
    private ViewPagerScroll() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}

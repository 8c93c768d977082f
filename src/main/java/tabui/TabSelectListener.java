/*
 * Keeps each tab's look in step with its selection by calling the fragment's styling helpers in
 * both directions; kind is stored but not read.
 */
package tabui;

import com.google.android.material.tabs.TabLayout;

import app.ui2.VerifyHomeFragment;

/**
 * Tab listener of VerifyHomeFragment's pager tabs (kind 1): the selected tab gets the selected text
 * style and background, an unselected one the default ones.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final VerifyHomeFragment fragment;
    public final int kind;

    public TabSelectListener(VerifyHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        VerifyHomeFragment.styleTab(fragment, tab, true);
        fragment.setTabBackground(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        VerifyHomeFragment.styleTab(fragment, tab, false);
        fragment.setTabBackground(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // On reselection only the text style is reapplied; the background is left as it is, since
        // the tab is already selected.
        VerifyHomeFragment.styleTab(fragment, tab, true);
    }
}

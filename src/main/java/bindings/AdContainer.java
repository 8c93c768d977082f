/*
 * Keeps the verification page's views together so the fragment can show or hide the permission
 * holder and link the tabs to the pager. All fields are final and set once by the constructor.
 * header and permissionLayout are typed Object, so code that reads them must cast them.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of VerifyHomeFragment's layout (fragment_verify_hidden_folder, kind 12): the root,
 * the header holder, the "allow access" holder shown while storage access is denied, the tabs and
 * the pager.
 */
public final class AdContainer {
    public final CoordinatorLayout root;
    public final Object header;
    public final Object permissionLayout;
    public final TabLayout tabs;
    public final ViewPager pager;
    public final int kind;

    public AdContainer(CoordinatorLayout root, Object header, Object permissionLayout, TabLayout tabs,
                       ViewPager pager, int kind) {
        this.root = root;
        this.header = header;
        this.permissionLayout = permissionLayout;
        this.tabs = tabs;
        this.pager = pager;
        this.kind = kind;
    }
}

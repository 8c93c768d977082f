/*
 * Home screen that first checks the storage or audio-media permission and, once it is granted,
 * shows a tabbed pager of child fragments with a custom view per tab. onCreateView builds the
 * binding once and registers click handlers. It then either calls setupTabs directly or requests
 * the permission; that result reaches DispatchCallback.deliver, which reveals the allow-permission
 * layout or calls setupTabs. setupTabs hides that layout and sets one header icon's visibility
 * from remote config. It builds the pager and tabs only on its first call, and rewires two header
 * icons to NavClickListener every time. The allow button opens this app's system settings page
 * through permissionLauncher.
 */
package app.ui2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


import base.BaseFragment;
import app.ads2.RemoteConfigHelper;
import app.async.DispatchHolder;
import app.util2.AppHelpers;
import app.permission.PermissionHelper;
import tabui.TabSelectListener;
import analytics.Analytics;
import bindings.AdContainer;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

public class VerifyHomeFragment extends BaseFragment implements View.OnClickListener {
    public TitlePagerAdapter pagerAdapter;
    /**
     * Null until the first onCreateView builds it; later calls reuse it.
     */
    public AdContainer binding;

    /**
     * Registered during construction, so the launcher is ready before the allow button can be
     * tapped.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(this, 28));

    /**
     * Selected tabs get bold text in text_color_1, and others get normal weight in text_color_4;
     * the tab's text is reapplied either way. The tab must already carry the custom_tab view set
     * in setupTabs, or findViewById is called on null.
     */
    public static void styleTab(VerifyHomeFragment home, TabLayout.Tab tab, boolean isSelected) {
        // Throws NullPointerException early if no fragment was passed.
        home.getClass();
        if (isSelected) {
            TextView textView = tab.getCustomView().findViewById(R.id.text);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(home.getContext().getColor(R.color.text_color_1));
            textView.setText(tab.getText());
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(home.getContext().getColor(R.color.text_color_4));
        textView.setText(tab.getText());
    }

    /**
     * Can run more than once: the pager, tabs and selection listener are built only while
     * pagerAdapter is null. Repeat calls just refresh the visibilities and click listeners.
     */
    public final void setupTabs() {
        ((LinearLayout) ((DispatchHolder) binding.permissionLayout).primary).setVisibility(View.GONE);

        if (RemoteConfigHelper.getInstance().isShowPurchase()) {
            ((AppCompatImageView) ((com.smaato.sdk.core.remoteconfig.publisher.b_2) binding.header).v).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) ((com.smaato.sdk.core.remoteconfig.publisher.b_2) binding.header).v).setVisibility(View.GONE);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new TitlePagerAdapter(getContext(), getChildFragmentManager());
            ViewPager view_pager = binding.pager;
            view_pager.setAdapter(pagerAdapter);
            // Keeps up to four pages on each side of the current one alive, so switching between
            // nearby tabs does not recreate their fragments.
            view_pager.setOffscreenPageLimit(4);
            TabLayout tabs = binding.tabs;
            // setupWithViewPager creates one tab per adapter page, so the loop below sees one tab
            // per page.
            tabs.setupWithViewPager(view_pager);


            // TITLE_IDS must hold at least as many entries as there are tabs, or indexing it
            // throws.
            for (int i = 0; i < tabs.getTabCount(); ++i) {
                TabLayout.Tab tab = tabs.getTabAt(i);

                View inflate = getLayoutInflater().inflate(R.layout.custom_tab, null, false);
                int missingId = R.id.text;
                AppCompatTextView text = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.text, inflate);
                if (text != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    text.setText(TitlePagerAdapter.TITLE_IDS[i]);
                    // The first tab starts styled as selected, matching the pager's initial page
                    // 0; the rest use the unselected color.
                    if (i == 0) {
                        text.setTextColor(getContext().getColor(R.color.text_color_1));
                        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        text.setFocusable(true);
                    } else {
                        text.setTextColor(getContext().getColor(R.color.text_color_4));
                    }

                    // The tab's view is refreshed when the custom view is assigned, so the new
                    // layout is shown.
                    tab.setCustomView(linearLayout);

                    if (i == 0) {
                        // Backgrounds follow the same rule: the left-tab selected drawable for tab
                        // 0 and the default drawable for the rest.
                        setTabBackground(tab, true);
                    } else {
                        setTabBackground(tab, false);
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            }

            // Added only once, together with the adapter, so tab selection changes are not handled
            // twice.
            TabSelectListener listener = new TabSelectListener(this, 1);
            tabs.addOnTabSelectedListener(listener);
        }

        ((AppCompatImageView) ((com.smaato.sdk.core.remoteconfig.publisher.b_2) binding.header).u).setOnClickListener(new NavClickListener(this, 0));
        ((AppCompatImageView) ((com.smaato.sdk.core.remoteconfig.publisher.b_2) binding.header).v).setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Sets the background on the tab's text view rather than the tab itself, so the custom view
     * must already be set.
     */
    public final void setTabBackground(TabLayout.Tab tab, boolean selected) {
        Drawable background;
        if (selected) {
            background = ContextCompat.getDrawable(getContext(), R.drawable.bg_left_tab_selected);
        } else {
            background = ContextCompat.getDrawable(getContext(), R.drawable.bg_left_tab_default);
        }
        View view = tab.getCustomView().findViewById(R.id.text);
        view.setBackground(background);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The allow button opens this app's details page in system settings, and
        // permissionLauncher's callback runs when the user comes back.
        if (id == R.id.btnAllowPermission) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: scheme Uri with this app's package name tells Settings which app's page
            // to open.
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            permissionLauncher.launch(intent);
        } else if (id == R.id.scSetting) {
            // The settings icon opens a VerifyFragment through the host activity with its own tag.
            VerifyFragment settingFragment = new VerifyFragment();
            ((VerifyActivity) getActivity()).showFragment(settingFragment, "VerifySettingFragment");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so it fires once per fragment creation, not each time the view is
        // rebuilt.
        Analytics.logEvent("home_expose_and", "cloak");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Only the first call builds the view and checks the permission. Later calls just mark the
        // home visible and return the cached root.
        if (binding == null) {
            View root = inflater.inflate(R.layout.fragment_verify_hidden_folder, container, false);
            // i tracks ids looked up in the root and childId tracks ids inside the header, so each
            // throw below names the view that was missing at its level.
            int i = R.id.headerLayout;
            View headerLayout = AppHelpers.findViewByIdDeep(R.id.headerLayout, root);
            if (headerLayout != null) {
                int childId = R.id.btnBackHome;
                AppCompatImageView btnBackHome = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.btnBackHome, headerLayout);
                if (btnBackHome != null) {
                    childId = R.id.btnOption;
                    AppCompatImageView btnOption = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.btnOption, headerLayout);
                    if (btnOption != null) {
                        childId = R.id.scSetting;
                        AppCompatImageView scSetting = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.scSetting, headerLayout);
                        if (scSetting != null) {
                            childId = R.id.search_button;
                            // search_button and search_view are checked only for presence; neither
                            // is kept in the binding.
                            if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.search_button, headerLayout)) != null) {
                                childId = R.id.search_view;
                                if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.search_view, headerLayout)) != null) {
                                    LinearLayout headerRoot = (LinearLayout) headerLayout;
                                    com.smaato.sdk.core.remoteconfig.publisher.b_2 headerBinding = new com.smaato.sdk.core.remoteconfig.publisher.b_2(btnBackHome, btnOption, scSetting, 14);
                                    i = R.id.layoutAllowAll;
                                    View layoutAllowAll = AppHelpers.findViewByIdDeep(R.id.layoutAllowAll, root);
                                    if (layoutAllowAll != null) {
                                        DispatchHolder allowAllBinding = DispatchHolder.bind(layoutAllowAll);
                                        i = R.id.tabs;
                                        TabLayout tabs = (TabLayout) AppHelpers.findViewByIdDeep(R.id.tabs, root);
                                        if (tabs != null) {
                                            i = R.id.viewpager;
                                            ViewPager viewpager = (ViewPager) AppHelpers.findViewByIdDeep(R.id.viewpager, root);
                                            if (viewpager != null) {
                                                CoordinatorLayout rootView = (CoordinatorLayout) root;
                                                binding = new AdContainer(rootView, headerBinding, allowAllBinding, tabs, viewpager, 12);

                                                ((AppCompatButton) allowAllBinding.secondary).setOnClickListener(this);
                                                ((AppCompatImageView) ((com.smaato.sdk.core.remoteconfig.publisher.b_2) binding.header).w).setOnClickListener(this);

                                                String[] storagePermissions;
                                                // Android 13 (TIRAMISU) and later use the granular
                                                // READ_MEDIA_AUDIO permission, while older versions
                                                // need READ_EXTERNAL_STORAGE.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                    storagePermissions = new String[]{
                                                            Manifest.permission.READ_MEDIA_AUDIO
                                                    };
                                                } else {
                                                    storagePermissions = new String[]{
                                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                                    };
                                                }

                                                // When the permission is already granted, the tabs
                                                // are built at once. Otherwise
                                                // DispatchCallback.deliver decides after the
                                                // request. Either way the home is marked visible
                                                // right away.
                                                if (PermissionHelper.hasPermissions(getContext(), storagePermissions)) {
                                                    setupTabs();
                                                    ((VerifyActivity) getActivity()).setHomeVisible(true);
                                                } else {
                                                    // A fresh launcher is registered and launched here;
                                                    // its result comes back as the permission-to-granted
                                                    // map handled by deliver.
                                                    registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DispatchCallback(this, 0)).launch(storagePermissions);
                                                    ((VerifyActivity) getActivity()).setHomeVisible(true);
                                                }
                                                return binding.root;
                                            }
                                        }
                                    }
                                    // Names whichever root-level view, from layoutAllowAll to
                                    // viewpager, was not found.
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                }
                            }
                        }
                    }
                }
                // Uses childId, so the message names the missing view inside the header layout.
                throw new NullPointerException("Missing required view with ID: ".concat(headerLayout.getResources().getResourceName(childId)));
            }
            // Reached only when the header layout itself was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
        ((VerifyActivity) getActivity()).setHomeVisible(true);
        return binding.root;
    }
}

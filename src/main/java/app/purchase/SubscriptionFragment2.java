/*
 * Shows the subscription purchase screen. It inflates and binds the layout once, builds one row
 * per distinct subscription product held by PurchaseManager, works out the yearly plan's discount
 * against twelve monthly payments, and shows the selected row's price with its billing period.
 * setPurchaseState switches between the product list and a panel that describes the owned plan and
 * its expiry. Listeners are added to the billing client and to PurchaseManager in onCreateView and
 * removed in onDestroyView. onStart and onStop swap the window's system UI flags and status bar
 * colour, and the host activity is cast to MainActivity to hide its bottom view and player bar
 * while this screen is shown.
 */
package app.purchase;

import music.tzh.zzyy.weezer.R;
import app.music.binding.ContentBinding;

import app.music.parser.MusicDetailParser;

import app.adtest.ui.ItemComparator;

import analytics.Analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.k_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ui.MainActivity;

import app.music.player.PurchaseManager;

import app.callback.HomeItemAdapter;



import base.BaseFragment;

import binding.ListBinding;

import app.async.IncludeBinding;

import app.util2.AppHelpers;

public class SubscriptionFragment2 extends BaseFragment {

    /**
     * Created in onCreateView. updatePriceText reads its items, so that method has to run after
     * the adapter exists.
     */
    public HomeItemAdapter adapter;
    /**
     * System UI flags read in onStart and written back in onStop.
     */
    public int savedUiVisibility;
    /**
     * Backing list of SubscriptionItem rows. It is cleared and refilled each time the product list
     * is built, then handed to the adapter.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Both listeners are registered in onCreateView and removed in onDestroyView. This one goes to
     * the billing client and purchaseListener goes to PurchaseManager; they differ only in the
     * second constructor argument.
     */
    public final BillingListener billingListener = new BillingListener(this, 0);
    public final BillingListener purchaseListener = new BillingListener(this, 3);
    /**
     * Null until the first onCreateView binds the layout; later calls reuse it instead of
     * inflating again.
     */
    public ContentBinding binding;

    /**
     * Writes the subtitle for each selected row, so with several rows selected the last one in
     * list order wins. A product whose c contains "permanent" gets the fixed lifetime text, and
     * the others get the formatted price plus a period label.
     */
    public final void updatePriceText() {
        // adapter.items is the list submitted in onCreateView, so this must run only after
        // submitList.
        Iterator it = ((ArrayList<SubscriptionItem>) adapter.items).iterator();
        while (it.hasNext()) {
            final SubscriptionItem subscriptionItem = (SubscriptionItem) it.next();
            if (subscriptionItem.selected) {
                String str = "";
                if (subscriptionItem.product.c.contains("permanent")) {
                    binding.subtitleText.setText(getString(R.string.subs_lifetime_price));
                } else {
                    k_2 productDetails = subscriptionItem.product;
                    List list = productDetails.h;
                    // Price text comes from the a of the first entry inside the first element of h
                    // when h is present, otherwise from a(). onCreateView reads priceMicros along
                    // the same path.
                    String str2 = list != null ? ((i) ((j) list.get(0)).b.a.get(0)).a : productDetails.a().a;
                    // Checks run weekly, then monthly, then yearly, and a later match overwrites
                    // an earlier one. If none match, the period label stays empty and only the
                    // price fills the format.
                    if (subscriptionItem.product.c.contains("weekly")) {
                        str = getString(R.string.subs_period_week);
                    }
                    if (subscriptionItem.product.c.contains("monthly")) {
                        str = getString(R.string.subs_period_month);
                    }
                    if (subscriptionItem.product.c.contains("yearly")) {
                        str = getString(R.string.subs_period_year);
                    }
                    binding.subtitleText.setText(String.format(getString(R.string.subs_price_format), str2, str));
                }
            }
        }
    }

    /**
     * True shows the footer panel for the current plan and hides the body with the product list;
     * false does the reverse. The Boolean is unboxed, so a null argument throws
     * NullPointerException.
     */
    public final void setPurchaseState(Boolean bool) {
        if (bool.booleanValue()) {
            binding.footer.setVisibility(View.VISIBLE);
            binding.body.setVisibility(View.GONE);

            String string;
            // For a lifetime purchase the expiry line is filled with the home_period_month string,
            // not with a stored date.
            if (MusicDetailParser.getPurchaseType().contains("permanent")) {
                string = getString(R.string.home_period_month);
                ((AppCompatTextView) binding.counter).setText(getString(R.string.subs_plan_lifetime));
            } else {
                // Expiry text saved under sp_purcharse_expiretime in the default preferences, or
                // an empty string when nothing was saved.
                string = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getString("sp_purcharse_expiretime", "");
                String str = "";
                // Same precedence as in updatePriceText: a yearly match overrides monthly, which
                // overrides weekly.
                if (MusicDetailParser.getPurchaseType().contains("weekly")) {
                    str = getString(R.string.subs_period_week);
                }
                if (MusicDetailParser.getPurchaseType().contains("monthly")) {
                    str = getString(R.string.subs_period_month);
                }
                if (MusicDetailParser.getPurchaseType().contains("yearly")) {
                    str = getString(R.string.subs_period_year);
                }

                ((AppCompatTextView) binding.counter).setText(String.format(getString(R.string.subs_plan_format), str));
            }

            ((AppCompatTextView) binding.shadow).setText(getString(R.string.subs_expire_format, string));

        } else {
            binding.footer.setVisibility(View.GONE);
            binding.body.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Skips inflation and list setup when the fragment still holds the binding from an earlier
        // view, so only the listeners and the state below run again.
        if (binding == null) {
            View view = layoutInflater.inflate(R.layout.fragment_subscription2, viewGroup, false);
            // Holds the ID checked last, so the exception below names the view that was not found.
            int id;
            // Binds every view of the layout; stops at the first required view that is missing
            missingView:
            {
                id = R.id.header_back;
                AppCompatImageView closeImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
                if (closeImage == null) break missingView;
                id = R.id.header_layout;
                if ((LinearLayout) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.header_title;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.loading_layout;
                View loadingView = AppHelpers.findViewByIdDeep(id, view);
                if (loadingView == null) break missingView;
                ListBinding loadingBinding = new ListBinding((LinearLayout) loadingView, 12);
                id = R.id.main_content;
                LinearLayoutCompat listLayout = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, view);
                if (listLayout == null) break missingView;
                id = R.id.network_layout;
                View includedView = AppHelpers.findViewByIdDeep(id, view);
                if (includedView == null) break missingView;
                // The included layout is bound only to confirm that it exists; the result is not
                // kept.
                IncludeBinding.bind(includedView);
                id = R.id.subs_headline;
                if ((TextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.privacy_policy;
                AppCompatTextView headerText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (headerText == null) break missingView;
                id = R.id.subs_label;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_products;
                RecyclerView productList = (RecyclerView) AppHelpers.findViewByIdDeep(id, view);
                if (productList == null) break missingView;
                id = R.id.subs_hint;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_links;
                LinearLayoutCompat statusLayout = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, view);
                if (statusLayout == null) break missingView;
                id = R.id.subs_action_a;
                AppCompatTextView statusText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (statusText == null) break missingView;
                id = R.id.subs_action_b;
                AppCompatTextView dateText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (dateText == null) break missingView;
                id = R.id.subs_note;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_footer;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_action_c;
                AppCompatTextView planText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (planText == null) break missingView;
                id = R.id.subs_action_d;
                AppCompatTextView noteText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (noteText == null) break missingView;
                id = R.id.subs_action_e;
                AppCompatTextView linkText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (linkText == null) break missingView;
                id = R.id.subs_status_title;
                if ((TextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_status_desc;
                if ((TextView) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_premium_panel;
                LinearLayoutCompat offerLayout = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, view);
                if (offerLayout == null) break missingView;
                id = R.id.subs_status_row;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, view) == null) break missingView;
                id = R.id.subs_expire_time;
                AppCompatTextView footerText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                if (footerText == null) break missingView;
                // Several of the checked views are not passed on; only the ones the screen uses
                // later go into the binding.
                binding = new ContentBinding(
                    (LinearLayoutCompat) view, closeImage, loadingBinding, listLayout, headerText, productList, statusLayout, statusText, dateText, planText, noteText, linkText, offerLayout, footerText
                );
            }
            // The binding is still null only when a break left the block early.
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            getActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // 1 is the vertical orientation.
            linearLayoutManager.setOrientation(1);
            ((RecyclerView) binding.spacer).setLayoutManager(linearLayoutManager);

            HomeItemAdapter homeItemAdapter = new HomeItemAdapter(getContext(), 3);
            adapter = homeItemAdapter;
            ((RecyclerView) binding.spacer).setAdapter(homeItemAdapter);
            adapter.clickHandler = new p_2(this, 21);
            Analytics.track(ListBinding.getInstance().getSource());
            // With no product details loaded yet, the list and the subtitle are left as they are.
            if (PurchaseManager.getInstance().subscriptionDetails.size() > 0) {
                ArrayList<k_2> arrayList = PurchaseManager.getInstance().subscriptionDetails;
                items.clear();
                // Stays 0 when no product's c contains "monthly".
                long monthlyPrice = 0;
                for (k_2 details : arrayList) {
                    ProductDetails productDetails = (ProductDetails) details;
                    SubscriptionItem subscriptionItem = new SubscriptionItem();
                    subscriptionItem.product = productDetails;
                    // Yearly rows start selected, which decides the price that updatePriceText
                    // shows. The preset 33 is replaced below for every yearly row that is kept.
                    if (productDetails.c.contains("yearly")) {
                        subscriptionItem.selected = true;
                        subscriptionItem.discountPercent = 33;
                    }
                    // Products are deduplicated by c. The first product with a given c is kept;
                    // later ones are dropped but can still set monthlyPrice.
                    boolean equals = false;
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        if (productDetails.c.equals(((SubscriptionItem) it.next()).product.c)) {
                            equals = true;
                        }
                    }
                    k_2 product = subscriptionItem.product;
                    List list = product.h;
                    if (list != null) {
                        subscriptionItem.priceMicros = ((i) ((j) list.get(0)).b.a.get(0)).b;
                    } else {
                        subscriptionItem.priceMicros = product.a().b;
                    }
                    // If several monthly products exist, the last one processed sets the reference
                    // price.
                    if (subscriptionItem.product.c.contains("monthly")) {
                        monthlyPrice = subscriptionItem.priceMicros;
                    }
                    if (!equals) {
                        items.add(subscriptionItem);
                    }
                }
                // Yearly discount relative to twelve monthly payments
                Iterator it3 = items.iterator();
                while (it3.hasNext()) {
                    SubscriptionItem subscriptionItem2 = (SubscriptionItem) it3.next();
                    if (subscriptionItem2.product.c.contains("yearly")) {
                        // Worked example: a yearly price of 35,990,000 micros against a monthly
                        // price of 4,490,000 gives 35,990,000 / 53,880,000 ≈ 0.668, so (1 − 0.668)
                        // × 100 ≈ 33.2, which the cast truncates to 33. The long price is promoted
                        // to float before dividing.
                        subscriptionItem2.discountPercent = (int) ((1.0f - (subscriptionItem2.priceMicros / (((float) monthlyPrice) * 12.0f))) * 100.0f);
                    }
                }

                ArrayList arrayList2 = items;
                // Rows are sorted before display; the ordering rule lives in ItemComparator.
                arrayList2.sort(new ItemComparator(19));
                // Only a non-empty list replaces the loading layout with the body.
                if (arrayList2.size() > 0) {
                    binding.body.setVisibility(View.VISIBLE);
                    ((LinearLayout) ((ListBinding) binding.viewModel).root).setVisibility(View.GONE);
                    adapter.setData(arrayList2);
                }

                updatePriceText();
            }
        }

        // Click listeners are set on every call, including when the binding is reused. Each view
        // gets its own PremiumClickListener with a different index.
        binding.avatar.setOnClickListener(new PremiumClickListener(this, 0));
        ((AppCompatTextView) binding.divider).setOnClickListener(new PremiumClickListener(this, 1));
        binding.separator.setOnClickListener(new PremiumClickListener(this, 2));
        binding.dot.setOnClickListener(new PremiumClickListener(this, 3));
        binding.titleText.setOnClickListener(new PremiumClickListener(this, 4));
        // Picks the product list or the owned-plan panel from PurchaseManager's processing flag.
        setPurchaseState(PurchaseManager.getInstance().processing);
        // Registered on each view creation and removed in onDestroyView, so each registration is
        // paired with one view lifetime.
        PurchaseManager.getInstance().getBillingClient().addListener(billingListener);
        PurchaseManager.getInstance().addListener(purchaseListener);
        ((MainActivity)getActivity()).showBottomView(false);
        ((MainActivity)getActivity()).setPlayerBarVisible(false);

        return binding.header;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        ((ArrayList) PurchaseManager.getInstance().getBillingClient().pendingListeners).remove(billingListener);
        PurchaseManager.getInstance().removeListener(purchaseListener);
        ((MainActivity)getActivity()).showBottomView(true);
        ((MainActivity)getActivity()).setPlayerBarVisible(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // Saved before the flags change so that onStop can restore them.
        savedUiVisibility = decorView.getSystemUiVisibility();
        // Lets the layout draw under the status bar, which is made transparent next.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onStop() {
        super.onStop();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        // The earlier status bar colour was never saved, so it is set to background_main, not to
        // its previous value.
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.background_main));
    }
}

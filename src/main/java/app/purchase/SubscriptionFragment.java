/*
 * Builds a subscription screen that lists billing products from PurchaseManager, shows the
 * selected plan's price, and switches between a loading panel, an offers panel and a
 * premium-status panel. onCreateView inflates and binds the layout once, fills the product list,
 * computes the yearly discount, then wires the buttons and registers two listeners that
 * onDestroyView removes again. updatePrices reads the adapter's items to write the price text,
 * while showPremiumStatus reads the purchased product id and a stored expiry preference. onStart
 * and onStop save and then restore the window's system UI flags and status bar colour while the
 * screen is visible.
 */
package app.purchase;

import music.tzh.zzyy.weezer.R;
import app.adtest.ui.ItemComparator;

import analytics.Analytics;

import base.BaseFragment;

import binding.ListBinding;



import app.music.binding.SubscriptionBinding;

import app.music.parser.MusicDetailParser;

import app.music.player.PurchaseManager;

import app.util2.AppHelpers;

import app.callback.HomeItemAdapter;

import app.async.IncludeBinding;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ui.MainActivity;

public class SubscriptionFragment extends BaseFragment {
    /**
     * Created once together with the binding; updatePrices casts its items to SubscriptionItem, so
     * only SubscriptionItem lists may be given to it.
     */
    public HomeItemAdapter adapter;
    /**
     * Kept across view recreation: once non-null, later onCreateView calls skip inflation and
     * product loading and reuse the same views.
     */
    public SubscriptionBinding binding;
    /**
     * Rebuilt from PurchaseManager's subscription details on first bind; each product's c string
     * appears at most once.
     */
    public final ArrayList<SubscriptionItem> items = new ArrayList<>();
    /**
     * Flags captured in onStart and written back in onStop.
     */
    public int savedUiVisibility;

    /**
     * Held as single instances so the exact objects registered in onCreateView can be removed in
     * onDestroyView; one goes to PurchaseManager, the other to its billing client.
     */
    public final BillingListener billingListener = new BillingListener(this, 4);
    public final BillingListener updateListener = new BillingListener(this, 1);


    public SubscriptionFragment() {
    }

    /**
     * Writes the price of each selected item, so if several are selected the last one visited
     * wins; a product whose c contains "permanent" shows a fixed lifetime string instead.
     */
    public final void updatePrices() {
        for (SubscriptionItem item : (ArrayList<SubscriptionItem>) this.adapter.items) {
            if (item.selected) {
                if (item.product.c.contains("permanent")) {
                    this.binding.priceText.setText(getString(R.string.subs_lifetime_price));
                } else {
                    ProductDetails product = item.product;
                    List offers = product.h;
                    // Uses the a value of the first pricing phase of the first offer in h; when h
                    // is null the one-time offer's a is used, and both paths expect the lists to
                    // be non-empty.
                    String formattedPrice = offers != null
                            ? ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).b.a.get(0)).a
                            : product.getOneTimePurchaseOfferDetails().a;
                    // Period checks run weekly, monthly, yearly, so a later match overrides an
                    // earlier one: an id containing both "weekly" and "yearly" shows the year
                    // string, and an id with none gets an empty period.
                    String durationString = item.product.c.contains("weekly") ? getString(R.string.subs_period_week) : "";
                    if (item.product.c.contains("monthly")) {
                        durationString = getString(R.string.subs_period_month);
                    }
                    if (item.product.c.contains("yearly")) {
                        durationString = getString(R.string.subs_period_year);
                    }
                    this.binding.priceText.setText(String.format(getString(R.string.subs_price_format), new Object[]{formattedPrice, durationString}));
                }
            }
        }
    }

    /**
     * True shows the premium panel and false the offers panel, and either way the loading panel is
     * hidden; nothing happens before the binding exists or once the fragment has no context.
     */
    public final void showPremiumStatus(Boolean bool) {
        if (this.binding != null && getContext() != null) {
            if (bool.booleanValue()) {
                ((LinearLayout) this.binding.loadingLayout.root).setVisibility(View.GONE);
                this.binding.premiumLayout.setVisibility(View.VISIBLE);
                this.binding.offersLayout.setVisibility(View.GONE);
                String expiredAt;
                // Lifetime purchases get a fixed plan string and a string resource in place of a
                // stored expiry.
                if (MusicDetailParser.getPurchasedProductId().contains("permanent")) {
                    this.binding.planText.setText(getString(R.string.subs_plan_lifetime));
                    expiredAt = getString(R.string.home_period_month);
                } else {
                        // The expiry text is read from default shared preferences and is empty
                        // when the key was never stored.
                        expiredAt = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getString("sp_purcharse_expiretime", "");
                        String str = "";
                        if (MusicDetailParser.getPurchasedProductId().contains("weekly")) {
                            str = getString(R.string.subs_period_week);
                        }
                        if (MusicDetailParser.getPurchasedProductId().contains("monthly")) {
                            str = getString(R.string.subs_period_month);
                        }
                        if (MusicDetailParser.getPurchasedProductId().contains("yearly")) {
                            str = getString(R.string.subs_period_year);
                        }
                        this.binding.planText.setText(String.format(getString(R.string.subs_plan_format), new Object[]{
                                str
                        }));
                    }
                this.binding.expireTimeText.setText(getString(R.string.subs_expire_format, expiredAt));
                // Returning here keeps the offers-panel branch below from undoing the premium
                // layout.
                return;
            }
            ((LinearLayout) this.binding.loadingLayout.root).setVisibility(View.GONE);
            this.binding.premiumLayout.setVisibility(View.GONE);
            this.binding.offersLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflation, lookup and product loading happen only on the first call; the labelled block
        // below is left early at the first missing view.
        if (this.binding == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_subscription, viewGroup, false);
            int id;

            // Every required view is looked up in turn; a missing one leaves the binding unset.
            bind:
            {
                id = R.id.subs_feature_title;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_feature_desc;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.header_back;
                AppCompatImageView backButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, inflate);
                if (backButton == null) break bind;
                id = R.id.header_layout;
                if ((LinearLayout) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.header_title;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.loading_layout;
                View loadingView = AppHelpers.findViewByIdDeep(id, inflate);
                if (loadingView == null) break bind;
                // The loading view is wrapped so its root can be hidden later by showPremiumStatus
                // and the product loading code.
                ListBinding loadingBinding = new ListBinding((LinearLayout) loadingView, 12);
                id = R.id.main_content;
                ConstraintLayout offersLayout = (ConstraintLayout) AppHelpers.findViewByIdDeep(id, inflate);
                if (offersLayout == null) break bind;
                id = R.id.network_layout;
                View includedView = AppHelpers.findViewByIdDeep(id, inflate);
                if (includedView == null) break bind;
                // The network layout is checked and bound, but the result is not kept in the
                // fragment's binding.
                IncludeBinding.bind(includedView);
                id = R.id.subs_headline;
                if ((TextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.privacy_policy;
                AppCompatTextView d1Text = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (d1Text == null) break bind;
                id = R.id.subs_plan;
                AppCompatTextView d2Text = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (d2Text == null) break bind;
                id = R.id.subs_label;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_products;
                RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(id, inflate);
                if (recyclerView == null) break bind;
                id = R.id.subs_hint;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_links;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_action_a;
                AppCompatTextView contentText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (contentText == null) break bind;
                id = R.id.subs_action_b;
                AppCompatTextView subTitleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (subTitleText == null) break bind;
                id = R.id.subs_note;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_footer;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_action_c;
                AppCompatTextView termText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (termText == null) break bind;
                id = R.id.subs_action_d;
                AppCompatTextView privacyText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (privacyText == null) break bind;
                id = R.id.subs_action_e;
                AppCompatTextView subText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (subText == null) break bind;
                id = R.id.subs_status_title;
                if ((TextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_status_desc;
                if ((TextView) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_premium_panel;
                LinearLayoutCompat premiumLayout = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, inflate);
                if (premiumLayout == null) break bind;
                id = R.id.subs_status_row;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, inflate) == null) break bind;
                id = R.id.subs_expire_time;
                AppCompatTextView expireText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (expireText == null) break bind;
                id = R.id.subs_action_f;
                AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                if (titleText == null) break bind;

                // Reached only when every lookup above succeeded; any earlier break leaves binding
                // null with id still naming the failed view.
                this.binding = new SubscriptionBinding((LinearLayoutCompat) inflate, backButton, loadingBinding, offersLayout, d1Text, d2Text, recyclerView, contentText, subTitleText, termText, privacyText, subText, premiumLayout, expireText, titleText);
                getActivity();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                // 1 is LinearLayoutManager.VERTICAL, so products stack top to bottom.
                layoutManager.setOrientation(1);
                this.binding.recyclerView.setLayoutManager(layoutManager);
                this.adapter = new HomeItemAdapter(getContext(), 3);
                this.binding.recyclerView.setAdapter(this.adapter);
                this.adapter.clickHandler = new com.moloco.sdk.internal.services.bidtoken.g_2(this, 16);
                Analytics.log(ListBinding.getInstance().getState());
                // Products are loaded only if PurchaseManager already holds details; otherwise
                // items stays empty and the loading panel keeps its layout state.
                if (PurchaseManager.getInstance().subscriptionDetails.size() > 0) {
                    ArrayList<ProductDetails> subscriptionDetails = PurchaseManager.getInstance().subscriptionDetails;
                    this.items.clear();
                    long monthlyPrice = 0;
                    for (ProductDetails subDetail : subscriptionDetails) {
                        SubscriptionItem subscriptionItem = new SubscriptionItem();
                        subscriptionItem.product = subDetail;
                        // Each yearly product starts selected with a discount of 33; for every
                        // yearly item that gets added, that value is replaced by the computed
                        // discount below.
                        if (subDetail.c.contains("yearly")) {
                            subscriptionItem.selected = true;
                            subscriptionItem.discountPercent = 33;
                        }
                        // Scans already-added items for the same c string; a duplicate is skipped
                        // from the list but still goes through the price step, so it can still set
                        // monthlyPrice.
                        Iterator<SubscriptionItem> iterator = items.iterator();
                        boolean duplicate = false;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (subDetail.c.equals(iterator.next().product.c)) {
                                duplicate = true;
                                break;
                            }
                        }
                        if (subDetail.h != null) {
                            // Takes b from the same pricing phase whose a updatePrices shows,
                            // falling back to the one-time offer when h is null.
                            subscriptionItem.priceMicros = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subDetail.h.get(0)).b.a.get(0)).b;
                        } else {
                            subscriptionItem.priceMicros = subDetail.getOneTimePurchaseOfferDetails().b;
                        }
                        // If several monthly products exist the last one scanned wins; the
                        // discount is computed after this loop, so product order does not matter.
                        if (subDetail.c.contains("monthly")) {
                            monthlyPrice = subscriptionItem.priceMicros;
                        }
                        if (!duplicate) {
                            this.items.add(subscriptionItem);
                        }
                    }
                    // Yearly saving in percent compared with twelve monthly payments.
                    for(SubscriptionItem item : this.items)
                    {
                        if(item.product.c.contains("yearly"))
                        {
                            // Float math, then truncation toward zero: a yearly price of
                            // 60,000,000 micros against a monthly 10,000,000 gives 1 - 60e6/120e6
                            // = 0.5, so 50; a result of 33.9 would become 33.
                            item.discountPercent = (int) ((1.0F - item.priceMicros / (monthlyPrice * 12.0F)) * 100.0F);
                        }
                    }
                    // Sorted before reaching the adapter, so the displayed order follows
                    // ItemComparator rather than the billing order.
                    this.items.sort(new ItemComparator(20));
                    // The offers panel replaces the loading panel only when at least one product
                    // survived the duplicate filter.
                    if (this.items.size() > 0) {
                        this.binding.offersLayout.setVisibility(View.VISIBLE);
                        ((LinearLayout) this.binding.loadingLayout.root).setVisibility(View.GONE);
                        this.adapter.setData(this.items);
                    }
                    // Runs after setData because updatePrices reads the adapter's items, not
                    // this.items.
                    updatePrices();
                }
            }
            if (this.binding == null) {
                // id still holds the view that failed lookup, so the message names the missing
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        }


        // Listeners are attached on every call, including when the binding is reused, so fresh
        // listeners replace the old ones on the same views.
        this.binding.backButton.setOnClickListener(new PremiumButtonClickListener(this, 1));
        this.binding.restoreButton.setOnClickListener(new PremiumButtonClickListener(this, 2));
        this.binding.termsButton.setOnClickListener(new PremiumButtonClickListener(this, 3));
        this.binding.privacyButton.setOnClickListener(new PremiumButtonClickListener(this, 4));
        this.binding.manageButton.setOnClickListener(new PremiumButtonClickListener(this, 5));
        this.binding.contactButton.setOnClickListener(new PremiumButtonClickListener(this, 6));
        this.binding.subscribeButton.setOnClickListener(new PremiumButtonClickListener(this, 0));
        // The first panel shown follows PurchaseManager's processing flag; later changes arrive
        // through the listeners registered next.
        showPremiumStatus(PurchaseManager.getInstance().processing);
        // Registered on each view creation and removed in onDestroyView, which keeps one
        // registration of each listener per view lifetime.
        PurchaseManager.getInstance().getBillingClient().addListener(this.updateListener);
        PurchaseManager.getInstance().addListener(this.billingListener);
        ((MainActivity) getActivity()).showBottomView(false);
        ((MainActivity) getActivity()).setPlayerBarVisible(false);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((ArrayList) PurchaseManager.getInstance().getBillingClient().pendingListeners).remove(this.updateListener);
        PurchaseManager.getInstance().removeListener(this.billingListener);
        ((MainActivity) getActivity()).showBottomView(true);
        ((MainActivity) getActivity()).setPlayerBarVisible(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View decorView = getActivity().getWindow().getDecorView();
        // Saves the current flags before overwriting them so onStop can restore exactly what was
        // there.
        this.savedUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(1280);
        // Colour 0 is fully transparent in ARGB, letting content show behind the status bar.
        getActivity().getWindow().setStatusBarColor(0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Flags return to their saved value, but the status bar is set to the background_main
        // colour rather than to whatever colour it had before onStart.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.background_main));
    }
}

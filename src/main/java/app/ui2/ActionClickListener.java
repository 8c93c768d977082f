/*
 * Handles clicks for a PlayerFragment, and the index given at construction chooses the action. 0
 * goes back and 1 and 2 open the terms and privacy pages. 3 starts a purchase flow for each
 * selected subscription item. Any other value hides the retry view, shows the loading container
 * and queries purchases again. Because one class serves several buttons, each button needs its own
 * instance carrying its index.
 */
package app.ui2;

import analytics.Analytics;
import app.async.DispatchHolder;
import billing.BillingConnector;
import app.music.player.PurchaseManager;

import app.ads2.RemoteConfigHelper;
import app.purchase.SubscriptionItem;
import app.util2.AppHelpers;
import app.util2.ToastUtils;
import binding.ListBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance; values outside 0 to 3 all fall to the default retry
     * branch.
     */
    public final int index;
    public final PlayerFragment owner;

    public ActionClickListener(PlayerFragment playersheetdialog, int i) {
        this.index = i;
        this.owner = playersheetdialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.owner.getActivity().onBackPressed();
                break;
            case 1:
                AppHelpers.openTermsOfService(this.owner.getContext());
                break;
            case 2:
                AppHelpers.openPrivacyPolicy(this.owner.getContext());
                break;
            case 3:
                // Launches a purchase flow for every selected product
                PlayerFragment playersheetdialog = this.owner;
                // The button is disabled before the loop and re-enabled at the end of this case
                // within the same click, whether or not any item was selected or any flow started.
                playersheetdialog.binding.purchaseButton.setClickable(false);
                if (playersheetdialog.skuAdapter.items.size() > 0) {
                    // Each selected item gets its own flow, so two selected items launch two
                    // purchase flows and log two purchases; unselected items are skipped and
                    // produce no flow and no event.
                    for (SubscriptionItem skuState : (ArrayList<SubscriptionItem>) playersheetdialog.skuAdapter.items) {
                        if (skuState.selected) {
                            ArrayList arrayList = new ArrayList();
                            com.android.billingclient.api.k_2 productDetails = skuState.product;
                            com.android.billingclient.api.e_2 productDetailsParams;
                            // When the product's d field equals "subs", the cheapest offer token
                            // from PurchaseManager is added to the params; any other product is
                            // built from its product details alone.
                            if (productDetails.d.equals("subs")) {
                                String token = PurchaseManager.getInstance().getCheapestOfferToken(productDetails);
                                RemoteConfigHelper builder = new RemoteConfigHelper(27);
                                builder.setProductDetails(productDetails);
                                builder.setOfferToken(token);
                                productDetailsParams = builder.buildProductDetailsParams();
                            } else {
                                RemoteConfigHelper builder2 = new RemoteConfigHelper(27);
                                builder2.setProductDetails(productDetails);
                                productDetailsParams = builder2.buildProductDetailsParams();
                            }
                            arrayList.add(productDetailsParams);
                            // The product's c value is stored on PurchaseManager before the flow
                            // launches, and the same value is logged with the purchase below.
                            PurchaseManager.getInstance().reportSource = productDetails.c;
                            BillingConnector billingClient = PurchaseManager.getInstance().getBillingClient();
                            FragmentActivity activity = playersheetdialog.getActivity();
                            DispatchHolder builder3 = new DispatchHolder(-1, false);
                            builder3.primary = new ArrayList<>(arrayList);
                            billingClient.launchPurchaseFlow(activity, builder3.buildFlowParams());
                            Analytics.logPurchase(skuState.product.c, ListBinding.getInstance().getSource());
                        }
                    }
                } else {
                    // With an empty item list only this toast is shown and no flow starts.
                    ToastUtils.showShortToast(playersheetdialog.getString(2132017879));
                }
                playersheetdialog.binding.purchaseButton.setClickable(true);
                break;
            default:
                PlayerFragment settingdialog = this.owner;
                settingdialog.binding.retryView.setVisibility(View.GONE);
                ((LinearLayout) ((ListBinding) settingdialog.binding.loadingView).container).setVisibility(View.VISIBLE);
                PurchaseManager.getInstance().queryPurchases();
                Analytics.logEvent("premium_retry");
        }
    }
}

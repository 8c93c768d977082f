/*
 * Handles clicks on SubscriptionFragment2, with action numbered differently from the
 * SubscriptionFragment listener. Action 0 goes back, 1 opens the terms, and 2 opens the privacy
 * page. Action 3 launches a Play purchase flow for each selected item, and any other value shows
 * the error view and re-queries purchases.
 */
package app.purchase;

import music.tzh.zzyy.weezer.R;
import app.music.player.PurchaseManager;

import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.e_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.async.DispatchHolder;

import app.ads2.RemoteConfigHelper;

import billing.BillingConnector;

import app.util2.AppHelpers;

import app.util2.ToastUtils;

import analytics.Analytics;

import binding.ListBinding;


public final class PremiumClickListener implements View.OnClickListener
{
  public final SubscriptionFragment2 owner;
  public final int action;

  public PremiumClickListener(SubscriptionFragment2 owner, int action)
  {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    switch (action)
    {
      case 0:
        owner.getActivity().onBackPressed();
        break;

      case 1:
        AppHelpers.openTermsOfService(owner.getContext());
        break;

      case 2:
        AppHelpers.openPrivacyPolicy(owner.getContext());
        break;

      case 3:
        // This shadows the field. Because case labels share one scope, the default branch must
        // assign it again.
        SubscriptionFragment2 owner = this.owner;
        // The dot view is blocked only for the duration of this synchronous loop.
        owner.binding.dot.setClickable(false);
        if (owner.adapter.items.size() > 0) {
          Iterator<SubscriptionItem> it;
          // Every selected item gets its own purchase flow.
          for(it = owner.adapter.items.iterator(); it.hasNext(); ) {
            SubscriptionItem subscriptionItem = it.next();
            if (subscriptionItem.selected) {
              ArrayList productParamsList = new ArrayList();
              ProductDetails product = subscriptionItem.product;
              if (product.d.equals("subs")) {
                // The token is passed on without an emptiness check, so a null or empty token
                // still goes into the parameters and a flow is launched.
                String cheapestOfferToken =
                        PurchaseManager.getInstance().getCheapestOfferToken(product);

                RemoteConfigHelper productBuilder = new RemoteConfigHelper(27);
                productBuilder.setProductDetails(product);
                productBuilder.setOfferToken(cheapestOfferToken);

                e_2 productParams = productBuilder.buildProductDetailsParams();
                productParamsList.add(productParams);

              } else {
                RemoteConfigHelper productBuilder = new RemoteConfigHelper(27);
                productBuilder.setProductDetails(product);
                e_2 productParams = productBuilder.buildProductDetailsParams();
                productParamsList.add(productParams);
              }

              // Set before the launch so the purchase source is recorded first; it is logged to
              // analytics after the launch.
              PurchaseManager.getInstance().reportSource = product.c;
              BillingConnector billingProvider = PurchaseManager.getInstance().getBillingClient();

              DispatchHolder paramsBuilder = new DispatchHolder(-1, false);
              paramsBuilder.primary = new ArrayList<>(productParamsList);

              billingProvider.launchPurchaseFlow(owner.getActivity(), paramsBuilder.buildFlowParams());

              Analytics.logPurchaseEvent(subscriptionItem.product.c, ListBinding.getInstance().getSourceInfo());
            }

          }
        } else {
          // With no items, a toast is shown and no flow starts.
          ToastUtils.showShortToast(owner.getString(R.string.bugdet_Warning));
        }

        owner.binding.dot.setClickable(true);
        break;

      // Every action other than 0 to 3 lands here.
      default:
        owner = this.owner;
        owner.binding.body.setVisibility(View.GONE);
        ((LinearLayout) ((ListBinding) owner.binding.viewModel).root).setVisibility(View.VISIBLE);
        PurchaseManager.getInstance().queryPurchases();
        Analytics.logEvent("premium_retry");
        break;
    }
  }
}

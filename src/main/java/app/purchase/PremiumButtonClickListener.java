/*
 * Handles clicks on SubscriptionFragment, with one instance per button; action picks the effect.
 * Action 0 swaps the content for the error view and re-queries purchases, and 1 goes back. Actions
 * 2 and 4 open the terms, while 3 and 5 open the privacy page. Any other value starts a Play
 * purchase flow for each selected plan item in the fragment's adapter.
 */
package app.purchase;

import music.tzh.zzyy.weezer.R;
import app.music.player.PurchaseManager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.e_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.async.DispatchHolder;

import app.ads2.RemoteConfigHelper;

import billing.BillingConnector;

import app.util2.AppHelpers;

import app.util2.StringUtils;

import app.util2.ToastUtils;

import analytics.Analytics;

import binding.ListBinding;


public final class PremiumButtonClickListener implements View.OnClickListener
{
  public final SubscriptionFragment owner;
  public final int action;

  public PremiumButtonClickListener(SubscriptionFragment owner, int action)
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
        // The local variable shadows the field. Case labels share one scope, so the default branch
        // reuses this variable and must assign it again before use.
        SubscriptionFragment owner = this.owner;
        owner.binding.contentLayout.setVisibility(View.GONE);
        owner.binding.premiumContent.setVisibility(View.GONE);
        ((LinearLayout) owner.binding.errorView.root).setVisibility(View.VISIBLE);
        PurchaseManager.getInstance().queryPurchases();
        Analytics.logEvent("premium_retry");
        break;

      case 1:
        this.owner.getActivity().onBackPressed();
        break;

      case 2:
        AppHelpers.openTermsOfService(this.owner.getContext());
        break;

      case 3:
        AppHelpers.openPrivacyPolicy(this.owner.getContext());
        break;

      case 4:
        AppHelpers.openTermsOfService(this.owner.getContext());
        break;

      case 5:
        AppHelpers.openPrivacyPolicy(this.owner.getContext());
        break;

      default:
        owner = this.owner;

        // The button is disabled only while this call runs, because each flow is launched
        // synchronously in the loop below.
        owner.binding.buyButton.setClickable(false);
        // An empty adapter list shows the bugdet_Warning toast instead of starting a purchase.
        if (owner.adapter.items.size() > 0) {
          Iterator it = owner.adapter.items.iterator();

          // Each selected item launches its own flow, so two selected items start two flows.
          while(it.hasNext()) {
            SubscriptionItem item = (SubscriptionItem) it.next();
            if (item.selected) {
              ArrayList productList = new ArrayList();
              ProductDetails product = item.product;
              // For "subs" items, a null or empty cheapest offer token leaves productList empty,
              // so no flow starts for that item.
              if (product.d.equals("subs")) {
                String bestOfferToken = PurchaseManager.getInstance().getCheapestOfferToken(product);
                if (!StringUtils.isNullOrEmpty(bestOfferToken)) {
                  RemoteConfigHelper productBuilder = new RemoteConfigHelper(27);
                  productBuilder.setProductDetails(product);
                  productBuilder.setOfferToken(bestOfferToken);
                  e_2 productParams = productBuilder.buildProductDetailsParams();
                  productList.add(productParams);
                }
              } else {
                RemoteConfigHelper productBuilder = new RemoteConfigHelper(27);
                productBuilder.setProductDetails(product);
                e_2 productParams = productBuilder.buildProductDetailsParams();
                productList.add(productParams);
              }

              // Only a non-empty list reaches the billing client; reportSource is set before the
              // launch.
              if (!productList.isEmpty()) {
                PurchaseManager.getInstance().reportSource = product.c;
                BillingConnector billingClient = PurchaseManager.getInstance().getBillingClient();
                DispatchHolder paramsBuilder = new DispatchHolder(-1, false);
                paramsBuilder.primary = new ArrayList<>(productList);
                billingClient.launchPurchaseFlow(owner.getActivity(), paramsBuilder.buildFlowParams());

                Analytics.logPurchaseEvent(item.product.c, ListBinding.getInstance().getSourceInfo());
              }
            }
          }
        } else {
          ToastUtils.showShortToast(owner.getString(R.string.bugdet_Warning));
        }

        owner.binding.buyButton.setClickable(true);
        break;

    }
  }
}

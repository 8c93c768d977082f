/*
 * Routes Google Play Billing callbacks to one of several premium screens, chosen by the int type
 * fixed at construction. In the purchase and product callbacks, type 1 means SubscriptionFragment,
 * 0 means SubscriptionFragment2, and every other value means PlayerFragment. onPremiumLost uses
 * its own numbering. Each branch casts target to the class it expects, so type and target must
 * agree or a ClassCastException is thrown. On a zero response code, screens are updated from
 * PurchaseManager's processing flag. The setup, disconnect and generic-result callbacks take no
 * action for any type.
 */
package app.purchase;

import music.tzh.zzyy.weezer.R;
import app.music.binding.SubscriptionBinding;

import app.music.player.PurchaseManager;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import app.ui2.PlayerFragment;

import base.BaseFragment;

import binding.ListBinding;

import app.purchase.BillingEventListener;

import app.util2.ToastUtils;

import app.listener.ActionListener;
import app.playlist.PlaylistFragment;

/**
 * Billing callbacks shared by the premium screens; {@code type} selects which screen is served.
 */
public final class BillingListener implements BillingEventListener, ActionListener {
    /**
     * Fixed per instance and read by every callback's switch; the meaning of a value depends on
     * which callback reads it.
     */
    public final int type;
    /**
     * Must be an instance of the class that this type's branches cast to.
     */
    public final BaseFragment target;

    /**
     * Takes the fragment first and the type second; nothing checks that the two match.
     */
    public BillingListener(BaseFragment anchor, int selectedTypePosition) { this.type = selectedTypePosition; this.target = anchor; }


    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        // Neither billingResult nor list is read; each screen is put into its processing state
        // unconditionally.
        switch(type) {
            default:
                // Every type other than 0 and 1 lands here, so target must be a PlayerFragment.
                PlayerFragment p = (PlayerFragment) target;
                p.binding.progressBar.setVisibility(View.VISIBLE);
                // The flag is read from the PurchaseManager singleton at callback time, not from
                // the purchase list.
                p.setPurchaseState(PurchaseManager.getInstance().processing);
                ToastUtils.showLongToast(p.getString(R.string.purchase_processing));
                break;
            case 1:
                SubscriptionFragment p2 = (SubscriptionFragment)target;
                p2.showPremiumStatus(PurchaseManager.getInstance().processing);
                break;
            case 0:
                SubscriptionFragment2 p3 = (SubscriptionFragment2)target;
                // The body is made visible before the state is applied.
                p3.binding.body.setVisibility(View.VISIBLE);
                p3.setPurchaseState(PurchaseManager.getInstance().processing);
                break;
        }
    }
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList detailsList) {
        // Each branch does the same work: it logs, reveals the screen's content, and on code 0
        // filters detailsList.
        switch(type)
        {
            default: {
                // A null result is only logged, so the progress bar is not shown.
                if(billingResult == null)
                    Log.i("purcharse", "PurcharseFragment onProductDetailsResponse: null BillingResult");
                else
                {
                    PlayerFragment ps = (PlayerFragment) target;
                    ps.binding.progressBar.setVisibility(View.VISIBLE);
                    int responseCode = billingResult.a;
                    String debugMessage = billingResult.b;
                    com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                    // In Play Billing, code 0 is OK; any other code is logged again by the default
                    // case, so it appears twice.
                    switch (responseCode) {
                        case 0:
                            ArrayList<ProductDetails> list = new ArrayList<>();
                            // On code 0, detailsList must be non-null and contain only
                            // ProductDetails. A null list throws NullPointerException, and any
                            // other element type throws ClassCastException.
                            for (ProductDetails details : (ArrayList<ProductDetails>) detailsList) {
                                // Keeps only entries whose c is in getProductIds(). For example,
                                // if the ids are "p1" and "p2" and the details carry "p1" and
                                // "p3", one entry is kept.
                                if (ListBinding.getInstance().getProductIds().contains(details.c)) {
                                    list.add(details);
                                }
                            }
                            break;
                        default:
                            com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                    }
                }
                break;
            }
            case 1: {
                if(billingResult == null)
                    Log.i("purcharse", "PurcharseFragment onProductDetailsResponse: null BillingResult");
                else
                {
                    SubscriptionBinding p = ((SubscriptionFragment)target).binding;
                    // Only this branch null-checks binding; the other two dereference it directly.
                    if(p!=null)
                        p.contentLayout.setVisibility(View.VISIBLE);
                    int responseCode = billingResult.a;
                    String debugMessage = billingResult.b;
                    com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                    switch (responseCode) {
                        case 0:
                            ArrayList<ProductDetails> list = new ArrayList<>();
                            for (ProductDetails details : (ArrayList<ProductDetails>) detailsList) {
                                if (ListBinding.getInstance().getProductIds().contains(details.c)) {
                                    list.add(details);
                                }
                            }
                            break;
                        // Same fallback as the other branches: a non-zero code gets a second log
                        // line.
                        default: {
                            com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                            break;
                        }
                    }
                }
                break;
            }
            // Same flow as the branches above, but against SubscriptionFragment2's body view.
            case 0: {
                if(billingResult == null)
                    Log.i("purcharse", "PurcharseFragment onProductDetailsResponse: null BillingResult");
                else
                {
                    SubscriptionFragment2 p = ((SubscriptionFragment2)target);
                    // The content is shown before the response code is checked, so it also
                    // appears on error codes.
                    p.binding.body.setVisibility(View.VISIBLE);
                    int responseCode = billingResult.a;
                    String debugMessage = billingResult.b;
                    com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                    // The filtering below is the same as in the other two branches.
                    switch (responseCode) {
                        case 0:
                            ArrayList<ProductDetails> list = new ArrayList<>();
                            for (ProductDetails details : (ArrayList<ProductDetails>) detailsList) {
                                if (ListBinding.getInstance().getProductIds().contains(details.c)) {
                                    list.add(details);
                                }
                            }
                            break;
                        default:
                            com.anythink.basead.exoplayer.f.f_2.u(responseCode, "PurcharseFragment onProductDetailsResponse: ", " ", debugMessage, "purcharse");
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Codes 0, 1, 5 and 7 (Play Billing's OK, user canceled, developer error and item already
        // owned) have cases. Any other code produces only the debug log line.
        switch (type){
            default:
            {
                // A null result is logged at warning level, and no screen is touched.
                if (billingResult == null) {
                    Log.w("weezer_music", "PurcharseFragment onPurchasesUpdated: null BillingResult");
                } else {
                    int responseCode = billingResult.a;
                    Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: " + responseCode + " " + billingResult.b);
                    switch (responseCode) {
                        case 0: {
                            // A success with a null list only logs, so the screen keeps its
                            // previous state.
                            if (purchases == null) {
                                Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: null purchase list");
                            } else {
                                // The screen's state comes from the processing flag; the contents
                                // of purchases are not inspected.
                                Boolean state = PurchaseManager.getInstance().processing;
                                PlayerFragment p = (PlayerFragment) target;
                                p.setPurchaseState(state);
                            }
                            break;
                        }
                        // Cancellation is only logged, and the screen is left as it was.
                        case 1: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: User canceled the purchase");
                            break;
                        }
                        // This code is only logged, and the screen state is unchanged.
                        case 5: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The SKU product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                            );
                            break;
                        }
                        // An item the user already owns is only logged, and no state is changed.
                        case 7: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: The user already owns this item");
                            break;
                        }
                    }
                }
                break;
            }
            // Same as the PlayerFragment branch, except that success also shows the
            // release_time_info toast.
            case 1:
            {
                if (billingResult == null) {
                    Log.w("weezer_music", "PurcharseFragment onPurchasesUpdated: null BillingResult");
                } else {
                    int responseCode = billingResult.a;
                    Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: " + responseCode + " " + billingResult.b);
                    switch (responseCode) {
                        case 0: {
                            if (purchases == null) {
                                Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: null purchase list");
                            } else {
                                Boolean state = PurchaseManager.getInstance().processing;
                                SubscriptionFragment p = (SubscriptionFragment)target;
                                // showPremiumStatus is called before the toast, so the state is
                                // shown even if the toast is delayed.
                                p.showPremiumStatus(state);
                                ToastUtils.showLongToast(p.getString(R.string.release_time_info));
                            }
                            break;
                        }
                        case 1: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: User canceled the purchase");
                            break;
                        }
                        case 5: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The SKU product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                            );
                            break;
                        }
                        case 7: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: The user already owns this item");
                            break;
                        }
                    }
                }
                break;
            }
            // The SubscriptionFragment2 branch uses setPurchaseState and also shows the
            // release_time_info toast.
            case 0:
            {
                if (billingResult == null) {
                    Log.w("weezer_music", "PurcharseFragment onPurchasesUpdated: null BillingResult");
                } else {
                    int responseCode = billingResult.a;
                    Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: " + responseCode + " " + billingResult.b);
                    // The same four codes are handled here; the non-zero ones only log.
                    switch (responseCode) {
                        case 0: {
                            if (purchases == null) {
                                Log.d("weezer_music", "PurcharseFragment onPurchasesUpdated: null purchase list");
                            } else {
                                Boolean state = PurchaseManager.getInstance().processing;
                                SubscriptionFragment2 p = (SubscriptionFragment2)target;
                                p.setPurchaseState(state);
                                ToastUtils.showLongToast(p.getString(R.string.release_time_info));
                            }
                            break;
                        }
                        case 1: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: User canceled the purchase");
                            break;
                        }
                        case 5: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The SKU product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                            );
                            break;
                        }
                        case 7: {
                            Log.i("purcharse", "PurcharseFragment onPurchasesUpdated: The user already owns this item");
                            break;
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public final void onBillingResult(BillingResult billingResult) {
        // Every case is empty, and types outside 0 to 2 skip the switch, so no type has any
        // effect.
        switch (type){
        case 2: {
        break;
        }
        case 1: {
        break;
        }
        case 0: {
        break;
        }
        }
    }


    private final void onBillingErrorCleanup(BillingResult billingResult) {}
    private final void onBillingErrorRetry(BillingResult billingResult) {}
    private final void onBillingErrorNotify(BillingResult billingResult) {}

    private final void onBillingReset() {}
    private final void onBillingPending() {}

    private final void onBillingConnected() {}

    private final void onBillingSuccess(BillingResult billingResult) {}
    private final void onBillingAcknowledged(BillingResult billingResult) {}
    private final void onBillingRestored(BillingResult billingResult) {}

    @Override
    public final void onBillingServiceDisconnected() {
        // No branch acts, so a disconnect changes nothing on any screen.
        switch (type){
            case 2: {
                break;
            }
            case 1: {
                break;
            }
            case 0: {
                break;
            }
        }

    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Empty for every type: setup completion is not handled here.
        switch (type){
            case 2: {
                break;
            }
            case 1: {
                break;
            }
            case 0: {
                break;
            }
        }
    }

    /**
     * Registered with PurchaseManager.addListener: premium was lost, so each screen shows its
     * non-premium state (3 SubscriptionFragment2, 4 SubscriptionFragment, 2 the verify player or the
     * library tab, which loads its ad again).
     */
    @Override
    public final void onPremiumLost() {
        // Here 3 and 4 select the subscription screens, and all other values fall through to
        // default.
        switch (type) {
            case 3:
                ((SubscriptionFragment2) target).setPurchaseState(false);
                break;
            case 4:
                ((SubscriptionFragment) target).showPremiumStatus(false);
                break;
            // Unlike the other callbacks, default checks the runtime class instead of casting. A
            // target that is neither class is ignored instead of throwing, and PlaylistFragment is
            // checked first.
            default:
                if (target instanceof PlaylistFragment) {
                    ((PlaylistFragment) target).refreshAd();
                } else if (target instanceof PlayerFragment) {
                    ((PlayerFragment) target).setPurchaseState(false);
                }
                break;
        }
    }
}

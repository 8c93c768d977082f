/*
 * Shows a premium purchase screen: a vertical list of store products to pick one from, a continue
 * button that starts the billing flow for the picked product, and a restore button that asks for
 * purchases again. Product rows are built once, from the product details the purchase manager
 * already holds. They are deduplicated by product id, priced in micros and sorted by price, and
 * every product whose id contains "yearly" starts selected. While the view exists, the fragment
 * listens to the billing wrapper and to purchase data changes, and swaps between the purchase
 * layout and a subscribed layout whenever VIP status is reported. onStart and onStop switch the
 * window into and out of full-screen layout with a transparent status bar.
 */
package music.tzh.zzyy.weezer.verify;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.databinding.VerifyFragmentPurcharseBinding;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PurcharseDataChangeListener;
import music.tzh.zzyy.weezer.purcharse.PurcharseConfigManager;
import music.tzh.zzyy.weezer.purcharse.listener.DynamicBillingListener;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.ui.purcharse.PurcharseItemAdapter;
import music.tzh.zzyy.weezer.ui.purcharse.PurcharseProduct;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.SettingUtls;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class VerifyPurcharseFragment extends BaseFrag {

    /**
     * Kept across view recreations: onCreateView inflates and wires the list only while this is
     * null, so later calls reuse the same root view, adapter and rows.
     */
    private VerifyFragmentPurcharseBinding binding;

    /**
     * Rows built by initProductdata, at most one per product id; the adapter is handed this same
     * list object.
     */
    private List<PurcharseProduct> purcharseProductList = new ArrayList<>();

    /**
     * System UI visibility flags saved by changeToFullScreen and put back by
     * changeToNotFullScreen, so the restore only holds the earlier value if onStart ran before
     * onStop.
     */
    private int option;

    private PurcharseItemAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One-time setup of the list, click handling, exposure event and product rows; everything
        // after this block runs on every call, which is why onDestroyView undoes the two
        // registrations made below.
        if (binding == null){
            binding = VerifyFragmentPurcharseBinding.inflate(inflater,container,false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.pucharseRecycle.setLayoutManager(linearLayoutManager);
            adapter = new PurcharseItemAdapter(getContext());
            binding.pucharseRecycle.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // Keeps a single selection: clicking position 2 of 3 rows sets row 2 to
                    // selected and rows 0 and 1 to unselected, then the term text and every row
                    // are redrawn.
                    for (int i = 0 ; i < adapter.getList().size() ; i++){
                        if (i == position){
                            adapter.get(i).setSelect(true);
                        }else {
                            adapter.get(i).setSelect(false);
                        }
                    }
                    updateTermText();
                    adapter.notifyDataSetChanged();
                }
            });
            // Logged only on the first inflation, tagged with the current test name from the
            // config manager.
            EventUtil.logEventSource("premium_window_expose", PurcharseConfigManager.getInstance().getCurrentTestName());
            initData();
        }
        initView();
        // Picks the starting layout from the current VIP state, before any billing callback
        // arrives.
        Boolean vip = PurcharseManager.getInstance().isVip();
        updateView(vip);
        // Both registrations are removed in onDestroyView, pairing each view lifetime with one
        // registration.
        PurcharseManager.getInstance().getDynamicBilling().addListener(dynamicBillingListener);
        PurcharseManager.getInstance().registerPurcharseDataChangeListener(purcharseDataChangeListener);
        ((VerifyActivity)getActivity()).showBottomView(false);
        ((VerifyActivity)getActivity()).showPlayBarView(false);
        return binding.getRoot();
    }

    private void initView(){
        binding.headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingUtls.userPortocal(getContext());
            }
        });

        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingUtls.privacy(getContext());
            }
        });

        binding.purcharseContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled while the loop runs and turned back on at the end of this same handler.
                binding.purcharseContinue.setClickable(false);
                if (adapter.getList().size() > 0){
                    // Launches a flow for every selected row; the click handler leaves one, but
                    // initProductdata selects every product whose id contains "yearly".
                    for (PurcharseProduct product : adapter.getList()){
                        if (product.isSelect()){
                            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                            ProductDetails currenSkuDetails = product.getProductDetails();
                            BillingFlowParams.ProductDetailsParams productDetailsParams ;

                            // Subscriptions are passed with an offer token taken from the purchase
                            // manager; other product types are passed with their details alone.
                            if (product.getProductDetails().getProductType().equals(BillingClient.ProductType.SUBS)){
                                String offToken = PurcharseManager.getInstance().getOffToken(currenSkuDetails);
                                productDetailsParams =  BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(currenSkuDetails)
                                        .setOfferToken(offToken)
                                        .build();
                            }else {
                                productDetailsParams =  BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(currenSkuDetails)
                                        .build();

                            }



                            productDetailsParamsList.add(productDetailsParams);
                            // Records the chosen product id with the manager before the billing
                            // flow is launched.
                            PurcharseManager.getInstance().setSelectPurductId(currenSkuDetails.getProductId());
                            PurcharseManager.getInstance().getDynamicBilling().launchBillingFlow(getActivity(), BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build());
                            EventUtil.logPrimClick(product.getProductDetails().getProductId(), PurcharseConfigManager.getInstance().getCurrentTestName());
                        }

                    }
                }else {
                    // Reached when the adapter holds no rows, which happens when no product
                    // details had arrived by the time the view was built.
                    ToastUtils.showCustomErrorToast(getString(R.string.get_product_fail), Toast.LENGTH_SHORT);
                }
                binding.purcharseContinue.setClickable(true);
            }
        });

        // Hides the content and shows the loading layout; onQueryPurchasesResponse shows the main
        // content again, refreshes the layout and shows a success toast.
        binding.restorePurcharse.setOnClickListener(view -> {
            binding.mainContent.setVisibility(View.GONE);
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
            PurcharseManager.getInstance().queryPurcharse();
            EventUtil.logEvent("premium_retry");
        });

    }

    /**
     * Writes the term line for the selected row. Ids containing "permanent" get the lifetime text.
     * Others get the formatted price of the first pricing phase of the first subscription offer,
     * or the one-time price, plus a period word. The period checks run weekly, then monthly, then
     * yearly, so the last match wins: an id holding both "monthly" and "yearly" reads as yearly,
     * and an id with none of them gets an empty period.
     */
    private void updateTermText(){
        for (PurcharseProduct product : adapter.getList()){
            if (product.isSelect()){
                if (product.getProductDetails().getProductId().contains("permanent")){
                    binding.purcharseTerm.setText(getString(R.string.purcharse_term_lifetime_1));
                }else {
                    String formatPric;
                    // Non-null subscription offer details mark a subscription; otherwise the
                    // one-time offer price is used.
                    if (product.getProductDetails().getSubscriptionOfferDetails() != null){
                        formatPric = ((ProductDetails.PricingPhase) product.getProductDetails().getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    }else {
                        formatPric = product.getProductDetails().getOneTimePurchaseOfferDetails().getFormattedPrice();
                    }
                    String type = "";
                    if (product.getProductDetails().getProductId().contains("weekly")){
                        type = getString(R.string.weekly);
                    }
                    if (product.getProductDetails().getProductId().contains("monthly")){
                        type = getString(R.string.monthly);
                    }
                    if (product.getProductDetails().getProductId().contains("yearly")){
                        type = getString(R.string.yearly);
                    }
                    binding.purcharseTerm.setText(String.format(getString(R.string.purcharse_term_1),formatPric,type));
                }
            }
        }
    }

    /**
     * Shows the subscribed layout when VIP, driven by the product id and expiry stored in SpUtils,
     * and the purchase layout otherwise. A stored id containing "permanent" gives the lifetime
     * label. Any other id uses the stored expiry string as the label, and the success term names
     * the period, with the same last-match-wins order as updateTermText.
     */
    private void updateView(Boolean isVip){
        if (isVip){
            binding.subscrbeSuccessLayout.setVisibility(View.VISIBLE);
            binding.purcharseContentLayout.setVisibility(View.GONE);
            String typeName = "";
            if (SpUtils.getPurcharseProduct().contains("permanent")){
                typeName = getString(R.string.lifetime);
                binding.purcharseTerm.setText(getString(R.string.purcharse_term_lifetime));
            }else {
                typeName = SpUtils.getPurcharseExpireTime();

                String type = "";
                if (SpUtils.getPurcharseProduct().contains("weekly")){
                    type = getString(R.string.weekly);
                }
                if (SpUtils.getPurcharseProduct().contains("monthly")){
                    type = getString(R.string.monthly);
                }
                if (SpUtils.getPurcharseProduct().contains("yearly")){
                    type = getString(R.string.yearly);
                }
                binding.purcharseTermSuc.setText(String.format(getString(R.string.purcharse_sub_term_suc),type));
            }

            // typeName is either the lifetime string or the stored expiry text, so the same
            // expire-time line serves both kinds of product.
            binding.purcharseExpireTime.setText(getString(R.string.purcharse_expire_time,typeName));
        }else {
            binding.subscrbeSuccessLayout.setVisibility(View.GONE);
            binding.purcharseContentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the purchase manager when its purchase data changes; rereads VIP status and
     * redraws the layouts.
     */
    private PurcharseDataChangeListener purcharseDataChangeListener = new PurcharseDataChangeListener() {
        @Override
        public void onDatasetChanged() {
            updateView(PurcharseManager.getInstance().isVip());
        }
    };

    /**
     * Of the billing callbacks, only product details, query and purchase-update responses act;
     * setup, disconnect, acknowledge and consume are left empty.
     */
    private DynamicBillingListener dynamicBillingListener =  new DynamicBillingListener() {
        @Override
        public void onBillingSetupFinished(@NonNull BillingResult setupResule) {

        }

        @Override
        public void onBillingServiceDisconnected() {

        }

        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult ackPurchaseResult) {

        }

        @Override
        public void onProductDetailsResponse(@NonNull BillingResult skuDetailsResult, @NonNull List<ProductDetails> consumeResult) {
            if (skuDetailsResult == null) {
                LogUtil.i("purcharse","PurcharseFragment onProductDetailsResponse: null BillingResult");
                return;
            }
            // Main content is shown for any non-null result, whatever its response code.
            binding.mainContent.setVisibility(View.VISIBLE);

            int response = skuDetailsResult.getResponseCode();
            String debugMessage = skuDetailsResult.getDebugMessage();
            LogUtil.i("purcharse","PurcharseFragment onProductDetailsResponse: " + response+ " " + debugMessage);
            // A response other than OK is only logged; nothing on screen changes for it.
            switch (response) {
                case BillingClient.BillingResponseCode.OK:
                    if (consumeResult == null) {
                        LogUtil.i("purcharse","PurcharseFragment onProductDetailsResponse: " + "Found null SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                        break;
                    } else {
                        List<ProductDetails> validSkuDetailsList = new ArrayList<ProductDetails>();
                        for (ProductDetails productDetails : consumeResult) {
                            if (PurcharseConfigManager.getInstance().getCurrentProductList().contains(productDetails.getProductId())) {
                                validSkuDetailsList.add(productDetails);
                            }
                        }
                    }
                    break;
                default:
                    LogUtil.i("purcharse","PurcharseFragment onProductDetailsResponse: " + response + " " + debugMessage);
            }
        }

        @Override
        public void onQueryPurchasesResponse(@NonNull BillingResult queryResult, @NonNull List<Purchase> purchases) {
            // Ends the restore started by restorePurcharse: content is shown again, the layout
            // follows the current VIP state and the success toast appears whatever the result
            // code.
            binding.mainContent.setVisibility(View.VISIBLE);
            updateView(PurcharseManager.getInstance().isVip());
            ToastUtils.showCustomSuccessToast(getString(R.string.purcharse_update),Toast.LENGTH_SHORT);
        }

        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            if (billingResult == null) {
                LogUtil.w("weezer_music","PurcharseFragment onPurchasesUpdated: null BillingResult");
                return;
            }

            int response = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            LogUtil.d("weezer_music",String.format("PurcharseFragment onPurchasesUpdated: %s %s",
                    response, debugMessage));
            // Only OK with a non-null purchase list redraws the layout; cancel, already-owned and
            // configuration errors are logged, and codes not listed here do nothing.
            switch (response) {
                case BillingClient.BillingResponseCode.OK:
                    if (purchases == null) {
                        LogUtil.d("weezer_music","PurcharseFragment onPurchasesUpdated: null purchase list");
                    } else {
                        updateView(PurcharseManager.getInstance().isVip());
                    }
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    LogUtil.i("purcharse","PurcharseFragment onPurchasesUpdated: User canceled the purchase");
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    LogUtil.i("purcharse","PurcharseFragment onPurchasesUpdated: The user already owns this item");
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    LogUtil.i("purcharse","PurcharseFragment onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                    );
                    break;
            }
        }

        @Override
        public void onConsumeResponse(@NonNull BillingResult consumeResult, @NonNull String purchaseToken) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registrations in onCreateView so a destroyed view gets no more billing or
        // data callbacks.
        PurcharseManager.getInstance().getDynamicBilling().removeListener(dynamicBillingListener);
        PurcharseManager.getInstance().unregisterPurcharseDataChangeListener(purcharseDataChangeListener);
        ((VerifyActivity)getActivity()).showPlayBarView(true);
    }

    private void initData(){
        // Rows are built only when the manager already has product details; otherwise the list
        // stays empty and the continue button shows the failure toast.
        if (PurcharseManager.getInstance().getProductDetailsList().size() > 0){
            initProductdata(PurcharseManager.getInstance().getProductDetailsList());
        }
    }

    private void initProductdata(List<ProductDetails> productDetailsList){
        for (ProductDetails productDetails : productDetailsList){
            PurcharseProduct purcharseProduct = new PurcharseProduct();
            purcharseProduct.setProductDetails(productDetails);
            // Yearly products start selected with a save percent of 33; if several ids contain
            // "yearly", all of them start selected.
            if (productDetails.getProductId().contains("yearly")){
                purcharseProduct.setSelect(true);
                purcharseProduct.setSavePercent(33);
            }
            // Skips a product whose id is already in the list, so repeated ids in the input give a
            // single row.
            boolean isContain = false;
            for (PurcharseProduct item : purcharseProductList){
                if (productDetails.getProductId().equals(item.getProductDetails().getProductId())){
                    isContain = true;
                    break;
                }
            }
            // Price in micros, from the first pricing phase of the first offer for subscriptions
            // and from the one-time offer otherwise; for example a price of 4.99 is 4,990,000
            // micros.
            if (purcharseProduct.getProductDetails().getSubscriptionOfferDetails() != null){
                purcharseProduct.setPrice(
                        ((ProductDetails.PricingPhase) purcharseProduct.getProductDetails().getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros()
                );
            }else {
                purcharseProduct.setPrice(
                        purcharseProduct.getProductDetails().getOneTimePurchaseOfferDetails().getPriceAmountMicros()
                );
            }
            if (!isContain){
                purcharseProductList.add(purcharseProduct);
            }
        }
        // Cheapest product first
        purcharseProductList.sort(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                int result = -1;
                PurcharseProduct purcharseProduct1 = (PurcharseProduct)o1;
                PurcharseProduct purcharseProduct2 = (PurcharseProduct)o2;
                // Returns -1 when o1 is strictly cheaper and 1 otherwise: comparing 990,000 with
                // 4,990,000 gives -1, so the cheaper row comes first.
                if (purcharseProduct2.getPrice() > purcharseProduct1.getPrice()){
                    result = -1;
                }else {
                    result = 1;
                }

                return result;
            }
        });

        // The list is revealed and the loading layout hidden only when at least one row exists.
        if (purcharseProductList.size() > 0){
            binding.mainContent.setVisibility(View.VISIBLE);
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            adapter.setList(purcharseProductList);
        }

        // Sets the term text for the preselected row; with no row selected the text is left
        // unchanged.
        updateTermText();
    }

    /**
     * Saves the current flags first, then lays content out behind a transparent status bar.
     */
    private void changeToFullScreen(){
        View decorView = getActivity().getWindow().getDecorView();
        option = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Puts back the flags saved in changeToFullScreen and sets the status bar to the app's main
     * color.
     */
    private void changeToNotFullScreen(){
        getActivity().getWindow().getDecorView().setSystemUiVisibility(option);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.main_color));
    }

    @Override
    public void onStart() {
        super.onStart();
        changeToFullScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        changeToNotFullScreen();
    }
}

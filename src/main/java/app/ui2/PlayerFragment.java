/*
 * Shows the premium purchase screen in verify mode: a product list, either a purchase button or a
 * premium-state label, and a retry view. onCreateView checks every required view, builds the
 * Binding and wires the adapter and five click actions. It then fills the list from
 * PurchaseManager's loaded details, sets the button state and registers billingListener;
 * onDestroyView unregisters it. The host must be a VerifyActivity, which hides its bottom bar and
 * mini player while this view exists and shows them again on teardown.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.HomeItemAdapter;
import app.music.player.PurchaseManager;
import app.purchase.BillingListener;
import app.purchase.SubscriptionItem;
import base.BaseFragment;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.verify.VerifyActivity;
import binding.ListBinding;

/**
 * The premium screen of verify mode (VerifyHomeFragment's option button opens it under
 * "purcharse_fragment_tag"): the products PurchaseManager loaded, a purchase button, terms and
 * privacy links, and a retry view when no product is there. Clicks go to ActionClickListener,
 * billing answers to BillingListener (its PlayerFragment role).
 */
public class PlayerFragment extends BaseFragment {

    /**
     * Null before onCreateView, and setPurchaseState checks for that. showProducts reads binding
     * and skuAdapter without checks, so it must only run after creation.
     */
    public Binding binding;
    public HomeItemAdapter skuAdapter;
    /**
     * One listener instance for the fragment's whole life, so removeListener in onDestroyView
     * drops the same object that addListener registered.
     */
    public final BillingListener billingListener = new BillingListener(this, 2);

    /** The views of layout fragment_verify_premium. */
    public static final class Binding {
        public final ConstraintLayout root;
        public final AppCompatImageView backButton;
        public final RecyclerView recyclerView;
        public final AppCompatButton purchaseButton;
        public final AppCompatTextView termsText;
        public final AppCompatTextView privacyText;
        public final AppCompatTextView stateText;
        public final View retryView;
        /**
         * Holds the loading container wrapped in a ListBinding; it is typed Object, so
         * showProducts casts it back to reach container.
         */
        public final Object loadingView;
        public final ProgressBar progressBar;

        public Binding(ConstraintLayout root, AppCompatImageView backButton, RecyclerView recyclerView,
                       AppCompatButton purchaseButton, AppCompatTextView termsText, AppCompatTextView privacyText,
                       AppCompatTextView stateText, View retryView, Object loadingView, ProgressBar progressBar) {
            this.root = root;
            this.backButton = backButton;
            this.recyclerView = recyclerView;
            this.purchaseButton = purchaseButton;
            this.termsText = termsText;
            this.privacyText = privacyText;
            this.stateText = stateText;
            this.retryView = retryView;
            this.loadingView = loadingView;
            this.progressBar = progressBar;
        }
    }

    /** Premium users see their state instead of the purchase button. */
    public final void setPurchaseState(boolean premium) {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        // premium true hides the button and shows the state label, and false does the reverse; the
        // progress bar hides in both cases.
        binding.purchaseButton.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.stateText.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    /** Fills the product list from PurchaseManager; without products the retry view shows. */
    public final void showProducts() {
        ArrayList<SubscriptionItem> items = new ArrayList<>();
        // Each detail is cast to ProductDetails, so the list must hold only that type.
        for (Object details : PurchaseManager.getInstance().subscriptionDetails) {
            SubscriptionItem item = new SubscriptionItem();
            item.product = (com.android.billingclient.api.ProductDetails) details;
            // Only the first item starts selected, because items is empty only before the first
            // add; three products give true, false, false.
            item.selected = items.isEmpty();
            items.add(item);
        }
        ((LinearLayout) ((ListBinding) binding.loadingView).container).setVisibility(View.GONE);
        binding.retryView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        skuAdapter.setData(items);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_verify_premium, container, false);
        // Every ID is checked before any cast, so a missing view fails with its resource name
        // instead of a later NullPointerException.
        int[] ids = {R.id.premium_back, R.id.premium_list, R.id.premium_purchase, R.id.premium_terms,
                R.id.premium_privacy, R.id.premium_state, R.id.premium_retry, R.id.premium_loading, R.id.premium_progress};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        binding = new Binding((ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.premium_back),
                (RecyclerView) root.findViewById(R.id.premium_list),
                (AppCompatButton) root.findViewById(R.id.premium_purchase),
                (AppCompatTextView) root.findViewById(R.id.premium_terms),
                (AppCompatTextView) root.findViewById(R.id.premium_privacy),
                (AppCompatTextView) root.findViewById(R.id.premium_state),
                root.findViewById(R.id.premium_retry),
                new ListBinding((LinearLayout) root.findViewById(R.id.premium_loading), 12),
                (ProgressBar) root.findViewById(R.id.premium_progress));
        skuAdapter = new HomeItemAdapter(getContext(), 3);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(skuAdapter);
        // Each view gets its own ActionClickListener, numbered 0 to 4 in view order.
        binding.backButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.termsText.setOnClickListener(new ActionClickListener(this, 1));
        binding.privacyText.setOnClickListener(new ActionClickListener(this, 2));
        binding.purchaseButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.retryView.setOnClickListener(new ActionClickListener(this, 4));
        // The list is filled from whatever PurchaseManager holds at this moment, before the
        // listener is registered.
        showProducts();
        // PurchaseManager.processing is passed as the premium flag, so while it is true the
        // purchase button is hidden.
        setPurchaseState(PurchaseManager.getInstance().processing);
        PurchaseManager.getInstance().addListener(billingListener);
        ((VerifyActivity) getActivity()).setBottomBarVisible(false);
        ((VerifyActivity) getActivity()).setMiniPlayerVisible(false);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Balances addListener in onCreateView; a listener left registered would still hold this
        // fragment.
        PurchaseManager.getInstance().removeListener(billingListener);
        ((VerifyActivity) getActivity()).setBottomBarVisible(true);
        ((VerifyActivity) getActivity()).setMiniPlayerVisible(true);
    }
}

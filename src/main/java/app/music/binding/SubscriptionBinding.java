/*
 * Holds the subscription screen's views as final fields, filled once by the constructor and never
 * replaced. Four fields are second names for views passed in under another name, so each pair
 * refers to one object. A change made through one name, such as visibility or a click listener,
 * shows through the other.
 */
package app.music.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ListBinding;

/**
 * View binding of app.purchase.SubscriptionFragment's layout, in the order the fragment looks the views
 * up. contentLayout is the offers layout, premiumContent the premium layout, errorView the loading
 * layout's binding and buyButton the button that starts the purchase flow (PremiumButtonClickListener's default kind, set on contactButton).
 */
public final class SubscriptionBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView backButton;
    public final ListBinding loadingLayout;
    public final ListBinding errorView;
    public final ConstraintLayout offersLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView priceText;
    public final AppCompatTextView planText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subscribeButton;
    public final AppCompatTextView buyButton;
    public final AppCompatTextView manageButton;
    public final AppCompatTextView termsButton;
    public final AppCompatTextView privacyButton;
    public final AppCompatTextView restoreButton;
    public final LinearLayoutCompat premiumLayout;
    public final LinearLayoutCompat premiumContent;
    public final AppCompatTextView expireTimeText;
    public final AppCompatTextView contactButton;

    /**
     * Fifteen views fill nineteen fields. Many parameters share the type AppCompatTextView, so a
     * swapped pair still compiles and only shows up as the wrong views at run time.
     */
    public SubscriptionBinding(LinearLayoutCompat root, AppCompatImageView backButton, ListBinding loadingLayout,
                               ConstraintLayout offersLayout, AppCompatTextView priceText, AppCompatTextView planText,
                               RecyclerView recyclerView, AppCompatTextView subscribeButton, AppCompatTextView manageButton,
                               AppCompatTextView termsButton, AppCompatTextView privacyButton, AppCompatTextView restoreButton,
                               LinearLayoutCompat premiumLayout, AppCompatTextView expireTimeText, AppCompatTextView contactButton) {
        this.root = root;
        this.backButton = backButton;
        this.loadingLayout = loadingLayout;
        // errorView is the same ListBinding instance as loadingLayout, not a second layout, so
        // showing or hiding one shows or hides the other.
        this.errorView = loadingLayout;
        this.offersLayout = offersLayout;
        this.contentLayout = offersLayout;
        this.priceText = priceText;
        this.planText = planText;
        this.recyclerView = recyclerView;
        this.subscribeButton = subscribeButton;
        // buyButton takes the contactButton argument, not subscribeButton. A click listener set
        // through buyButton therefore replaces any listener set through contactButton.
        this.buyButton = contactButton;
        this.manageButton = manageButton;
        this.termsButton = termsButton;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.premiumLayout = premiumLayout;
        // premiumContent and premiumLayout are one view, just as contentLayout and offersLayout
        // are.
        this.premiumContent = premiumLayout;
        this.expireTimeText = expireTimeText;
        this.contactButton = contactButton;
    }
}

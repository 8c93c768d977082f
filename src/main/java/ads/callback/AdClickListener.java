/*
 * Callback contract with a single hook that runs when an ad is clicked.
 */
package ads.callback;

public interface AdClickListener {
    void onAdClicked();
}

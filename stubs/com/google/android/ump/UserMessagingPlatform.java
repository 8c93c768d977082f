// Stand-in for Google UMP consent (com.google.android.ump): UserMessagingPlatform — where consent is required (ConsentInformation) it shows a plain consent form, a dialog whose two answers both count as answered; otherwise no form is shown and the listener hears no error.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // UMP loads its form over the network and can report a FormError; here a local dialog
            // is shown and the listener never gets an error.
            adstandin.PlaceholderAd.post(() -> showForm(activity, listener));
        } else {
            adstandin.PlaceholderAd.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            adstandin.PlaceholderAd.post(() -> showForm(activity, listener));
        } else {
            adstandin.PlaceholderAd.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    /** The plain form: the user consents or not, either answer is kept and closes the form. */
    private static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AlertDialog form = new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("This app and its ad partners ask for your consent to use your data to show personalised ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> answered(activity, listener))
                .setNegativeButton("Do not consent", (dialog, which) -> answered(activity, listener))
                .show();
        // The app theme's primary colour is its dark background: the answers read in white on the dark dialog.
        form.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        form.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    private static void answered(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Both buttons mark consent obtained, so canRequestAds becomes true whatever the user
        // chose; UMP records the actual choice.
        getConsentInformation(activity).obtained = true;
        listener.onConsentFormDismissed(null);
    }
}

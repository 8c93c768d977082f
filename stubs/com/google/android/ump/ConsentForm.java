// Stand-in for Google UMP consent (com.google.android.ump): ConsentForm — only its dismissed listener; UserMessagingPlatform shows the plain form.
package com.google.android.ump;

/**
 * Has no show method, unlike UMP's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

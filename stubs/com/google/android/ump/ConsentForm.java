// Stand-in for Google UMP consent (com.google.android.ump): ConsentForm (never shown: no form is required here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

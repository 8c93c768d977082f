/*
 * Handles the consent form's dismissal by doing nothing, whether or not a FormError is passed.
 */
package app.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
    }
}

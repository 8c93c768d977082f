// Stand-in for Google UMP consent (com.google.android.ump): ConsentInformation — consent is required where the system property weezer.consent.region names a region that needs it (EEA, one of its countries, GB or CH), until the user answers the consent form; elsewhere, and by default, no consent form or privacy options are required.
package com.google.android.ump;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {
    /** The regions whose users are asked for consent: the EEA as a whole, its countries, the UK and Switzerland. */
    private static final List<String> CONSENT_REGIONS = Arrays.asList("EEA", "AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "GB", "UK", "CH");

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** Set when the user has answered the consent form (either way), as UMP keeps it. */
    boolean obtained;

    ConsentInformation() {
    }

    static boolean consentRegion() {
        return CONSENT_REGIONS.contains(System.getProperty("weezer.consent.region", "").trim().toUpperCase(Locale.ROOT));
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Always reports success on the main loop with no network call, and ignores the
        // parameters; UMP asks its server and may call onFailure.
        adstandin.PlaceholderAd.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        if (!consentRegion()) {
            return ConsentStatus.NOT_REQUIRED;
        }
        return obtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    public boolean canRequestAds() {
        return getConsentStatus() != ConsentStatus.REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return consentRegion();
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return consentRegion() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void reset() {
        obtained = false;
    }
}

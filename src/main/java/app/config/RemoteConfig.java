/*
 * Holds the language and country pair that outgoing requests are localized with, and builds it
 * from a Locale with fromLocale.
 */
package app.config;

import java.util.Locale;

/**
 * The localization requests are made for: a language code (sent as hl) and a country code (sent as gl and in the
 * User-Agent). Held by the locale holder {@code com.smaato.sdk.core.remoteconfig.publisher.b_2}.
 */
public final class RemoteConfig {
    public final String languageCode;
    public String countryCode;

    public RemoteConfig(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static RemoteConfig fromLocale(Locale locale) {
        // The locale's codes are used as returned. For example, Locale.US gives "en" and "US".
        return new RemoteConfig(locale.getLanguage(), locale.getCountry());
    }

    /** The language code, as hl. */
    public final String a() {
        return languageCode;
    }
}

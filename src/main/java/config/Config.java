package config;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success side of SplashActi's start-up tasks. Kind 6: the country code the geo lookup answered is
 * kept by the locale holder (target, com.smaato...publisher.b_2). Kind 17: the main playlist data
 * initialisation (BackgroundTask kind 3) finished; its result is logged.
 */
public final class Config implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public Config(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 6) {
            Log.i("weezer_music", "getCountryCode code = " + value);
            ((com.smaato.sdk.core.remoteconfig.publisher.b_2) target).setCountry((String) value);
        } else {
            Log.d("weezer_music", "initMainPlaylistData done = " + value);
        }
    }
}

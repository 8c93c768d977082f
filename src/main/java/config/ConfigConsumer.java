package config;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error side of SplashActi's country lookup (kind 6): the failure is logged; the locale holder
 * keeps the device country.
 */
public final class ConfigConsumer implements Consumer<Throwable> {
    public final int kind;

    public ConfigConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e("weezer_music", "getCountryCode failed", throwable);
    }
}

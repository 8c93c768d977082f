/*
 * A Runnable that starts three ad SDKs one after another on whichever thread runs it. Admob gets a
 * completion listener that holds this task for timing. TopOn gets its app id and key from string
 * resources. AppLovin is built with the "max" mediation provider and its own completion listener.
 * Each SDK finishes asynchronously, so run returns before any of them is ready.
 */
package app.ads;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;

public final class AdsInitTask implements Runnable {
    public final MainApplication app;
    public final long startTime;

    /**
     * start must be a System.currentTimeMillis() value, because AdmobInitListener subtracts it
     * from the current time.
     */
    public AdsInitTask(MainApplication application, long start) {
        app = application;
        startTime = start;
    }

    @Override
    public final void run() {
        Context context = app;

        // 广告SDK 初始化
        // 1.admob 广告
        MobileAds.initialize(context.getApplicationContext(),new AdmobInitListener(this));

        // 2.top on 广告
        ATSDK.init(MainApplication.instance.getApplicationContext(),
                MainApplication.instance.getApplicationContext().getString(R.string.top_on_app_id),
                MainApplication.instance.getApplicationContext().getString(R.string.top_on_app_key));



        // 3.AppLovin 广告
        final AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder( context.getString(R.string.applovin_sdk_key) )
                .setMediationProvider( "max" )
                .build();
        final AppLovinSdk sdk = AppLovinSdk.getInstance( MainApplication.instance.getApplicationContext() );
        // Initialize the AppLovin SDK with the configuration defined above.
        sdk.initialize( initConfig, new AppLovinInitListener() );
    }
}

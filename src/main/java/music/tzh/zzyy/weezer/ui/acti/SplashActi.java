/*
 * Shows the splash screen. onCreate builds the view binding and starts a progress animation whose
 * length is either a default or a value from remote config. It also bumps the stored launch
 * counters and starts remote-config, ad and playlist loading on background Rx chains.
 * jumpToNextScreen then picks the next activity from the is_clock_mode preference,
 * MainApplication.clockUser, campaign status and the install count compared with a remote
 * threshold. Both open methods forward the launch extras, start the chosen activity and finish
 * this one. onResume submits a session event each time the screen returns.
 */
package music.tzh.zzyy.weezer.ui.acti;


import music.tzh.zzyy.weezer.R;
import format.MapFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import app.tasks2.TaskCallable;

import ads.callback.AdManager;

import handler.ErrorFilter;

import analytics.Analytics;

import app.music.parser.MusicDetailParser;

import config.Config;
import config.ConfigConsumer;

import app.ads2.RemoteConfigHelper;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;


import app.util.AppUtils;

import callback.AdRequestHolder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import app.util2.AppHelpers;


import app.music.player.PurchaseManager;

import app.music.BackgroundTask;

import adapter.AdsAdapter;

import ui.background.DrawableTarget;
import ui.background.SplashAnimatorListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import anim.ProgressUpdateListener;

import playlist.PlaylistDataConsumer;

public class SplashActi extends base.BaseActivity {
    public static final int INITIAL_STATE = 0;

    public ContentLoadingProgressBar progressBar;
    public ValueAnimator animator;
    public final LinearInterpolator interpolator = new LinearInterpolator();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public com.facebook.applinks.a_2 binding;
    /**
     * Animation length in milliseconds. It stays at 7000 in clock mode and is replaced from remote
     * config otherwise.
     */
    public long splashDuration = 7000;

    public boolean clockModeChecked = false;

    public boolean finished = false;

    /**
     * Each branch starts exactly one activity, which also finishes this one, and logs which case
     * was taken. The preference defaults to true, so a device with no stored value takes the
     * clock-mode branch.
     */
    public final void jumpToNextScreen() {
        Log.i("weezer_music", "jump");
        clockModeChecked = true;
        Analytics.logEvent("clock_mode", "splash");
        Log.i("weezer_music", "SplashActivity is clock mode = " + PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_clock_mode", true));
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_clock_mode", true)) {
            if (MainApplication.clockUser) {
                openVerifyActivity();
                Log.i("weezer_music", "SplashActivity 11111 " + MainApplication.clockUser);
                Analytics.logEvent("clock_mode", "clock_user");
                return;

            } else if (!MusicDetailParser.isCampaignUser() && !(MusicDetailParser.getInstallCount() > RemoteConfigHelper.getInstance().getOrganicUserStartCount())) {
                openVerifyActivity();
                Analytics.logEvent("clock_mode", "organic_user");
                return;
            } else {
                // Reached by campaign users, or by non-campaign users whose install count exceeds
                // the threshold.
                openMainActivity();
                Log.i("weezer_music", "SplashActivity 2222222 install count = " + MusicDetailParser.getInstallCount());
                Log.i("weezer_music", "SplashActivity 2222222 isCampaniUser = " + MusicDetailParser.isCampaignUser());
                Log.i("weezer_music", "SplashActivity 2222222 organic count = " + RemoteConfigHelper.getInstance().getOrganicUserStartCount());
                Analytics.logEvent("clock_mode", "campain_user");
                return;
            }
        } else {
            // With clock mode off, the main screen is always chosen.
            openMainActivity();
            Log.i("weezer_music", "SplashActivity 3333333 ");
            Analytics.logEvent("clock_mode", "old_user");
            return;

        }

    }

    /**
     * Copies any extras from the launching intent so the main screen sees the same launch data. It
     * then finishes, so back does not return to the splash.
     */
    public final void openMainActivity() {
        Intent intent = new Intent();
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // 603979776 is 0x24000000, which is FLAG_ACTIVITY_SINGLE_TOP combined with
        // FLAG_ACTIVITY_CLEAR_TOP. An existing instance on the back stack is reused and everything
        // above it is cleared.
        intent.setFlags(603979776);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        Analytics.logEvent("clock_mode", "main");
    }

    /**
     * Same steps as openMainActivity, targeting VerifyActivity and logging a different event.
     */
    public final void openVerifyActivity() {
        Intent intent = new Intent();
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.setFlags(603979776);
        intent.setClass(this, VerifyActivity.class);
        startActivity(intent);
        finish();
        Analytics.logEvent("clock_mode", "clock");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.currentActivity = this;

        Log.d("weezer_music", "SplashActi onCreate... ");
        // Inflated without a parent, so the root itself becomes the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);

        // Every view of the layout is required; report the first missing one
        int missingId = 0;
        ContentLoadingProgressBar bar = null;
        TextView textView = null;
        // The checks run in order and stop at the first missing view. The logo is looked up only
        // to confirm it exists and is not kept.
        if ((ImageView) AppHelpers.findViewByIdDeep(R.id.splash_logo, root) == null) {
            missingId = R.id.splash_logo;
        } else if ((bar = (ContentLoadingProgressBar) AppHelpers.findViewByIdDeep(R.id.splash_progress, root)) == null) {
            missingId = R.id.splash_progress;
        } else if ((textView = (TextView) AppHelpers.findViewByIdDeep(R.id.splash_text, root)) == null) {
            missingId = R.id.splash_text;
        }
        if (missingId != 0) {
            // A missing view is reported by resource name here rather than failing later on a null
            // reference.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new com.facebook.applinks.a_2(layout, bar, textView, false, 12);

        setContentView(layout);

        progressBar = (ContentLoadingProgressBar) binding.v;
        // Matches the animator's end value of 100, so the bar is full exactly when the animation
        // ends.
        progressBar.setMax(100);
        // Only without clock mode is the duration taken from remote config. If admob_config is
        // exactly the string "1", the duration is then cut to 3000 ms regardless of
        // splash_open_duration.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_clock_mode", true)) {
            FirebaseRemoteConfig remoteConfigStore = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
            Log.i("RemoteConfig", "getSplashOpenDuration = " + remoteConfigStore.getLong("splash_open_duration"));
            splashDuration = remoteConfigStore.getLong("splash_open_duration");
            FirebaseRemoteConfig adRemoteConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
            Log.i("RemoteConfig", "isAdClose = ".concat(adRemoteConfig.getString("admob_config")));

            if (adRemoteConfig.getString("admob_config").equals(String.valueOf(1))) {
                splashDuration = 3000;
            }
        }

        // The stored VIP flag, false if never set, is copied into PurchaseManager.processing
        // before any ads are requested.
        boolean isVip = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext())
                .getBoolean("sp_purcharse_vip", false);

        PurchaseManager.getInstance().processing = isVip;
        com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(getBaseContext()).load(Integer.valueOf(R.mipmap.splash_bg));
        glideRequest.into(new DrawableTarget(this, 0));
        // With a single value, the animator runs from 0 to 100. At the default 7000 ms with linear
        // timing it advances about one step every 70 ms.
        animator = ValueAnimator.ofInt(100);
        animator.setInterpolator(interpolator);
        animator.setDuration(splashDuration);
        animator.addUpdateListener(new ProgressUpdateListener(this, 3));
        animator.addListener(new SplashAnimatorListener(this));
        // The duration is fixed here, before fetchRemoteConfig is called further down.
        animator.start();

        // The ad request holder is installed only when the application is a MainApplication.
        if (getApplication() instanceof MainApplication) {
            AdManager.getInstance().requestHolder = new AdRequestHolder(this, 28);
        }


        //增加安装次数
        int installCount = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance
                .getApplicationContext()).getInt("sp_install_count", 0);
        // Incremented on every onCreate, so this counts splash launches: the first launch stores 1
        // and the second stores 2. commit() writes synchronously before onCreate continues.
        installCount++;
        PreferenceManager.getDefaultSharedPreferences(MainApplication.instance
                        .getApplicationContext())
                .edit()
                .putInt("sp_install_count", installCount)
                .commit();

        Log.i("weezer_music", "install count = " + installCount);

        long currentTimeMills = System.currentTimeMillis();
        // The current time is stored only when getFirstOpenTime() returns 0.
        if (MusicDetailParser.getFirstOpenTime() == 0) {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance
                            .getApplicationContext())
                    .edit()
                    .putLong("sp_first_open_time", currentTimeMills)
                    .commit();
        }

        RemoteConfigHelper.getInstance().fetchRemoteConfig();

        // Clock-mode preparation runs on every launch while the preference is true or absent.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_clock_mode", true)) {
            MainApplication.prepareClockMode();
        }

        com.smaato.sdk.core.remoteconfig.publisher.b_2 instance = com.smaato.sdk.core.remoteconfig.publisher.b_2.l();
        // getClass() throws NullPointerException here if l() returned null, before the task is
        // built.
        instance.getClass();
        TaskCallable taskCallable = new TaskCallable(instance, 2);
        Single source = Single.fromCallable(taskCallable);
        // The task runs on the io scheduler and delivers its result on the main thread. Errors
        // that the ErrorFilter predicate accepts become completion; any other error would reach
        // RxJava's global handler, because subscribe() has none.
        Disposable analytics = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new ConfigConsumer(6)).doOnSuccess(new Config(instance, 6)).ignoreElement().onErrorComplete(new ErrorFilter(11)).subscribe();
        MapFormatter.attach(16, analytics);


        // Both placements are loaded first and requestQueuedAds() is called afterwards; the two
        // events below log these requests.
        AdManager.getInstance().loadCoolSplashAd("hot_splash_ad");
        AdManager.getInstance().loadPlayAd("play_interstitial_ad");
        AdManager.getInstance().requestQueuedAds();
        Analytics.logEvent("ad_req_placement_and", "open_cool");
        Analytics.logEvent("ad_req_placement_and", "play_cool");
        Log.d("weezer_music", "initMainPlaylistData ");
        com.facebook.d_2 defaultFacebookConfig = new com.facebook.d_2();
        // BackgroundTask runs on io and its success value goes to a Config built with a new d_2.
        // Errors are handled the same way as in the chain above.
        Single sourceInit = Single.fromCallable(new BackgroundTask(3));
        MapFormatter.attach(16, sourceInit.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new PlaylistDataConsumer(14)).doOnSuccess(new Config(defaultFacebookConfig, 17)).ignoreElement().onErrorComplete(new ErrorFilter(11)).subscribe());


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so one session event is
        // submitted each time the splash becomes visible.
        AdsAdapter.getScheduler().submit(AppUtils.buildSessionEventBody());
    }

}

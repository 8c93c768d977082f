package music.tzh.zzyy.weezer.ui;

import app.util2.ScreenMetrics;
import binding.MaxAdHolder;

import prefs.MapFormatter;

import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.PriorityAdLoader;

import analytics.Analytics;

import playerbar.PlayerBarBinding;

import playback.DialogDismissListener;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.music.player.PurchaseManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.billingclient.api.j;
import com.android.billingclient.api.k_2;
import com.facebook.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kwai.network.neo.B_2;

import mainui.ActivityClickListener;
import mainui.BillingListener;
import mainui.PlayerControlClickListener;
import mainui.ServiceConnector;
import mainui.TabClickListener;

import app.player.sheet.PlayerSheetDialog;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import io.bidmachine.media3.exoplayer.source.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.BaseActivity;
import base.BaseFragment;

import app.playlist.PlaylistFragment;
import app.playlist.PlaylistSubFragment;

import app.tasks.DeferredTask;

import app.util2.AlbumArtUtils;
import app.util2.StringUtils;
import app.util2.AppHelpers;

import search.SearchFragment;

import app.purchase.SubscriptionFragment;
import app.purchase.SubscriptionFragment2;

import album.AlbumDetailFragment;

import detail.ArtistDetailFragment;

import app.ads2.RemoteConfigHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import binding.ListBinding;

import action.ItemActionListener;

import app.db.DbController;

import listeners.DownloadStatusListener;

import androidx.core.content.ContextCompat;

import consent.ConsentManager;

import app.async.ServiceBridge;

import lifecycle.ResumeHandler;

import app.util.AppUtils;

import com.google.firebase.FirebaseApp;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.download.DownloadService;
import music.tzh.zzyy.weezer.service.LocalService;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;

/**
 * Hosts the fragment container, the three-tab bottom bar, the mini player bar and the banner ad
 * container. onCreate registers listeners with PlayManager, DbController and PurchaseManager,
 * and onDestroy removes the same three, so any new registration needs a matching removal there.
 */
public class MainActivity extends BaseActivity {

    public MaxAdHolder binding;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final BillingListener stateListener = new BillingListener(this, 0);

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Moving it into a later callback would throw.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new B_2(this, 13));

    /**
     * While a purchase is processing, the banner slot is emptied and hidden instead of loaded.
     * Otherwise each call replaces AdManager's secondaryLoader with a new instance and loads it.
     */
    public final void loadNormalBannerAd() {
        if (PurchaseManager.getInstance().processing) {
            // If called before onCreate has built the binding, there is nothing to hide.
            if (binding == null) {
                return;
            }
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        AdManager ad = AdManager.getInstance();
        AdViewHandler handler = new AdViewHandler(this, 1);
        ad.secondaryLoader = new PriorityAdLoader("NormalBanner", "NormalBanner", handler);
        Log.i("mixad", "\u52a0\u8f7d normal banner ad positionId = NormalBanner");
        ad.secondaryLoader.resetAndLoad();
    }

    public final void showVerifyPlayControlFragment() {
        // An existing sheet under this tag is reused, and show is skipped while it is added, so
        // repeated song links do not stack sheets.
        Fragment f = getSupportFragmentManager().findFragmentByTag("VerifyPlayControlFragment");
        PlayerSheetDialog fragment = f != null
                ? (PlayerSheetDialog) f
                : new PlayerSheetDialog();
        if (!fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.addToBackStack(null);
            fragment.show(transaction, "VerifyPlayControlFragment");
        }
    }

    public final DownloadStatusListener adListener = new DownloadStatusListener(this, 1);

    public final void openAlbumFragment(AlbumData data, String source) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        fragment.adListener = new AdViewHandler(fragment, 4);
        fragment.source = source;
        Bundle arguments = new Bundle();
        // The album, artist and playlist screens all receive their argument under the same
        // "PlaylistData.PlaylistData" key, whatever type is stored there. The key must stay in
        // step with the receiving fragments.
        arguments.putParcelable("PlaylistData.PlaylistData", data);
        fragment.setArguments(arguments);
        addFragment(fragment, "alubum_sub_fragment_tag");
    }

    public final void openArtistFragment(MusicData m, String source) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        fragment.sourcePage = source;
        Bundle arguments = new Bundle();
        arguments.putParcelable("PlaylistData.PlaylistData", m);
        fragment.setArguments(arguments);
        addFragment(fragment, "artist_fragment_tag");
    }

    public final void openPlaylistFragment(PlaylistData data, String source) {
        PlaylistSubFragment f = new PlaylistSubFragment(source);
        Bundle arguments = new Bundle();
        arguments.putParcelable("PlaylistData.PlaylistData", data);
        f.setArguments(arguments);
        addFragment(f, "playlist_sub_fragment_tag");
    }

    /**
     * Pushes a fragment into R.id.fragment under the given tag, then hides the bottom bar and ad
     * container. Any exception is logged and swallowed. In that case showBottomView is never
     * reached, so the bar stays as it was.
     */
    public final void addFragment(BaseFragment t, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.isDestroyed()) {
                Log.e("weezer_music", "FragmentManager is destroyed, unable to add " + t);
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment, t, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
            showBottomView(false);
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    @Override
    public final void onBackPressed() {
        Log.i("weezer_music", "MainActivity onBackPressed");
        try {
            // A null back-stack list counts as empty. With nothing left to pop, the task moves to
            // the background instead of finishing, so the activity stays alive.
            var count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 0) {
                Log.i("weezer_music", "MainActivity onBackPressed moveTaskToBack");
                moveTaskToBack(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
        // Runs after every back press, including the one that sent the task to the background.
        // Strategy 2 offers the purchase page only once playback has started; strategy 1 is
        // handled in onCreate.
        if(RemoteConfigHelper.getInstance().getFirstShowSubStrategy()==2){
            if(PlayManager.getInstance().playStarted){
                checkPagePurchaseGuide();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Id of the view that is checked next, reported if it is missing
        int missingId = R.id.main_ad_container;
        FrameLayout adContainer = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.main_ad_container, view);
        if (adContainer != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.tab_home;
            AppCompatImageButton tabHome = (AppCompatImageButton) AppHelpers.findViewByIdDeep(R.id.tab_home, view);
            if (tabHome != null) {
                missingId = R.id.tab_library;
                AppCompatImageButton tabLibrary = (AppCompatImageButton) AppHelpers.findViewByIdDeep(R.id.tab_library, view);
                if (tabLibrary != null) {
                    missingId = R.id.tab_search;
                    AppCompatImageButton tabSearch = (AppCompatImageButton) AppHelpers.findViewByIdDeep(R.id.tab_search, view);
                    if (tabSearch != null) {
                        missingId = R.id.fragment;
                        if ((FragmentContainerView) AppHelpers.findViewByIdDeep(R.id.fragment, view) != null) {
                            missingId = R.id.main_bottom_bar;
                            LinearLayoutCompat bottomBar = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.main_bottom_bar, view);
                            if (bottomBar != null) {
                                missingId = R.id.main_player_bar;
                                View playerBarView = AppHelpers.findViewByIdDeep(R.id.main_player_bar, view);
                                if (playerBarView != null) {
                                    PlayerBarBinding playerBar = PlayerBarBinding.bind(playerBarView);
                                    binding = new MaxAdHolder(root, adContainer, tabHome, tabLibrary, tabSearch, bottomBar, playerBar);
                                    setContentView(root);
                                    // The playlist is restored and listeners are attached before
                                    // refreshPlayerBar below, which reads PlayManager's current
                                    // track and state.
                                    PlayManager.getInstance().restorePlaylist(true);
                                    PlayManager.getInstance().addListener(playerListener);
                                    DbController.getInstance().addMusicChangeListener(adListener);
                                    PurchaseManager.getInstance().addListener(stateListener);
                                    MainApplication.mainActivityStarted = true;
                                    MainApplication.mainActivity = this;
                                    var intent = new Intent(this, LocalService.class);
                                    Log.i("weezer_music", "MainActivity startService");
                                    // BIND_AUTO_CREATE creates LocalService and DownloadService if
                                    // they are not running. Each connection gets its own
                                    // ServiceConnector.
                                    bindService(intent, new ServiceConnector(0), Context.BIND_AUTO_CREATE);
                                    var ddd = new Intent(this, DownloadService.class);
                                    bindService(ddd, new ServiceConnector(1), Context.BIND_AUTO_CREATE);
                                    refreshPlayerBar();
                                    HomeFragment f_1 = new HomeFragment();
                                    PlaylistFragment f_2 = new PlaylistFragment();
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    // Both tab fragments are added to the same container in one
                                    // transaction. The home and library tab listeners receive the
                                    // same pair in opposite order.
                                    transaction.add(R.id.fragment, f_1, null);
                                    transaction.add(R.id.fragment, f_2, null);
                                    transaction.show(f_1);
                                    transaction.hide(f_2);
                                    transaction.commit();
                                    binding.tabHome.setImageResource(R.drawable.ic_home);
                                    binding.tabSearch.setImageResource(R.drawable.ic_search_1);
                                    binding.tabLibrary.setImageResource(R.drawable.ic_library);
                                    binding.tabHome.setOnClickListener(new TabClickListener(this, f_1, f_2));
                                    binding.tabSearch.setOnClickListener(new ActivityClickListener(this, 1));
                                    binding.tabLibrary.setOnClickListener(new TabClickListener(this, f_2, f_1));
                                    binding.playerBar.playButton.setOnClickListener(new PlayerControlClickListener(0));
                                    binding.playerBar.nextButton.setOnClickListener(new PlayerControlClickListener(1));
                                    binding.playerBar.root.setOnClickListener(new ActivityClickListener(this, 0));
                                    boolean isVip = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext())
                                            .getBoolean("sp_purcharse_vip", false);
                                    // loadNormalBannerAd and checkPagePurchaseGuide further down
                                    // both read this flag. Moving this line relative to them
                                    // changes which branch they take in this call.
                                    PurchaseManager.getInstance().processing = isVip;
                                    FirebaseAnalytics analytics = Analytics.getFirebaseAnalytics();
                                    // mainActivityStarted was set to true above, so this call
                                    // always records "1".
                                    analytics.a.zzP(null, "home_user", MainApplication.mainActivityStarted ? String.valueOf(1) : String.valueOf(0), false);
                                    // commit writes synchronously, so the flag is stored before
                                    // the rest of startup runs.
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_clock_mode",false).commit();

                                    Intent o_1=new Intent();
                                    o_1.setAction("musica.musicfree.snaptube.weezer.mp3app.notify");
                                    sendBroadcast(o_1);
                                    handleNotificationIntent(getIntent());
                                    // A stored deep link is handled once and then cleared to an
                                    // empty string, so a later onCreate does not replay it. When
                                    // none is stored, a listener is assigned to
                                    // MainApplication.deepLinkListener instead.
                                    if (!StringUtils.isNullOrEmpty(MainApplication.deepLink)) {
                                        com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("handleAdjustDeepLink Deeplink uri = "),
                                                MainApplication.deepLink, "weezer_music");
                                        handleRemoteLink(MainApplication.deepLink);
                                        MainApplication.deepLink = "";
                                    } else {
                                        MainApplication.deepLinkListener = new ServiceBridge(this,29);
                                    }
                                    handleFacebookDeepLink();
                                    com.facebook.a_2 messagingStore = FirebaseMessaging.k;
                                    FirebaseMessaging messaging;
                                    // The instance lookup is done while holding the
                                    // FirebaseMessaging class lock.
                                    synchronized (FirebaseMessaging.class) {
                                        messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                                    }
                                    // The task built here runs on messaging's executor and
                                    // completes source. onCreate goes on without waiting for it.
                                    TaskCompletionSource source = new TaskCompletionSource<>();
                                    l_2 tokenTask = new l_2(14, messaging, source);
                                    messaging.f.execute(tokenTask);
                                    source.getTask().addOnCompleteListener(new com.facebook.e_2(18));
                                    AdManager.getInstance().loadLibraryNativeAd();
                                    Analytics.logEventWithValue("ad_req_placement_and", "native_home");
                                    Analytics.logEventWithValue("ad_req_placement_and", "other_download");
                                    // Asks only when the permission is not already granted. The
                                    // answer comes back through permissionLauncher.
                                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                        permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                                    }
                                    // Strategy 1 offers the purchase page at startup. Strategy 0
                                    // never does, because checkPagePurchaseGuide returns on 0.
                                    if(RemoteConfigHelper.getInstance().getFirstShowSubStrategy()==1){
                                        checkPagePurchaseGuide();
                                    }
                                    ConsentManager.getInstance(this).gatherConsent(this, new com.facebook.d_2());
                                    // Portrait is requested only when the current orientation
                                    // differs. The resulting configuration change can recreate the
                                    // activity and run this onCreate again.
                                    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    }
                                    loadNormalBannerAd();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Mirrors the three addListener calls in onCreate.
        PlayManager.getInstance().removeListener(playerListener);
        DbController.getInstance().removeMusicChangeListener(adListener);
        PurchaseManager.getInstance().removeListener(stateListener);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("weezer_music", "MainActivity onNewIntent");
        handleNotificationIntent(intent);
        // The deferred link lookup runs only when the new intent carries no data URI, so a URI
        // link is not followed by a second lookup.
        if (intent.getData() == null) {
            handleFacebookDeepLink();
        }
    }

    /**
     * Throws NullPointerException when the application context is null. Otherwise a
     * DeferredTask is queued on o_2.c() with the callback created here.
     */
    public final void handleFacebookDeepLink() {
        Log.d("weezer_music", "handleFacebookDeepLink = ");
        Context applicationContext = getApplicationContext();
        f_2 callback = new f_2(this, 4);
        if (applicationContext == null) {
            throw new NullPointerException(android.support.v4.media.a_2.l("Argument '", "context", "' cannot be null"));
        }
        String applicationId = o_2.b();
        Context appContext = applicationContext.getApplicationContext();
        o_2.c().execute(new DeferredTask(appContext, applicationId, callback, false, 13));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("mixad", "MainActivity onResume...");
        ResumeHandler.getInstance().onResume(AppUtils.getTopActivity());
    }

    /**
     * The branches are exclusive and checked in this order: the search flag, then the data URI,
     * then a "link" extra. A missing "link" extra gives null, which handleRemoteLink ignores.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (intent.getBooleanExtra("jump_to_search_fragment", false)) {
            Analytics.logEvent("notification_search_click_and");
            SearchFragment fragment = new SearchFragment();
            addFragment(fragment, "SearchFragment");
        }else if (intent.getData() != null) {
            Log.d("weezer_music", "hanleNotificationIntent intent.getData() = " + intent.getData().toString());
            handleRemoteLink(intent.getData().toString());
            Analytics.logEvent("push_click_android");
        } else if (intent.getExtras() != null) {
            String link = intent.getExtras().getString("link");
            Log.d("weezer_music", "hanleNotificationIntent link = " + link);
            handleRemoteLink(link);
            Analytics.logEvent("push_click_android");
        }
    }

    /**
     * Matches substrings anywhere in the link, not just in the path, and the checks are
     * independent. For example, a link containing both "artist" and "song" opens the artist screen
     * and also starts playback. Null or empty links do nothing.
     */
    public final void handleRemoteLink(String link) {
        if (!StringUtils.isNullOrEmpty(link)) {
            Log.d("weezer_music", "handleRemoteLink link = " + link);
            Uri uri = Uri.parse(link);
            uri.getPath();
            Analytics.logEventWithValue("deeplink_jump", link);
            if (link.contains("search")) {
                // Without a non-empty "key" parameter, a search link opens nothing.
                String query = uri.getQueryParameter("key");
                if (!StringUtils.isNullOrEmpty(query)) {
                    SearchFragment fragment = new SearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SearchFragment.Query", query);
                    bundle.putInt("SearchFragment.ShowType", 2);
                    fragment.setArguments(bundle);
                    addFragment(fragment, "SearchFragment");
                }
            }
            if (link.contains("library")) {
                // If browseId is absent, the playlist name is null.
                String id = uri.getQueryParameter("browseId");
                PlaylistData data = new PlaylistData();
                data.name = id;
                data.sortOrder = 9;
                openPlaylistFragment(data, "home");
            }
            if (link.contains("artist")) {
                String id = uri.getQueryParameter("browseId");
                MusicData data = new MusicData();
                data.setId(id);
                openArtistFragment(data, "home");
            }
            // query song
            if (link.contains("song")) {
                String id = uri.getQueryParameter("browseId");
                MusicData data = new MusicData();
                data.setId(id);
                // After playback starts, the player sheet is opened on top through
                // showVerifyPlayControlFragment.
                PlayManager.getInstance().paused = true;
                PlayManager.getInstance().playNow(data);
                showVerifyPlayControlFragment();
            }
        }
    }

    /**
     * show=false always hides both views. show=true keeps them hidden while the fragment under
     * "purcharse_fragment_tag" is either subscription screen. Nothing happens before the binding
     * exists.
     */
    public final void showBottomView(boolean show) {
        Log.i("weezer_music", "showBottomView.... ");
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("purcharse_fragment_tag");
        if (binding != null) {
            View bottomBar = binding.bottomBar;
            if (show){
                if (fragment != null) {
                    if(fragment instanceof SubscriptionFragment || fragment instanceof SubscriptionFragment2){
                        bottomBar.setVisibility(View.GONE);
                        binding.adContainer.setVisibility(View.GONE);
                        return;
                    }
                }
                bottomBar.setVisibility(View.VISIBLE);
                binding.adContainer.setVisibility(View.VISIBLE);
            }else{
                bottomBar.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the exact value "1" selects SubscriptionFragment2; any other value, including empty,
     * selects SubscriptionFragment. Both use the tag that showBottomView and setPlayerBarVisible
     * look up.
     */
    public final void showPurchaseFragment() {
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config;
        Log.i("RemoteConfig", "getPurcharseUIMode = ".concat(config.getString("purcharse_ui_mode")));
        if (config.getString("purcharse_ui_mode").equals("1")) {
            addFragment(new SubscriptionFragment2(), "purcharse_fragment_tag");
        }else{
            addFragment(new SubscriptionFragment(), "purcharse_fragment_tag");
        }
    }

    /**
     * The gates run in this order: no purchase processing, purchase enabled in remote config, a
     * positive guide count, strategy not 0, stored shows within the limit, at least 24 hours since
     * the last show, and non-empty subscription details.
     */
    public final void checkPagePurchaseGuide() {
        if(PurchaseManager.getInstance().processing){
            return;
        }
        if(!RemoteConfigHelper.getInstance().isShowPurchase()){
            return;
        }
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config;
        Log.i("RemoteConfig", "isShowPurcharse = ".concat(config.getString("show_sub_guide_count")));
        // Integer.valueOf throws NumberFormatException if the config value is empty or not a
        // number, and nothing in this method catches it.
        if (Integer.valueOf(config.getString("show_sub_guide_count")) <= 0) {
            return;
        }
        var firstShowSubStrategy=RemoteConfigHelper.getInstance().getFirstShowSubStrategy();
        if(firstShowSubStrategy==0){
            return;
        }
        boolean shouldShow = false;
        int showPurharseGuideCount = MapFormatter.getInt(MainApplication.instance, "sp_show_sub_guide_count", 0);
        FirebaseRemoteConfig countConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config;
        Log.i("RemoteConfig", "isShowPurcharse = ".concat(countConfig.getString("show_sub_guide_count")));
        var intShowCount=Integer.valueOf(countConfig.getString("show_sub_guide_count"));
        // Allows up to config + 1 shows. With show_sub_guide_count = 2, stored counts 0, 1 and 2
        // pass, so the page appears three times.
        if (showPurharseGuideCount < intShowCount + 1) {
            long lastTime = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getLong("sp_show_sub_guide_time", 0);
            // 24 * 3600 * 1000 = 86,400,000 ms, well inside int range. With no stored time (0),
            // this check always passes.
            if (System.currentTimeMillis() - lastTime > 24 * 3600 * 1000) {
                shouldShow = true;
            }
        }
        if (shouldShow) {
            if(PurchaseManager.getInstance().subscriptionDetails.isEmpty()){
                return;
            }
            showPurchaseFragment();
            // Count and time are written only after the fragment is added, using commit so they
            // are stored at once. sp_show_sub_guide_time is also read by showSmallPurchasePopup.
            int count = MapFormatter.getInt(MainApplication.instance, "sp_show_sub_guide_count", 0);
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_show_sub_guide_count", count + 1).commit();
            long time = System.currentTimeMillis();
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putLong("sp_show_sub_guide_time", time).commit();
            PurchaseManager.getInstance().referrer="pagepop";
            Bundle bundle = new Bundle();
            bundle.putString("source", ListBinding.getInstance().getSource());
            bundle.putString("reffer", PurchaseManager.getInstance().referrer);
            Analytics.logEventWithParams(bundle, "premium_expose");
        }
    }

    public final PlaybackListener playerListener = new PlaybackListener(this,2);

    /** A tapped search result has started playing (app.media.TaskDispatcher kind 1): the player bar shows its state. */
    public final void onSearchResultSelected() {
        refreshPlayerBar();
    }

    /**
     * Requires binding to be set; onCreate calls this only after building it.
     */
    public final void refreshPlayerBar() {
        if (PlayManager.getInstance().playing) {
            binding.playerBar.playButton.setImageResource(R.drawable.ic_pause);
        } else {
            binding.playerBar.playButton.setImageResource(R.drawable.ic_play);
        }
        if (PlayManager.getInstance().hasNext()) {
            binding.playerBar.nextButton.setEnabled(true);
        } else {
            binding.playerBar.nextButton.setEnabled(false);
        }
        MusicData data = PlayManager.getInstance().currentMusic;
        if (data != null) {
            setPlayerBarVisible(true);
            binding.playerBar.title.setText(data.getTitle());
            binding.playerBar.subtitle.setText(data.getDescription());
            try {
                // For local audio the id is parsed as a long. A non-numeric id throws and is
                // swallowed by the catch below, as is any load error, leaving the previous artwork
                // in place.
                if (data.getType() == MusicData.MsicDataType.local_audio) {
                    com.bumptech.glide.Glide.with(getApplicationContext())
                            .load(AlbumArtUtils.getArtwork(getApplicationContext(), Long.parseLong(data.getId()), data.getAlbumId(), false, false))
                            .timeout(30000).apply(
                            new RequestOptions().transform(
                                    new CenterCrop(),
                                    new RoundedCorners(ScreenMetrics.dpToPx(2.0F))
                            )
                    ).placeholder(R.drawable.ic_placeholder).into(binding.playerBar.albumArt);
                } else {
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(data.getThumbnail()).apply(
                            new RequestOptions().transform(
                                    new CenterCrop(),
                                    new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))
                    ).placeholder(R.drawable.ic_placeholder).into(binding.playerBar.albumArt);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike the GONE used in showBottomView. Requires
     * binding to be set.
     */
    public final void setPlayerBarVisible(boolean visible) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("purcharse_fragment_tag");
        if (visible) {
            if (fragment != null) {
                if(fragment instanceof SubscriptionFragment || fragment instanceof SubscriptionFragment2){
                    binding.playerBar.root.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            binding.playerBar.root.setVisibility(View.VISIBLE);
        } else {
            binding.playerBar.root.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The gates run in this order: no purchase processing, purchase enabled, a positive dialog
     * count, at least one small product, fewer stored shows than the config count, more than 30
     * minutes since the purchase page, more than 24 hours since the last dialog, and at least two
     * recorded play ads.
     */
    public final void showSmallPurchasePopup() {
        if(PurchaseManager.getInstance().processing){
            return;
        }
        if(!RemoteConfigHelper.getInstance().isShowPurchase()){
            return;
        }
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config;
        Log.i("RemoteConfig", "getPurcharseUIMode = ".concat(config.getString("purcharse_dialog_show_count")));
        if(Integer.valueOf(config.getString("purcharse_dialog_show_count"))<=0){
            return;
        }
        if(PurchaseManager.getInstance().getSmallProductList().isEmpty()){
            return;
        }
        int showSubDialogCount = MapFormatter.getInt(MainApplication.instance, "sp_show_sub_dialog_count", 0);
        FirebaseRemoteConfig countConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config;
        Log.i("RemoteConfig", "getPurcharseUIMode = ".concat(countConfig.getString("purcharse_dialog_show_count")));
        var intShowCount=Integer.valueOf(countConfig.getString("purcharse_dialog_show_count"));
        boolean shouldShow = true;
        // Unlike the page guide, the limit here is exact. With purcharse_dialog_show_count = 2,
        // only stored counts 0 and 1 pass.
        if (showSubDialogCount >= intShowCount) {
            shouldShow = false;
        }
        if (shouldShow) {
            long lastForbidPurchaseGuideTime = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getLong("sp_show_sub_guide_time", 0);
            // 30 * 60 * 1000 = 1,800,000 ms. This reads the page guide's timestamp, so the dialog
            // waits 30 minutes after the full purchase page was last offered.
            boolean isGuide = System.currentTimeMillis() - lastForbidPurchaseGuideTime > 30 * 60 * 1000;
            if (!isGuide) {
                shouldShow = false;
            }
        }
        if (shouldShow) {
            long lastPurchaseTime = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getLong("sp_show_sub_dialog_time", 0);
            // Exactly 24 hours after the last dialog still counts as too soon; only a strictly
            // longer gap passes.
            if (System.currentTimeMillis() - lastPurchaseTime <= 24 * 3600 * 1000) {
                shouldShow = false;
            }
        }
        if (shouldShow) {
            int playAdsCount = MapFormatter.getInt(MainApplication.instance, "sp_play_ad_show_count", 0);
            // Counts 0 and 1 block the dialog; it needs at least two.
            if (playAdsCount <= 1) {
                shouldShow = false;
            }
        }

        if (!shouldShow) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_small_purchase, null, false);
        // Id of the view that is checked next, reported if it is missing
        int missingId = R.id.small_purchase_close;
        View closeButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.small_purchase_close, view);
        if (closeButton != null) {
            missingId = R.id.btn_subscribe;
            AppCompatButton subscribeButton = (AppCompatButton) AppHelpers.findViewByIdDeep(R.id.btn_subscribe, view);
            if (subscribeButton != null) {
                missingId = R.id.content_layout;
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.content_layout, view) != null) {
                    missingId = R.id.small_purchase_label;
                    if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.small_purchase_label, view) != null) {
                        missingId = R.id.small_purchase_description;
                        TextView descriptionTv = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.small_purchase_description, view);
                        if (descriptionTv != null) {
                            missingId = R.id.subtitle;
                            if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, view) != null) {
                                missingId = R.id.title;
                                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, view) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.TransparentDialog);
                                    alert.setCancelable(true);
                                    AlertDialog dialog = alert.setView(root).show();
                                    ArrayList tabSubActionList = new ArrayList<>();
                                    Iterator iterator = PurchaseManager.getInstance().getSmallProductList().iterator();
                                    // Only the first product is offered
                                    if (iterator.hasNext()) {
                                        k_2 item = (k_2) iterator.next();
                                        String offerToken = PurchaseManager.getInstance().getCheapestOfferToken(item);
                                        RemoteConfigHelper builder = new RemoteConfigHelper(27);
                                        builder.setProductDetails(item);
                                        builder.setOfferToken(offerToken);
                                        tabSubActionList.add(builder.build());

                                        String priceAmountMicros = "";
                                        // When the offer list is present, its first entry supplies
                                        // the price text; otherwise item.a() does.
                                        List offerDetails = item.h;
                                        if (offerDetails != null) {
                                            priceAmountMicros =
                                                    ((com.android.billingclient.api.i) ((j) offerDetails.get(0)).b.a.get(0)).a;
                                        } else {
                                            priceAmountMicros = item.a().a;
                                        }
                                        String productId = item.c;
                                        String period = "";
                                        // The checks are not exclusive, so a later match overrides
                                        // an earlier one. An id with none of the three words
                                        // leaves the period empty.
                                        if (productId.contains("weekly")) {
                                            period = getString(R.string.period_unit_week);
                                        }
                                        if (productId.contains("monthly")) {
                                            period = getString(R.string.period_unit_month);
                                        }
                                        if (productId.contains("yearly")) {
                                            period = getString(R.string.period_unit_year);
                                        }
                                        var f = String.format(getString(R.string.purchase_tip_format_2), priceAmountMicros, period);
                                        descriptionTv.setText(f);
                                        f = getString(R.string.start_trial_button_format, priceAmountMicros);
                                        subscribeButton.setText(f);
                                    }

                                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                                    subscribeButton.setOnClickListener(new ItemActionListener(tabSubActionList, this, dialog));

                                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                                    // The width is 0.9 times ScreenMetrics.screenWidth, truncated to int. For example,
                                    // 1080 gives 972.
                                    p.width = (int) (ScreenMetrics.screenWidth * 0.9f);
                                    p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    dialog.getWindow().setAttributes(p);

                                    // The show count and time are recorded once the dialog is
                                    // built, and the referrer is set for the exposure event below.
                                    int count = MapFormatter.getInt(MainApplication.instance, "sp_show_sub_dialog_count", 0);
                                    ++count;
                                    PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_show_sub_dialog_count", count).commit();
                                    long time = System.currentTimeMillis();
                                    PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putLong("sp_show_sub_dialog_time", time).commit();
                                    PurchaseManager.getInstance().referrer="smallpop";
                                    Bundle bundle = new Bundle();
                                    bundle.putString("source", ListBinding.getInstance().getSource());
                                    bundle.putString("reffer", PurchaseManager.getInstance().referrer);
                                    Analytics.logEventWithParams(bundle, "premium_expose");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

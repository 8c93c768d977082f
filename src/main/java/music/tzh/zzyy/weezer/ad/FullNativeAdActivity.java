/*
 * Takes the ad loader parked in AdDispatcher's secondary slot and puts its loaded native ad,
 * either a Google Mobile Ads NativeAd or a MAX view rendered at load time, into a black
 * full-screen container; if neither fits, the screen finishes at once. A runnable on the
 * main-thread handler drives the countdown one second at a time. The loader hears onShown once the
 * ad is in place and onClosed from onDestroy. Binding builds the views in code, and its alias
 * fields all point at the same three overlay views.
 */
package music.tzh.zzyy.weezer.ad;

import app.util2.ScreenMetrics;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.callback.FullNativeCloseListener;
import ads.callback.PriorityAdLoader;
import app.ads.core.AdDispatcher;
import app.tasks.TaskDispatcher;

import music.tzh.zzyy.weezer.R;

/**
 * Shows a loaded native ad full screen (started by AdManager2.openFullNativeAd with the extras
 * placementId, positionId and adType; the loader waits in AdDispatcher's secondary slot). A
 * countdown runs first; when it reaches 0, or when the ad is clicked, the close button appears.
 * Closing the screen tells the loader the ad was closed.
 */
public class FullNativeAdActivity extends AppCompatActivity {
    /** Seconds before the close button appears. */
    public static final int COUNTDOWN_SECONDS = 5;

    /**
     * Main-looper handler for the countdown; onDestroy removes everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Binding binding;
    /** The same binding; some callers name it n. */
    public Binding n;
    /**
     * Shown in countdownText before the first tick, which the runnable posted in onCreate gets one
     * second later.
     */
    public int countdown = COUNTDOWN_SECONDS;
    public Runnable countdownRunnable;
    public PriorityAdLoader adListener;
    public String placementId;
    public String positionId;
    public String adType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave these null.
        placementId = getIntent().getStringExtra("placementId");
        positionId = getIntent().getStringExtra("positionId");
        adType = getIntent().getStringExtra("adType");
        binding = new Binding(this);
        n = binding;
        setContentView(binding.root);
        Object target = AdDispatcher.getSecondaryInstance().target;
        // Any other object, or an empty slot, leaves adListener null.
        adListener = target instanceof PriorityAdLoader ? (PriorityAdLoader) target : null;
        // Finishing here means no timer starts; if the loader exists but showAd fails, onShown
        // never runs, yet onDestroy still reports onClosed.
        if (adListener == null || !showAd(adListener.loadedAd)) {
            finish();
            return;
        }
        binding.closeButton.setOnClickListener(new FullNativeCloseListener(this, 0));
        binding.countdownText.setText(String.valueOf(countdown));
        countdownRunnable = new TaskDispatcher(this, 3);
        handler.postDelayed(countdownRunnable, 1000L);
        // Called only after the ad view is attached and the first tick is scheduled.
        adListener.onShown();
    }

    /** Puts the loaded ad into the ad container; false when the ad is of no known kind. */
    private boolean showAd(Object ad) {
        if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            // Inflated without attaching, so it takes the container's layout params when added
            // below.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_model_native, binding.adContainer, false);
            // ad_model_native must contain these four ids; a missing one leaves a null view, and
            // the setText below then throws.
            adView.setHeadlineView(adView.findViewById(R.id.native_ad_headline));
            adView.setBodyView(adView.findViewById(R.id.native_ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.native_ad_icon));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Without an icon the icon view is left empty.
            if (nativeAd.getIcon() != null) {
                ((AppCompatImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            // setNativeAd comes after every asset view is registered and filled, as the native ad
            // API requires.
            adView.setNativeAd(nativeAd);
            binding.adContainer.addView(adView);
            return true;
        }
        // A MAX ad is usable only together with the view the loader rendered at load time.
        if (ad instanceof MaxNativeAd && adListener.nativeAdView != null) {
            View adView = adListener.nativeAdView;
            // A view still held by an earlier parent would make addView throw, so it is detached
            // first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            binding.adContainer.addView(adView);
            return true;
        }
        // Any other ad type returns false, and onCreate then finishes.
        return false;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so no tick runs after destroy.
        handler.removeCallbacksAndMessages(null);
        if (adListener != null) {
            // Runs on every destroy of this instance, including the finish after a failed show and
            // a configuration change.
            adListener.onClosed();
        }
        super.onDestroy();
    }

    /**
     * The screen's views, built in code: the ad container, the close button, the countdown text
     * and the timer icon. Callers name the same three overlay views in several ways, so each has
     * its aliases.
     */
    public static final class Binding {
        public final FrameLayout root;
        public final FrameLayout adContainer;
        public final AppCompatImageView closeButton;
        public final AppCompatImageView closeIcon;
        public final AppCompatImageView closeImage;
        public final AppCompatImageView g;
        public final AppCompatTextView countdownText;
        public final AppCompatTextView hintText;
        public final AppCompatTextView timerText;
        public final AppCompatTextView k;
        public final AppCompatImageView timerIcon;
        public final AppCompatImageView hintIcon;
        public final AppCompatImageView loadingIcon;
        public final AppCompatImageView coverImage;
        public final AppCompatImageView h;

        Binding(AppCompatActivity activity) {
            root = new FrameLayout(activity);
            root.setBackgroundColor(Color.BLACK);
            adContainer = new FrameLayout(activity);
            // Full width and content height, centred in the black root.
            root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // One 32 dp square size for both icons.
            int size = ScreenMetrics.dpToPx(32.0f);
            closeButton = new AppCompatImageView(activity);
            closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeButton.setVisibility(View.GONE);
            // The close button and the countdown text share the top-end corner; the text, added
            // later, draws above it.
            root.addView(closeButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            countdownText = new AppCompatTextView(activity);
            countdownText.setTextColor(Color.WHITE);
            root.addView(countdownText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            timerIcon = new AppCompatImageView(activity);
            timerIcon.setImageResource(android.R.drawable.ic_lock_idle_alarm);
            root.addView(timerIcon, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
            // The aliases hold the same instances, so a change made through any name changes the
            // one view.
            closeIcon = closeButton;
            closeImage = closeButton;
            g = closeButton;
            hintText = countdownText;
            timerText = countdownText;
            k = countdownText;
            hintIcon = timerIcon;
            loadingIcon = timerIcon;
            coverImage = timerIcon;
            h = timerIcon;
        }
    }
}

/*
 * Takes the TopOn splash ad from the loader in AdDispatcher's secondary slot and shows it in this
 * screen's container. The screen finishes at once when the slot holds no loader, the loader has no
 * TopOn ads, or the ad is not ready. Closing is detected from the container emptying, not from an
 * ad callback.
 */
package music.tzh.zzyy.weezer.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.splashad.api.ATSplashAd;

import ads.callback.PriorityAdLoader;
import app.ads.core.AdDispatcher;
import music.tzh.zzyy.weezer.databinding.SplashAdShowBinding;

/**
 * Shows a loaded TopOn splash ad full screen (started by PriorityAdLoader with the extras
 * placementId and positionId; the loader waits in AdDispatcher's secondary slot). The ad's events
 * reach the loader through the listener it was loaded with; this screen closes when the ad takes
 * its view out of the container (dismissed) or when there is no ad to show.
 */
public class ToponSplashAdShowActivity extends AppCompatActivity {
    public SplashAdShowBinding binding;
    public String placementId;
    public String positionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placementId = getIntent().getStringExtra("placementId");
        positionId = getIntent().getStringExtra("positionId");
        binding = SplashAdShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Object target = AdDispatcher.getSecondaryInstance().target;
        ATSplashAd splashAd = target instanceof PriorityAdLoader && ((PriorityAdLoader) target).topOnAds != null
                ? (ATSplashAd) ((PriorityAdLoader) target).topOnAds.splashAd : null;
        // Both a missing and a not-ready ad end the screen before any listener is set up.
        if (splashAd == null || !splashAd.isAdReady()) {
            finish();
            return;
        }
        // Registered before show, so the ad's removal of its view is always seen.
        binding.splashAdContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // An emptied container means the ad closed; isFinishing stops a second finish when
                // views leave during teardown.
                if (binding.splashAdContainer.getChildCount() == 0 && !isFinishing()) {
                    finish();
                }
            }
        });
        splashAd.show(this, binding.splashAdContainer);
    }
}

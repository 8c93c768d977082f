/*
 * Hosts the clock-mode screens on one fragment container. onCreate builds and checks the views,
 * wires the tabs and the player bar, restores the playlist, registers with PlayManager, adds the
 * home screen and draws the bar. Tab taps go to showHome or showFragment, which keep the back
 * stack and the home tab's selection in step, and onBackPressed does the same when popping.
 * PlayManager changes arrive through playbackListener and refreshPlayState. refreshPlayState also
 * shows the mini player only while PlayerDialog is absent.
 */
package music.tzh.zzyy.weezer.verify;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.ui2.PlayerDialog;
import app.ui2.PlaylistFragment;
import app.ui2.VerifyFragment;
import app.ui2.VerifyHomeFragment;
import app.util2.AlbumArtUtils;
import base.BaseActivity;
import mainui.PlayerControlClickListener;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import playerbar.PlayerBarBinding;

/**
 * Host of the verify (clock mode) screens of app/ui2. VerifyHomeFragment is the base screen; the
 * offline list, local music sets, settings and premium screens are pushed over it with
 * showFragment. A bottom bar switches between home, offline and settings, and the mini player bar
 * above it opens PlayerDialog.
 */
public class VerifyActivity extends BaseActivity {

    /**
     * startVerify looks this tag up, so a recreated activity, whose fragment manager restores the
     * fragment, does not add a second home screen.
     */
    public static final String HOME_TAG = "VerifyHomeFragment";

    /**
     * Null until onCreate builds it; every UI helper below returns early while it is null.
     */
    public Binding binding;

    /** PlayManager calls refreshPlayState through this registration (kind 10). */
    public final PlaybackListener playbackListener = new PlaybackListener(this, 10);

    /** The views of layout activity_verify. */
    public static final class Binding {
        public final ConstraintLayout root;
        public final FragmentContainerView fragmentContainer;
        public final LinearLayoutCompat bottomBar;
        public final AppCompatImageButton tabHome;
        public final AppCompatImageButton tabOffline;
        public final AppCompatImageButton tabSetting;
        public final PlayerBarBinding playerBar;

        public Binding(ConstraintLayout root, FragmentContainerView fragmentContainer, LinearLayoutCompat bottomBar,
                       AppCompatImageButton tabHome, AppCompatImageButton tabOffline,
                       AppCompatImageButton tabSetting, PlayerBarBinding playerBar) {
            this.root = root;
            this.fragmentContainer = fragmentContainer;
            this.bottomBar = bottomBar;
            this.tabHome = tabHome;
            this.tabOffline = tabOffline;
            this.tabSetting = tabSetting;
            this.playerBar = playerBar;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.currentActivity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_verify, null, false);
        // Each id is checked up front, so a layout lacking one fails at once with that view's
        // resource name, instead of a NullPointerException later when a listener is set.
        int[] ids = {R.id.fragment, R.id.verify_bottom_bar, R.id.verify_tab_home, R.id.verify_tab_offline,
                R.id.verify_tab_setting, R.id.verify_player_bar};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // The casts assume the layout's view types, and the inflated root itself must be the
        // ConstraintLayout.
        binding = new Binding((ConstraintLayout) root,
                (FragmentContainerView) root.findViewById(R.id.fragment),
                (LinearLayoutCompat) root.findViewById(R.id.verify_bottom_bar),
                (AppCompatImageButton) root.findViewById(R.id.verify_tab_home),
                (AppCompatImageButton) root.findViewById(R.id.verify_tab_offline),
                (AppCompatImageButton) root.findViewById(R.id.verify_tab_setting),
                PlayerBarBinding.bind(root.findViewById(R.id.verify_player_bar)));
        setContentView(root);

        binding.tabHome.setOnClickListener(v -> showHome());
        binding.tabOffline.setOnClickListener(v -> showFragment(new PlaylistFragment(), "OfflineFragment"));
        binding.tabSetting.setOnClickListener(v -> showFragment(new VerifyFragment(), "VerifySettingFragment"));
        binding.playerBar.playButton.setOnClickListener(new PlayerControlClickListener(0));
        binding.playerBar.nextButton.setOnClickListener(new PlayerControlClickListener(1));
        binding.playerBar.root.setOnClickListener(v -> showPlayer());

        // Order: the playlist is restored, the listener registered, the home screen added, and
        // then the bar drawn from whatever track PlayManager holds.
        PlayManager.getInstance().restorePlaylist(true);
        PlayManager.getInstance().addListener(playbackListener);
        startVerify();
        refreshPlayState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so PlayManager no longer calls refreshPlayState on a destroyed activity.
        PlayManager.getInstance().removeListener(playbackListener);
    }

    /** Puts the verify home screen in the container; an existing one is kept. */
    public final void startVerify() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(HOME_TAG) == null) {
            // commitNow adds the home screen synchronously, and without addToBackStack, so Back
            // never removes it.
            fm.beginTransaction().add(R.id.fragment, new VerifyHomeFragment(), HOME_TAG).commitNow();
        }
        setHomeVisible(true);
    }

    /** Pops every pushed screen, back to the home screen. */
    public final void showHome() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // Popping inclusively up to the first entry removes every pushed screen in one step: a
            // stack of offline then settings loses both. Home was never on the back stack, so it
            // stays.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setHomeVisible(true);
    }

    /**
     * Pushes a screen over the current one under the given tag; back returns. A screen already
     * shown under that tag is not pushed twice.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        // Committing on a destroyed FragmentManager would throw IllegalStateException, so the
        // request is logged and dropped.
        if (fm.isDestroyed()) {
            Log.e("weezer_music", "FragmentManager is destroyed, unable to add " + fragment);
            return;
        }
        Fragment shown = fm.findFragmentByTag(tag);
        // A second tap on a tab whose screen is up does nothing; different tags still stack, so
        // offline then settings leaves offline one Back away.
        if (shown != null && shown.isAdded()) {
            return;
        }
        // commit is asynchronous, and addToBackStack(tag) lets Back or showHome remove the screen.
        fm.beginTransaction().add(R.id.fragment, fragment, tag).addToBackStack(tag).commit();
        // This only deselects home; the offline and setting tabs are not selected here.
        setHomeVisible(false);
    }

    /** Marks the home tab as the current one (true) or not (false). */
    public final void setHomeVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        // Only tab selection changes here; which screen shows is decided by the fragment stack.
        binding.tabHome.setSelected(visible);
        if (visible) {
            binding.tabOffline.setSelected(false);
            binding.tabSetting.setSelected(false);
        }
    }

    public final void setBottomBarVisible(boolean visible) {
        if (binding != null) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space.
            binding.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The mini player shows only while a track is set. */
    public final void setMiniPlayerVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        // Both conditions are needed: visible true with no current track still gives GONE.
        boolean show = visible && PlayManager.getInstance().currentMusic != null;
        binding.playerBar.root.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Opens the player sheet for the current track; the mini player hides while it is open. */
    public final void showPlayer() {
        if (PlayManager.getInstance().currentMusic == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Only one PlayerDialog is shown at a time; a tap while its tag is found does nothing.
        if (fm.findFragmentByTag("PlayerDialog") == null) {
            new PlayerDialog().show(fm, "PlayerDialog");
            // refreshPlayState keeps the mini player hidden for as long as the dialog's tag is
            // found.
            setMiniPlayerVisible(false);
        }
    }

    /** PlayerDialog changed the play mode: the bar is redrawn. */
    public final void onPlayModeChanged() {
        refreshPlayState();
    }

    /** Redraws the mini player bar from PlayManager's current track and state. */
    public final void refreshPlayState() {
        if (binding == null) {
            return;
        }
        PlayerBarBinding bar = binding.playerBar;
        PlayManager pm = PlayManager.getInstance();
        // The pause icon shows while playing and the play icon otherwise, so the icon names what a
        // tap does.
        bar.playButton.setImageResource(pm.playing ? R.drawable.ic_pause : R.drawable.ic_play);
        // Next is disabled whenever PlayManager reports no next track.
        bar.nextButton.setEnabled(pm.hasNext());
        MusicData data = pm.currentMusic;
        boolean playerOpen = getSupportFragmentManager().findFragmentByTag("PlayerDialog") != null;
        // Visibility is set before the null check, so with no track the bar is still hidden.
        setMiniPlayerVisible(!playerOpen);
        if (data == null) {
            return;
        }
        bar.title.setText(data.getTitle());
        bar.subtitle.setText(data.getDescription());
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(
                Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density))));
        // Long.parseLong throws on a non-numeric local id; that failure and any other artwork
        // error is only logged, and the title and subtitle set above remain.
        try {
            if (data.getType() == MusicData.MsicDataType.local_audio) {
                Glide.with(getApplicationContext())
                        .load(AlbumArtUtils.getArtwork(getApplicationContext(), Long.parseLong(data.getId()), data.getAlbumId(), false, false))
                        .apply(options).placeholder(R.drawable.ic_placeholder).into(bar.albumArt);
            } else {
                Glide.with(getApplicationContext()).load(data.getThumbnail())
                        .apply(options).placeholder(R.drawable.ic_placeholder).into(bar.albumArt);
            }
        } catch (Exception e) {
            Log.e("weezer_music", "VerifyActivity artwork", e);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With nothing pushed, Back sends the task to the background instead of finishing, so
        // state is kept; moveTaskToBack(false) acts only when this activity is the task's root.
        if (fm.getBackStackEntryCount() == 0) {
            moveTaskToBack(false);
            return;
        }
        super.onBackPressed();
        // The pop requested by super is pending, so one pushed screen still counts 1 here.
        // Executing it drops the count to 0 and reselects home; with two pushed the count is 2 and
        // this is skipped.
        if (fm.getBackStackEntryCount() <= 1) {
            fm.executePendingTransactions();
            if (fm.getBackStackEntryCount() == 0) {
                setHomeVisible(true);
            }
        }
    }
}

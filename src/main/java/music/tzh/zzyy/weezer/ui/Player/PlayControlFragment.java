/*
 * Shows the full-screen player as a bottom sheet: transport buttons, a seek bar, like, download
 * and add-to-playlist actions, a blurred artwork background and a page banner ad. onCreateDialog
 * inflates the binding and wires the views, and onCreateView then registers the play and database
 * listeners, which onDestroyView removes again. PlayManager drives the screen through
 * playListener, and database changes go through dbDataChangeListener. Both call updateView, which
 * re-reads the current track into currentMusicData and redraws every control from PlayManager,
 * PlayModeManager and DbManager state. Click handlers act on that cached track, then refresh only
 * the part of the view they changed.
 */
package music.tzh.zzyy.weezer.ui.Player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jp.wasabeef.glide.transformations.BlurTransformation;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.AdmobBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.databinding.FragmentPlayControlBinding;
import music.tzh.zzyy.weezer.databinding.ToponBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.BottomDialogManager;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.DownloadManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.manager.PlayModeManager;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LocalMusicUtiles;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.TimeFormatUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

import org.libpag.PAGView;

public class PlayControlFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Inflated in onCreateDialog, before onCreateView runs, so every later callback can use it; it
     * is never cleared, so async callbacks below still test it for null before touching views.
     */
    private FragmentPlayControlBinding binding;
    /**
     * Behavior of the Material bottom-sheet container, kept so onSlide can force its state back to
     * collapsed.
     */
    private BottomSheetBehavior behavior;
    /**
     * Dialog built by the superclass in onCreateDialog; initView searches it for the bottom-sheet
     * container.
     */
    private Dialog dialog;
    /**
     * Track shown on screen, refreshed from PlayManager in each updateView; click handlers read
     * it, so it may hold the track from before a next or prev call until the next refresh.
     */
    private MusicData currentMusicData;

    /**
     * Bridges PlayManager callbacks to this screen; registered in onCreateView and removed in
     * onDestroyView so it does not outlive the views.
     */
    private PlayListener playListener = new PlayListener() {

        @Override
        public void onPlayStatusChange(boolean isPlaying) {
            // A play or pause change redraws the whole screen, not just the play button, because
            // the current track may also have changed.
            updateView();
        }

        @Override
        public void onPlaySourceChange() {

        }

        @Override
        public void onPlayListChange() {
            // Same prev and next enabling as in updateView, repeated here because a playlist
            // change can add or remove neighbours without a status change.
            if (PlayManager.getInstance().hasPres()) {
                binding.playerPrevs.setEnabled(true);
            } else {
                binding.playerPrevs.setEnabled(false);
            }
            if (PlayManager.getInstance().hasNext()) {
                binding.playerNext.setEnabled(true);
            } else {
                binding.playerNext.setEnabled(false);
            }
        }

        @Override
        public void onPlayerError(boolean isError) {

        }

        @Override
        public void onProgressUpdate(int cachePercent, long currentPosition, long duration) {
            // Skipping a zero duration avoids dividing by zero; with a duration unknown, the bar
            // and time labels keep their last values.
            if (duration != 0) {
                // cachePercent is used as-is on the bar's 0 to 100 scale, the same scale the
                // primary progress uses.
                binding.playerSeekbar.setSecondaryProgress(cachePercent);
                // Scales the position to 0 to 100 in long arithmetic; for example 45000 ms of
                // 180000 ms gives 100 * 45000 / 180000 = 25.
                binding.playerSeekbar.setProgress((int) (100 * currentPosition / duration));
                updatePlayProgress(currentPosition, duration);
            }
        }
    };

    /**
     * Any database change redraws the screen; the changed MusicData argument is ignored, and like
     * and download state are re-read for the current track.
     */
    private DbDataChangeListener dbDataChangeListener = new DbDataChangeListener() {
        @Override
        public void onDataChanged(MusicData musicData) {
            updateView();
        }
    };

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The superclass builds the bottom-sheet dialog, and the layout is put into it directly
        // with setContentView instead of returned from onCreateView.
        dialog = super.onCreateDialog(savedInstanceState);
        binding = FragmentPlayControlBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // initView must run before initeData: it needs the dialog content set, and it draws the
        // first state before any click can arrive.
        initView();
        initeData();
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens here rather than in onCreateDialog so it pairs with the
        // unregistration in onDestroyView.
        PlayManager.getInstance().registerPlayStatusListener(playListener);
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        // A second focus request half a second later lets the marquee title start scrolling once
        // the sheet has been laid out and shown.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleRequestFocus();
            }
        }, 500);
        // Fills the banner area on each view creation, reusing a preloaded page banner when one is
        // ready.
        showAd();
        // The superclass result is returned; the visible content comes from the dialog set up in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Listeners are dropped so PlayManager and DbManager stop calling into this fragment's
        // views; the host activity is then told to show its playback bar again.
        super.onDestroyView();
        PlayManager.getInstance().unregisterPlayStatusListener(playListener);
        DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        ((MainActivity)getActivity()).showPlayBarView(true);
    }

    /**
     * Makes the sheet fill the screen, opens it fully expanded, and hooks the player surface and
     * like animation; ends with the first full redraw.
     */
    private void initView() {
        // The Material bottom-sheet dialog wraps the content in a container with this id; its
        // height is forced to MATCH_PARENT so the player covers the whole window.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Hideable lets a downward drag reach STATE_HIDDEN, which the callback turns into a back
        // press that closes this screen.
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtil.i("weezer_music","behavior  state ="+newState);
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).onBackPressed();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtil.i("weezer_music","behavior  slideOffset ="+slideOffset);
                // Only a slideOffset of exactly zero passes this test; in that case the screen is
                // closed by a back press and the sheet is set to collapsed.
                if  (Math.abs(slideOffset) <= 0) {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).onBackPressed();
                    }
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        binding.headerLayout.headerBack.setImageResource(R.mipmap.icon_24_packup_normal);
        // The view shares PlayManager's ExoPlayer instance and does not create one of its own.
        binding.playerView.setPlayer(PlayManager.getInstance().getExoPlayer());
        // The like icon is hidden while the PAG animation plays over it, then shown again as
        // selected when the animation ends; onCollectClicked starts the animation.
        binding.playerLikeAnim.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
                binding.playerLike.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                binding.playerLikeAnim.setVisibility(View.GONE);
                binding.playerLike.setVisibility(View.VISIBLE);
                binding.playerLike.setImageResource(R.mipmap.icon_24_like_selected);
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
        updateView();
    }

    /**
     * Routes every button to onClick and limits seek-bar input to tracks with a known duration.
     */
    private void initeData() {
        binding.headerLayout.headerBack.setOnClickListener(this);
        binding.playerPlaylist.setOnClickListener(this);
        binding.playerPlayPause.setOnClickListener(this);
        binding.playerMore.setOnClickListener(this);
        binding.playerLoopMode.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.playerPrevs.setOnClickListener(this);
        binding.playerRandMode.setOnClickListener(this);
        binding.playerLike.setOnClickListener(this);
        binding.playerDownload.setOnClickListener(this);
        binding.playerDownloadAnim.setOnClickListener(this);
        binding.playerAddToPlaylist.setOnClickListener(this);
        binding.guideDownloadBg.setOnClickListener(this);
        binding.guideDownloadHand.setOnClickListener(this);

        binding.playerSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch before the SeekBar handles it, so dragging is
                // blocked whenever the duration is zero or negative.
                return PlayManager.getInstance().getDuration() <= 0;
            }
        });
        binding.playerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //如果是用户人为更改允许
                if (fromUser) {
                    // Maps the 0 to 100 bar back to milliseconds; for example progress 25 on a
                    // 180000 ms track seeks to 0.25 * 180000 = 45000.
                    long position = (long) (progress / 100.0f * PlayManager.getInstance().getDuration());
                    PlayManager.getInstance().seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The thumb drawable is swapped while the user drags and restored in
                // onStopTrackingTouch.
                seekBar.setThumb(getContext().getDrawable(R.drawable.thumb_image));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(getContext().getDrawable(R.mipmap.playpage_icon_dot_normal));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; each branch also logs an analytics event named after the control.
        switch (view.getId()) {
            case R.id.header_back:
                if (getActivity() != null) {
                    ((MainActivity)getActivity()).onBackPressed();
                }
                EventUtil.logEvent("play_low_and");
                break;
            case R.id.player_playlist:
                // Made unclickable before the playlist dialog opens; the button view itself is
                // passed to showPlaylistDialog.
                binding.playerPlaylist.setClickable(false);
                BottomDialogManager.showPlaylistDialog(getContext(),true,binding.playerPlaylist);
                EventUtil.logEvent("play_list_and");
                break;
            case R.id.player_play_pause:
                PlayManager.getInstance().playPause();
                // isPlaying is read after the toggle, so the play event and the interstitial ad
                // fire only when this tap leaves playback running.
                if (PlayManager.getInstance().isPlaying()) {
                    if (currentMusicData != null) {
                        EventUtil.logEventPlayClick(currentMusicData.getId(), currentMusicData.getTitle(), "detail");
                    }
                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    });
                }
                EventUtil.logEvent("play_play_and");
                break;
            case R.id.player_more:
                if (currentMusicData != null) {
                    // The more button is disabled while its dialog is open and enabled again by
                    // the dismiss listener, so a double tap cannot stack dialogs.
                    binding.playerMore.setClickable(false);
                    // Local audio gets a different menu, signalled by the isLocalMusic flag passed
                    // to showYoutubeMoreDialog.
                    boolean isLocalMusic = currentMusicData.getType() == MusicData.MsicDataType.local_audio;
                    Dialog dialog1 = BottomDialogManager.showYoutubeMoreDialog(getContext(), currentMusicData, null, 0, isLocalMusic, true, false);
                    dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            binding.playerMore.setClickable(true);
                        }
                    });
                    EventUtil.logEvent("play_more_and");
                }
                break;
            case R.id.player_loop_mode:
                // Cycles the repeat mode, then redraws this screen and the activity's play bar so
                // both show the new mode.
                PlayModeManager.updateRepeatMode();
                updateView();
                ((MainActivity) getActivity()).updatePlayBar();
                EventUtil.logEvent("play_loop_and", String.valueOf(PlayModeManager.getRepeatMode()));
                break;
            case R.id.player_next:
                // The click event records currentMusicData as cached before this tap, since
                // updateView has not yet run for the new track.
                PlayManager.getInstance().next();
                if (currentMusicData != null) {
                    EventUtil.logEventPlayClick(currentMusicData.getId(), currentMusicData.getTitle(), "detail");
                }
                EventUtil.logEvent("play_next_and");
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                });
                break;
            case R.id.player_prevs:
                PlayManager.getInstance().prev();
                if (currentMusicData != null) {
                    EventUtil.logEventPlayClick(currentMusicData.getId(), currentMusicData.getTitle(), "detail");
                }
                EventUtil.logEvent("play_up_and");
                break;
            case R.id.player_rand_mode:
                // Toggles the random mode; only the random icon needs redrawing.
                PlayModeManager.updateRandomData();
                updateRandomModeView();
                EventUtil.logEvent("play_mode_and", String.valueOf(PlayModeManager.getRandomMode()));
                break;
            case R.id.player_like:
                onCollectClicked();
                break;
            case R.id.player_download:
                // The stored download status picks the action: no record or -1 starts a download,
                // 0 or 1 asks to cancel the download in progress, and 2 asks to delete the saved
                // copy; other values do nothing.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
                if (downloadInfo != null) {
                    int status = downloadInfo.getStatus();
                    switch (status) {
                        case -1:
                            onDownloadClick();
                            break;
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                        case 2:
                            cancelDownload();
                            break;
                    }
                } else {
                    onDownloadClick();
                }
                break;
            case R.id.player_download_anim:
                // The animated icon only appears for status 0 or 1 (see updateDownloadView), so a
                // tap on it can only cancel the download.
                DownloadInfo downloadInfo1 = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
                if (downloadInfo1 != null) {
                    int status = downloadInfo1.getStatus();
                    switch (status) {
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                    }
                }
                break;
            case R.id.player_add_to_playlist:
                // Disabled until the add-to-playlist dialog is dismissed, to stop a second dialog
                // from opening.
                binding.playerAddToPlaylist.setClickable(false);
                Dialog dialog = BottomDialogManager.ShowPlaylistView(getContext(), currentMusicData);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        binding.playerAddToPlaylist.setClickable(true);
                    }
                });
                break;
            case R.id.guide_download_bg:
                // The guide is redrawn on tap; when its hiding conditions hold it goes away,
                // otherwise it stays visible.
                updateDownloadGuideView();
                break;
            case R.id.guide_download_hand:
                updateDownloadGuideView();
                // The hand on the guide also starts the download the guide points at.
                onDownloadClick();
                break;
        }
    }

    /**
     * Full redraw from shared state, called from initView and from the play and database
     * listeners; re-reads the current track first so every later step uses it.
     */
    private void updateView() {
        currentMusicData = PlayManager.getInstance().getCurrentMusicData();
        updatePlauPauseBtnStatus();
        updateRandomModeView();
        updataLoopModeView();
        // With downloads switched off, the download controls and guide are hidden even when no
        // track is loaded.
        if (DownloadUtils.isCloseDownload()) {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.guideDownloadBg.setVisibility(View.GONE);
            binding.guideDownloadHand.setVisibility(View.GONE);
            binding.guideDownloadHintLayout.setVisibility(View.GONE);
        }
        // Without a current track, only the play, random and loop controls are refreshed and the
        // rest of the screen keeps its old content.
        if (currentMusicData != null) {
            updateLikeView();
            updateDownloadView();
            updateDownloadGuideView();
            binding.headerLayout.headerTitle.setText(PlayManager.getInstance().getPlaylistTitle());
            binding.playerTitle.setText(currentMusicData.getTitle());
            // The title text was just replaced, so focus is requested again to restart the
            // marquee.
            titleRequestFocus();
            binding.playerSubtitle.setText(currentMusicData.getDescription());
            if (PlayManager.getInstance().hasPres()) {
                binding.playerPrevs.setEnabled(true);
            } else {
                binding.playerPrevs.setEnabled(false);
            }
            if (PlayManager.getInstance().hasNext()) {
                binding.playerNext.setEnabled(true);
            } else {
                binding.playerNext.setEnabled(false);
            }
            // Local tracks load artwork through LocalMusicUtiles using the id parsed as a long, so
            // a local id must be numeric; other tracks load their thumbnail.
            if (currentMusicData.getType() == MusicData.MsicDataType.local_audio) {
                // Both branches blur the image with BlurTransformation at radius 25 and sampling
                // 10, wait up to 30 seconds, and set it as the root background.
                Glide.with(getContext().getApplicationContext()).load(LocalMusicUtiles.getArtwork(getContext(), Long.parseLong(currentMusicData.getId()), currentMusicData.getAlbumId(), false, false)).timeout(30000)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Drawable drawable = (Drawable) resource;
                                // The load can finish after the fragment has left its host, so the
                                // view is only touched while binding and a context are present.
                                if (binding!=null && getContext()!=null) {
                                    binding.getRoot().setBackground(drawable);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (binding!=null && getContext()!=null) {
                                    // A failed load falls back to the app's main color so an
                                    // earlier track's background is not left in place.
                                    binding.getRoot().setBackgroundColor(getContext().getColor(R.color.main_color));
                                }
                            }
                        });
            } else {
                Glide.with(getContext().getApplicationContext()).load(currentMusicData.getThumbnail()).timeout(30000)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Drawable drawable = (Drawable) resource;
                                if (binding!=null && getContext()!=null) {
                                    binding.getRoot().setBackground(drawable);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (binding!=null && getContext()!=null) {
                                    binding.getRoot().setBackgroundColor(getContext().getColor(R.color.main_color));
                                }
                            }
                        });
            }
        }
    }

    /**
     * A TextView marquee scrolls only while the view has focus, so the ellipsize mode is set and
     * focus requested together.
     */
    private void titleRequestFocus() {
        if (binding != null && binding.playerTitle != null) {
            binding.playerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.playerTitle.requestFocus();
        }
    }

    /**
     * Shows or hides the download area, then picks the icon from the stored status: normal icon
     * for no record or -1, animation for 0 or 1, selected icon for 2.
     */
    private void updateDownloadView() {
        // Local audio has no download control, and neither does any track while downloads are
        // switched off.
        if (PlayManager.getInstance().isLocalAudio(currentMusicData) || DownloadUtils.isCloseDownload()) {
            binding.downloadLayout.setVisibility(View.GONE);
        } else {
            binding.downloadLayout.setVisibility(View.VISIBLE);
        }
        // Any exception from the database lookup or the animation is logged and the icons keep
        // their previous state.
        try {
            DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
            if (downloadInfo != null) {
                LogUtil.e("weezer_music", "updateDownloadView  status = " + downloadInfo.getStatus());
                int status = downloadInfo.getStatus();
                switch (status) {
                    case -1:
                        binding.playerDownloadAnim.setVisibility(View.GONE);
                        binding.playerDownload.setVisibility(View.VISIBLE);
                        binding.playerDownload.setImageResource(R.mipmap.icon_24_download_normal);
                        break;
                    case 0:
                    case 1:
                        binding.playerDownloadAnim.setVisibility(View.VISIBLE);
                        binding.playerDownload.setVisibility(View.GONE);
                        // The static icon is hidden and the animated view shown in its place while
                        // the status is 0 or 1.
                        AnimUtils.showPlayerDownloadingAnim(binding.playerDownloadAnim);
                        break;
                    case 2:
                        binding.playerDownloadAnim.setVisibility(View.GONE);
                        binding.playerDownload.setVisibility(View.VISIBLE);
                        binding.playerDownload.setImageResource(R.mipmap.icon_24_download_selected);
                        break;
                }
            } else {
                binding.playerDownloadAnim.setVisibility(View.GONE);
                binding.playerDownload.setVisibility(View.VISIBLE);
                binding.playerDownload.setImageResource(R.mipmap.icon_24_download_normal);
            }
        } catch (Exception e) {
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Shows the download guide only when none of its hiding conditions hold: the guide flag from
     * SpUtils, a local track, a thumbnail path beginning with a slash, or a completed download.
     */
    private void updateDownloadGuideView() {
        // The && binds tighter than the ||s, so the thumbnail test means non-empty and starting
        // with a slash; a null current track also falls through to showing the guide.
        if (currentMusicData != null && (SpUtils.getDownlaodGuide()
                || currentMusicData.getType() == MusicData.MsicDataType.local_audio
                || !StringUtils.isEmpty(currentMusicData.getThumbnail()) && currentMusicData.getThumbnail().startsWith("/")
                || DownloadUtils.isAudioDownloadCompleted(currentMusicData))) {
            binding.guideDownloadBg.setVisibility(View.GONE);
            binding.guideDownloadHand.setVisibility(View.GONE);
            binding.guideDownloadHintLayout.setVisibility(View.GONE);
        } else {
            binding.guideDownloadBg.setVisibility(View.VISIBLE);
            binding.guideDownloadHand.setVisibility(View.VISIBLE);
            binding.guideDownloadHintLayout.setVisibility(View.VISIBLE);
            EventUtil.logEvent("guide_download_expose");
            // Each time the guide is shown, an exposure event is logged and the guide flag is
            // saved through SpUtils.
            SpUtils.saveDownlaodGuide();
        }
        // Closed downloads override the choice above and hide the guide and download area in every
        // case.
        if (DownloadUtils.isCloseDownload()) {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.guideDownloadBg.setVisibility(View.GONE);
            binding.guideDownloadHand.setVisibility(View.GONE);
            binding.guideDownloadHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The like flag on the cached track is reset from the database on each call, so the icon
     * follows the stored state and not a stale in-memory value.
     */
    private void updateLikeView() {
        if (currentMusicData != null) {
            if (DbManager.getInstance().getMyLikeInfo(currentMusicData) != null) {
                currentMusicData.setCollect(true);
            } else {
                currentMusicData.setCollect(false);
            }
            if (currentMusicData.isCollect()) {
                binding.playerLike.setImageResource(R.mipmap.icon_24_like_selected);
            } else {
                binding.playerLike.setImageResource(R.mipmap.icon_24_like_normal);
            }
        }
    }

    private void updateRandomModeView() {
        // Random mode 0 shows the normal icon; any other value shows the selected icon.
        if (PlayModeManager.getRandomMode() == 0) {
            binding.playerRandMode.setImageResource(R.mipmap.icon_24_random_normal);
        } else {
            binding.playerRandMode.setImageResource(R.mipmap.icon_24_random_selected);
        }
    }

    /**
     * Repeat modes 1 and 2 get their own selected icons and 0 the normal one; any other value
     * leaves the current icon unchanged.
     */
    private void updataLoopModeView() {
        int mode = PlayModeManager.getRepeatMode();
        if (mode == 1) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_singlecycle_selected);
        }
        if (mode == 2) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_circulation_selected);
        }
        if (mode == 0) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_circulation_normal);
        }
    }

    /**
     * The icon shows the action a tap would take: a pause icon while playing, a play icon
     * otherwise.
     */
    private void updatePlauPauseBtnStatus() {
        if (PlayManager.getInstance().isPlaying()) {
            binding.playerPlayPause.setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_pause));
        } else {
            binding.playerPlayPause.setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_play));
        }
    }

    /**
     * Callers must pass a non-zero total; the progress listener checks this before calling.
     */
    private void updatePlayProgress(long current, long total) {
        binding.playerSeekbar.setProgress((int) (100 * current / total));
        // Times are shown in whole seconds, so 45999 ms displays as 45 seconds.
        binding.playerPlayTime.setText(TimeFormatUtils.toHumanReadableString((int) (current / 1000)));
        binding.playerTotalTime.setText(TimeFormatUtils.toHumanReadableString((int) (total / 1000)));
    }

    /**
     * Starts a download of the current track and then shows a download interstitial ad.
     */
    private void onDownloadClick() {
        if (currentMusicData != null) {
            // Without a network connection the download is not started: a toast is shown and the
            // download button is made clickable again.
            if(!NetworkUtil.isConnected(MainApplication.getContext())){
                ToastUtils.showShort(R.string.network_invalable);
                binding.playerDownload.setClickable(true);
                return;
            }
            DownloadUtils.startDownload(getContext(), currentMusicData);
            EventUtil.logEventDownloadclick(currentMusicData, "detail");
            // Redraw right after starting so the icon switches to the downloading animation if the
            // stored status is now 0 or 1.
            updateDownloadView();
            AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
                @Override
                public void OnAdClose() {
                    super.OnAdClose();
                }
            });
        }
    }

    /**
     * Asks for confirmation before removing an unfinished download; the button stays disabled
     * until the dialog is dismissed, whichever choice is made.
     */
    private void cancelDownloading() {
        binding.playerDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(getContext(), getContext().getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                // The cached track is read at confirm time, so the removal applies to whatever
                // track is current when the user confirms.
                if (currentMusicData != null) {
                    DownloadUtils.removeDownloadingMusic(currentMusicData);
                    ToastUtils.showShort(R.string.cancel_download_success);
                    updateDownloadView();
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                binding.playerDownload.setClickable(true);
            }
        });
    }

    /**
     * Asks for confirmation before deleting the downloaded copy of the current track, with the
     * same disable-until-dismissed handling as cancelDownloading.
     */
    private void cancelDownload() {
        binding.playerDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(getContext(), getContext().getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                if (currentMusicData != null) {
                    DownloadManager.getInstance().removeDownload(currentMusicData);
                    // Only the icon is reset here; the full download view is redrawn by the next
                    // updateView call.
                    binding.playerDownload.setImageResource(R.mipmap.icon_24_download_normal);
                    ToastUtils.showShort(R.string.local_cache_delete_success);
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                binding.playerDownload.setClickable(true);
            }
        });
    }

    /**
     * Toggles the like on the current track in the database and in the cached flag.
     */
    private void onCollectClicked() {
        if (currentMusicData != null) {
            if (currentMusicData.isCollect()) {
                DbManager.getInstance().deleteMyLikeInfo(currentMusicData);
                currentMusicData.setCollect(false);
                // Unliking redraws the icon at once and shows a toast; liking only plays the
                // animation, and the PAG listener in initView sets the selected icon when it ends.
                updateLikeView();
                ToastUtils.showCustomSuccessToast(getString(R.string.collect_cancel_hint),Toast.LENGTH_SHORT);
            } else {
                DbManager.getInstance().saveMyLikeInfo(currentMusicData);
                currentMusicData.setCollect(true);
                AnimUtils.showLikeAnim(binding.playerLikeAnim);
            }
        }
    }

    /**
     * VIP users get an empty, hidden banner area; everyone else gets the shared page banner,
     * taking the first matching case: shown at once if loaded, shown on load if loading, otherwise
     * loaded fresh.
     */
    public void showAd() {
        if (PurcharseManager.getInstance().isVip()) {
            if (binding != null && binding.adViewContainer != null) {
                binding.adViewContainer.removeAllViews();
                binding.adViewContainer.setVisibility(View.GONE);
            }
        } else {
            if (AdManager.getInstance().getPageBannerControl() != null) {
                if (AdManager.getInstance().getPageBannerControl().isLoaded()) {
                    showBannerAd(AdManager.getInstance().getPageBannerControl().getAd());
                } else if (AdManager.getInstance().getPageBannerControl().isLoading()) {
                    // A load already in progress gets a listener attached rather than a second
                    // request started.
                    AdManager.getInstance().getPageBannerControl().setAdsListener(new AdListener() {
                        @Override
                        public void OnAdLoaded(Object ad) {
                            super.OnAdLoaded(ad);
                            showBannerAd(ad);
                        }
                    });
                } else {
                    AdManager.getInstance().loadPageBannerAd(new AdListener() {
                        @Override
                        public void OnAdLoaded(Object ad) {
                            super.OnAdLoaded(ad);
                            showBannerAd(ad);
                        }
                    });
                }
            } else {
                AdManager.getInstance().loadPageBannerAd(new AdListener() {
                    @Override
                    public void OnAdLoaded(Object ad) {
                        super.OnAdLoaded(ad);
                        showBannerAd(ad);
                    }
                });
            }
        }
    }

    /**
     * Puts an ad of any supported network type into the container, then adds a close button; a
     * null context returns early, and any exception is logged and ends the attempt.
     */
    private void showBannerAd(Object adObject) {
        try {
            if (getContext() == null) {
                return;
            }
            // Old children are removed first so repeated calls do not stack ads or close buttons.
            binding.adViewContainer.removeAllViews();
            if (adObject instanceof com.google.android.gms.ads.nativead.NativeAd) {
                AdmobBigTemplateLayoutBinding layoutBinding = AdmobBigTemplateLayoutBinding.inflate(getLayoutInflater());
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = layoutBinding.myTemplate;
                template.setStyles(styles);
                NativeAd mNativeAd = (NativeAd) adObject;
                template.setNativeAd(mNativeAd);
                binding.adViewContainer.addView(layoutBinding.getRoot());
            } else if (adObject instanceof com.anythink.nativead.api.NativeAd) {
                com.anythink.nativead.api.NativeAd adAtNativeAd = (com.anythink.nativead.api.NativeAd) adObject;
                if (adAtNativeAd != null) {
                    // Only express-rendered native ads from this network are shown; any other kind
                    // leaves the container with just the close button.
                    if (adAtNativeAd.isNativeExpress()) {
                        ToponBigTemplateLayoutBinding topbinding = ToponBigTemplateLayoutBinding.inflate(getLayoutInflater());
                        adAtNativeAd.renderAdContainer(topbinding.nativeAdView, null);
                        ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
                        adAtNativeAd.prepare(topbinding.nativeAdView, nativePrepareExInfo);
                        binding.adViewContainer.addView(topbinding.getRoot());
                    }
                }
            } else if (adObject instanceof MaxNativeAd) {
                // For this type the view comes from the page banner control, not from the ad
                // object passed in.
                binding.adViewContainer.addView(AdManager.getInstance().getPageBannerControl().getMaxNativeAdView());
            } else if (adObject instanceof AdView) {
                binding.adViewContainer.addView((AdView) adObject);
            } else if (adObject instanceof MaxAdView) {
                binding.adViewContainer.addView((MaxAdView) adObject);
            } else if (adObject instanceof ATBannerView) {
                binding.adViewContainer.addView((ATBannerView) adObject);
            }
            // The container is made visible even when no branch matched the ad type.
            binding.adViewContainer.setVisibility(View.VISIBLE);
            ImageView cancelImageView = new ImageView(getContext());
            cancelImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cancelImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cancelImageView.setImageResource(R.mipmap.ic_big_banner_close);
            // Added after the ad view so it is the last child; its click only hides the container
            // and leaves the ad views in place until the next call.
            binding.adViewContainer.addView(cancelImageView);
            cancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.adViewContainer.setVisibility(View.GONE);
                }
            });
            // Tells the shared banner control that its view now sits in this fragment's container.
            AdManager.getInstance().getPageBannerControl().setBannerViewDetached();
        } catch (Exception e) {
            LogUtil.e("mixad", e);
        }
    }
}

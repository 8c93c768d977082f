/*
 * A full-height, swipe-dismissable bottom-sheet player screen for VerifyActivity that shows the
 * track PlayManager is currently playing and forwards every button press back to PlayManager,
 * PlayModeManager, the download classes and the ad manager. onCreateDialog must run first: it
 * inflates the binding, sizes the sheet, wires the listeners and draws the first state.
 * onCreateView then subscribes to PlayManager and DbManager, whose callbacks re-run updateView and
 * the progress update, and onDestroyView drops both subscriptions. All screen state is read back
 * from those singletons on every refresh, so this class keeps only the current track and the view
 * references.
 */
package music.tzh.zzyy.weezer.verify;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jp.wasabeef.glide.transformations.BlurTransformation;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentVerifyPlayControlBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.BottomDialogManager;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.DownloadManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.manager.PlayModeManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LocalMusicUtiles;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.TimeFormatUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

/**
 * One click listener serves every control registered in initeData, and onClick tells them apart by
 * view id.
 */
public class VerifyPlayControlFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Created in onCreateDialog, before onCreateView runs, so every later callback can use it.
     */
    private FragmentVerifyPlayControlBinding binding;
    /**
     * Behavior of the Material sheet container, kept so the slide callback can force it back to
     * collapsed.
     */
    private BottomSheetBehavior behavior;
    private Dialog dialog;
    /**
     * Reacts only to play-state changes and progress ticks; source, playlist and error events
     * leave the screen as it is.
     */
    private PlayListener playListener = new PlayListener() {
        @Override
        public void onPlayStatusChange(boolean playWhenReady) {
            updateView();
        }

        @Override
        public void onPlaySourceChange() {

        }

        @Override
        public void onPlayListChange() {

        }

        @Override
        public void onPlayerError(boolean isError) {

        }

        @Override
        public void onProgressUpdate(int playProgress, long currentProgress, long totalProgress) {
            // A zero total means the duration is not known yet, and skipping the update here keeps
            // the percentage math below from dividing by zero.
            if (totalProgress != 0) {
                binding.playerSeekbar.setSecondaryProgress(playProgress);
                // The bar runs on a 0 to 100 scale, so 30000 ms into a 120000 ms track gives 30000
                // * 100 / 120000 = 25.
                binding.playerSeekbar.setProgress((int) (currentProgress * 100 / totalProgress));
                updatePlayProgress(currentProgress, totalProgress);
            }

        }
    };

    /**
     * Any database change redraws the whole screen, whichever track the change was about.
     */
    private DbDataChangeListener dbDataChangeListener = new DbDataChangeListener() {
        @Override
        public void onDataChanged(MusicData musicData) {
            updateView();
        }
    };
    /**
     * Re-read from PlayManager on each updateView, and the title of this object is overwritten
     * with the local database name when one exists.
     */
    private MusicData currentMusicData;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The binding's root becomes the dialog's content directly, so the view returned by
        // onCreateView plays no part in the layout.
        binding = FragmentVerifyPlayControlBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // initView must come first because it reads the sheet container from the dialog and draws
        // the first state, and initeData then only attaches listeners.
        initView();
        initeData();
        return dialog;
    }

    private void initeData() {
        binding.headerLayout.headerBack.setOnClickListener(this);
        binding.playerPlaylist.setOnClickListener(this);
        binding.playerPlayPause.setOnClickListener(this);
        binding.playerMore.setOnClickListener(this);
        binding.playerLoopMode.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.playerPrevs.setOnClickListener(this);
        binding.playerRandMode.setOnClickListener(this);
        binding.playerDownload.setOnClickListener(this);
        binding.playerDownloadAnim.setOnClickListener(this);

        // Returning true swallows the touch, so the bar cannot be dragged while the player reports
        // no positive duration, and seeks only happen once a track is loaded.
        binding.playerSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PlayManager.getInstance().getDuration() <= 0) {
                    return true;
                }
                return false;
            }
        });


        binding.playerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; setProgress calls from the progress callback arrive
                // with fromUser false and are ignored here.
                if (fromUser) {
                    // Maps the 0 to 100 position back to milliseconds, so progress 25 on a 200000
                    // ms track seeks to 0.25 * 200000 = 50000.
                    long value = (long) ((progress / 100f) * PlayManager.getInstance().getDuration());
                    PlayManager.getInstance().seekTo(value);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initView() {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(musica.musicfree.snaptube.weezer.mp3app.R.id.design_bottom_sheet);
        // Full parent height combined with the expanded state makes the sheet cover the whole
        // screen.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Hideable lets a downward swipe reach STATE_HIDDEN, which the callback below turns into
        // the activity's back action.
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtil.i("weezer_music", "behavior  state =" + newState);
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    VerifyActivity parent = (VerifyActivity) getActivity();
                    parent.onBackPressed();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtil.i("weezer_music", "behavior  slideOffset =" + slideOffset);
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                // after abs this test passes only at exactly 0, when the sheet reaches the
                // collapsed position.
                float value = Math.abs(slideOffset);
                if (value <= 0) {
                    VerifyActivity activity = (VerifyActivity) getActivity();
                    activity.onBackPressed();
                    // Setting collapsed after the back press pins the behavior to that state once
                    // the screen is closing.
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        binding.headerLayout.headerBack.setImageResource(R.mipmap.icon_24_packup_normal);
        // Binds the view to the same player instance PlayManager controls, so video or artwork
        // follows whatever it plays.
        binding.playerView.setPlayer(PlayManager.getInstance().getExoPlayer());
        updateView();

    }

    /**
     * Redraws everything from current player state: mode and play icons first, then the track's
     * title, subtitle, download state, prev/next availability and blurred background.
     */
    private void updateView() {
        updatePlauPauseBtnStatus();
        updateRandomModeView();
        updataLoopModeView();

        currentMusicData = PlayManager.getInstance().getCurrentMusicData();
        try {
            // A locally stored copy of the track can carry its own name, which replaces the title
            // shown. When no track is current, getId throws, the catch below absorbs it, and the
            // null check after it skips the rest.
            LocalAudioInfo localAudioInfo = DbManager.getInstance().getLocalAudioInfoDao()
                    .queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(currentMusicData.getId()))
                    .unique();
            if (localAudioInfo != null) {
                currentMusicData.setTitle(localAudioInfo.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentMusicData != null) {
            binding.headerLayout.headerTitle.setText(PlayManager.getInstance().getPlaylistTitle());
            binding.playerTitle.setText(currentMusicData.getTitle());
            titleRequestFocus();
            updateDownloadView();
            binding.playerSubtitle.setText(currentMusicData.getDescription());
            // Prev and next are disabled at the ends of the playlist, as PlayManager reports them.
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

            try {
                // Loads the track's artwork with a 25/25 blur and a 30 s timeout and sets it as
                // the whole screen's background. The id must parse as a long, and if it does not,
                // the exception lands in the empty catch and the old background stays.
                Glide.with(getContext().getApplicationContext()).load(LocalMusicUtiles.getArtwork(getContext(),Long.parseLong(currentMusicData.getId()),
                        currentMusicData.getAlbumId(), false, false))
                        .timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 25)))
                        .into(new SimpleTarget() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // The load can finish after the view is destroyed or the fragment
                                // detached, so both are checked before touching the views; on
                                // failure the background falls back to the plain main color.
                                if (binding != null && getContext() != null) {
                                    binding.getRoot().setBackgroundColor(getContext().getColor(R.color.main_color));
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Drawable drawable = (Drawable) resource;
                                if (binding != null && getContext() != null) {
                                    binding.getRoot().setBackground(drawable);
                                }
                            }
                        });

            } catch (Exception e) {
            }
        }
    }

    /**
     * A marquee ellipsize only scrolls while the TextView is focused, so focus is requested each
     * time the title is set and once more 500 ms after the view is created.
     */
    private void titleRequestFocus() {
        if (binding != null && binding.playerTitle != null) {
            binding.playerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.playerTitle.requestFocus();

        }
    }

    /**
     * Both times are shown in whole seconds, so 125400 ms displays as 125 s run through
     * TimeFormatUtils.
     */
    private void updatePlayProgress(long currentProgress, long totalProgress) {
        binding.playerSeekbar.setProgress((int) (currentProgress * 100 / totalProgress));
        binding.playerPlayTime.setText(TimeFormatUtils.toHumanReadableString((int) (currentProgress / 1000)));
        binding.playerTotalTime.setText(TimeFormatUtils.toHumanReadableString((int) (totalProgress / 1000)));

    }

    /**
     * Mode 0 shows the plain circulation icon, 1 the single-track icon and 2 the selected
     * circulation icon; any other value leaves the current icon in place.
     */
    private void updataLoopModeView() {
        int repeatMode = PlayModeManager.getRepeatMode();
        if (repeatMode == 1) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_singlecycle_selected);
        }
        if (repeatMode == 2) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_circulation_selected);
        }
        if (repeatMode == 0) {
            binding.playerLoopMode.setImageResource(R.mipmap.icon_24_circulation_normal);
        }

    }

    private void updateDownloadView() {
        // Local audio has no download controls or logo, so both are hidden for it and shown for
        // anything else.
        if (PlayManager.getInstance().isLocalAudio(currentMusicData)) {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.logo.setVisibility(View.GONE);
        } else {
            binding.downloadLayout.setVisibility(View.VISIBLE);
            binding.logo.setVisibility(View.VISIBLE);
        }

        try {
            // A missing record is treated the same as status -1, and a status outside the listed
            // cases leaves the download views unchanged.
            DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
            if (downloadInfo != null) {
                LogUtil.e("weezer_music", "updateDownloadView  status = " + downloadInfo.getStatus());
                // 0/1: in progress, 2: downloaded, -1: not downloaded
                switch (downloadInfo.getStatus()) {
                    case 0:
                    case 1:
                        binding.playerDownloadAnim.setVisibility(View.VISIBLE);
                        binding.playerDownload.setVisibility(View.GONE);
                        // The animated view replaces the static icon while a download runs, and
                        // clicks on it go to the player_download_anim branch of onClick.
                        AnimUtils.showPlayerDownloadingAnim(binding.playerDownloadAnim);
                        break;
                    case 2:
                        binding.playerDownloadAnim.setVisibility(View.GONE);
                        binding.playerDownload.setVisibility(View.VISIBLE);
                        binding.playerDownload.setImageResource(R.mipmap.icon_24_download_selected);
                        break;
                    case -1:
                        binding.playerDownloadAnim.setVisibility(View.GONE);
                        binding.playerDownload.setVisibility(View.VISIBLE);
                        binding.playerDownload.setImageResource(R.mipmap.icon_24_download_normal);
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

    private void updateRandomModeView() {
        // Any random mode other than 0 counts as on.
        if (PlayModeManager.getRandomMode() == 0) {
            binding.playerRandMode.setImageResource(R.mipmap.icon_24_random_normal);
        } else {
            binding.playerRandMode.setImageResource(R.mipmap.icon_24_random_selected);
        }
    }

    private void updatePlauPauseBtnStatus() {
        // Chooses the icon from the player's state after any change, so it shows pause while audio
        // is playing and play otherwise.
        if (PlayManager.getInstance().isPlaying()) {
            binding.playerPlayPause.setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_pause));
        } else {
            binding.playerPlayPause.setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_play));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                VerifyActivity parent = (VerifyActivity) getActivity();
                parent.onBackPressed();
                break;
            case R.id.player_playlist:
                // The button is made unclickable before the playlist dialog opens, and the same
                // view is handed to showPlaylistDialog with it.
                binding.playerPlaylist.setClickable(false);
                BottomDialogManager.showPlaylistDialog(getContext(), false, binding.playerPlaylist);

                break;
            case R.id.player_more:
                if (currentMusicData != null) {
                    // Blocked while the more-dialog is open, and re-enabled when that dialog is
                    // dismissed.
                    binding.playerMore.setClickable(false);
                    if (PlayManager.getInstance().isLocalAudio(currentMusicData)) {
                        // Local tracks get the local-track menu, and when its confirm action
                        // leaves the playlist empty the screen closes, because there is nothing
                        // left to show.
                        BottomDialogManager.showLocalMoreDialog(getContext(), currentMusicData, null, 0, false, new DialogClickListener() {
                            @Override
                            public void OnCancelClick() {

                            }

                            @Override
                            public void OnConfirmClick() {
                                if (PlayManager.getInstance().getPlayList().size() == 0) {
                                    VerifyActivity activity = (VerifyActivity) getActivity();
                                    activity.onBackPressed();
                                }
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                binding.playerMore.setClickable(true);
                            }
                        });
                    } else {
                        BottomDialogManager.showVerifyMoreDialog(getContext(), currentMusicData, new DialogClickListener() {
                            @Override
                            public void OnCancelClick() {

                            }

                            @Override
                            public void OnConfirmClick() {
                                // For streamed tracks, confirming removes the current track from
                                // the playlist, and PlayManager's callbacks then refresh this
                                // screen.
                                PlayManager.getInstance().removeMusicInPlaylist(currentMusicData);
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                binding.playerMore.setClickable(true);
                            }
                        });
                    }
                }
                break;
            case R.id.player_rand_mode:
                // Only the random icon is redrawn here, because the new mode does not change the
                // title, progress or download views.
                PlayModeManager.updateRandomData();
                updateRandomModeView();
                break;
            case R.id.player_prevs:
                PlayManager.getInstance().prev();
                break;
            case R.id.player_play_pause:
                PlayManager.getInstance().playPause();
                // The state is read again after the toggle, so the interstitial is requested only
                // when this press started playback, not when it paused it.
                if (PlayManager.getInstance().isPlaying()) {
                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {

                    });
                }

                break;
            case R.id.player_next:
                PlayManager.getInstance().next();
                // Unlike play/pause, moving to the next track asks for an interstitial on every
                // press.
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {

                });
                break;
            case R.id.player_loop_mode:
                PlayModeManager.updateRepeatMode();
                // A full redraw picks up the new repeat icon, and the activity's own play bar is
                // then told to refresh so both screens show the same mode.
                updateView();
                VerifyActivity parent1 = (VerifyActivity) getActivity();
                parent1.updatePlayBar();
                break;
            case R.id.player_download:
                // The button's meaning depends on the stored status: a running download offers
                // cancellation, a finished one offers deleting the cached copy, and no record or
                // -1 starts a download.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
                if (downloadInfo != null) {
                    switch (downloadInfo.getStatus()) {
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                        case 2:
                            cancelDownload();
                            break;
                        case -1:
                            onDownloadClick();
                            break;
                    }
                } else {
                    onDownloadClick();
                }
                break;
            // The animated icon is visible only while a download runs, so only the in-progress
            // statuses are handled and a click on any other status does nothing.
            case R.id.player_download_anim:
                DownloadInfo downloadInfo1 = DbManager.getInstance().getDownloadInfoByPid(currentMusicData);
                if (downloadInfo1 != null) {
                    switch (downloadInfo1.getStatus()) {
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                    }
                }
                break;
            default:
                break;
        }

    }

    private void onDownloadClick() {
        if (currentMusicData != null) {
            // With no connection the method stops before starting anything and makes the button
            // clickable again, in case the caller had blocked it.
            if (!NetworkUtil.isConnected(MainApplication.getContext())) {
                ToastUtils.showShort(R.string.network_invalable);
                binding.playerDownload.setClickable(true);
                return;
            }
            DownloadUtils.startDownload(getContext(), currentMusicData);
            // The event is tagged "detail" to mark that the download started from this screen.
            EventUtil.logEventDownloadclick(currentMusicData, "detail");
            // Redrawing straight after the start lets a newly created in-progress record show the
            // animated icon at once.
            updateDownloadView();

            AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
                @Override
                public void OnAdClose() {
                    super.OnAdClose();
                }
            });

        }

    }

    private void cancelDownloading() {
        // The button stays blocked while the confirm dialog is open, so repeated taps cannot stack
        // dialogs, and it is re-enabled on dismiss whichever choice was made.
        binding.playerDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(getContext(), getContext().getString(R.string.cancel_download_hint),
                new DialogClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnConfirmClick() {
                        if (currentMusicData != null) {
                            DownloadUtils.removeDownloadingMusic(currentMusicData);
                            ToastUtils.showShort(R.string.cancel_download_success);
                            // Redrawing from the database after removal switches the icon back
                            // according to whatever record remains.
                            updateDownloadView();
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.playerDownload.setClickable(true);
            }
        });
    }

    private void cancelDownload() {
        // Same blocking pattern as cancelDownloading, but confirming deletes the finished download
        // instead of stopping a running one.
        binding.playerDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(getContext(), getContext().getString(R.string.local_cache_delete_hint),
                new DialogClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnConfirmClick() {
                        if (currentMusicData != null) {
                            DownloadManager.getInstance().removeDownload(currentMusicData);
                            // The icon is reset directly to the not-downloaded image instead of
                            // being re-read from the database.
                            binding.playerDownload.setImageResource(R.mipmap.icon_24_download_normal);
                            ToastUtils.showShort(R.string.local_cache_delete_success);
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.playerDownload.setClickable(true);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscriptions start only once the binding exists, because onCreateDialog has already run
        // by now, and they are balanced by the unregister calls in onDestroyView.
        PlayManager.getInstance().registerPlayStatusListener(playListener);
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        // The delayed focus request runs after the sheet has laid out, so the title marquee can
        // start even if the first request in updateView came too early.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleRequestFocus();
            }
        }, 500);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops the player and database callbacks from reaching this fragment's
        // views after they are destroyed.
        PlayManager.getInstance().unregisterPlayStatusListener(playListener);
        DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        VerifyActivity playingActivity = (VerifyActivity) getActivity();
        // Brings the activity's own play bar back once this full-screen player goes away.
        playingActivity.showPlayBarView(true);

    }
}

package app.ui2;

import ads.callback.AdManager;
import analytics.Analytics;
import album.AdCallback;
import app.music.player.DialogHelper;
import app.music.player.MusicDialogs;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import app.music.binding.PlayerBinding;
import app.music.task.DownloadUtils;
import app.glide.transform.BlurTransformation;
import app.player.sheet.ResultHandler;
import app.ads2.RemoteConfigHelper;
import com.bumptech.glide.request.RequestOptions;
import listeners.DownloadStatusListener;
import network.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import sheet.SeekTouchListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheet.SheetStateCallback;
import ui.background.DrawableTarget;
import tasks.DelayedAction;
import app.util2.AlbumArtUtils;
import app.util2.AppHelpers;
import app.util2.ToastUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Bottom sheet that shows the current track, its playback controls and its download state. The
 * listeners it registers with the player and the database are added in onCreateView and removed in
 * onDestroyView, so the two must stay paired.
 */
public class PlayerDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public PlayerBinding binding;
    public BottomSheetBehavior behavior;
    public BottomSheetDialog dialog;
    public MusicData music;
    public final PlaybackListener playbackListener = new PlaybackListener(this, 13);
    public final DownloadStatusListener downloadListener = new DownloadStatusListener(this, 11);

    public final void showConfirmDialog() {
        // The button stays unclickable while the dialog is open so repeated taps cannot stack
        // dialogs. Nothing here re-enables it; that is left to the dismiss listener.
        binding.downloadButton.setClickable(false);
        DialogHelper.showTextDialog(getContext(), getContext().getString(2132017705), new ResultHandler(this, 24)).
                setOnDismissListener(new ClickableResetDismissListener(this, 1));
    }

    /**
     * Does nothing when no track is set. It is called for a missing download record or status -1,
     * so it must not assume a record exists.
     */
    public final void startDownload() {
        if (music != null) {
            // Without a connection the download is not started. The button is re-enabled so the
            // user can try again.
            if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
                ToastUtils.showToastResource(2132018186);
                binding.downloadButton.setClickable(true);
                return;
            }
            DownloadUtils.startDownload(getContext(), music);
            Analytics.logDownload(music, "detail", "play_center");
            // The view is refreshed right after the download is queued, and the interstitial comes
            // last so it does not delay the refresh.
            updateDownloadView();
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdCallback(26));
        }
    }

    /**
     * Maps the stored download status to the controls. No record or status -1 shows the plain
     * download icon, 0 or 1 shows the animated in-progress view, and 2 shows the second icon. Any
     * other status leaves the views as they were.
     */
    public final void updateDownloadView() {
        // The online container and icon are hidden for local tracks and shown for all others.
        if (PlayManager.getInstance().isLocalMusic(this.music)) {
            this.binding.onlineContainer.setVisibility(View.GONE);
            this.binding.onlineIcon.setVisibility(View.GONE);
        } else {
            this.binding.onlineContainer.setVisibility(View.VISIBLE);
            this.binding.onlineIcon.setVisibility(View.VISIBLE);
        }
        try {
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(this.music);
            if (downloadInfo == null) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(2131755067);
                return;
            }
            Log.e("weezer_music", "updateDownloadView  status = " + downloadInfo.status);
            int i = downloadInfo.status;
            if (i == -1) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(2131755067);
            } else if (i == 0 || i == 1) {
                this.binding.downloadingView.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setVisibility(View.GONE);
                // The animation file is loaded again on every refresh while the status is 0 or 1.
                PAGFile load = PAGFile.Load(MainApplication.instance.getApplicationContext().getAssets(), "player_downloading.pag");
                this.binding.downloadingView.setComposition(load);
                this.binding.downloadingView.setRepeatCount(0);
                this.binding.downloadingView.setVisibility(View.VISIBLE);
                this.binding.downloadingView.play();
            } else if (i == 2) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(2131755068);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Refreshes every control from the shared player state and reloads the current track. It is
     * called when the dialog is built and again after a mode change.
     */
    public final void updateUi() {
        if (PlayManager.getInstance().playing) {
            this.binding.playPauseButton.setImageDrawable(getContext().getDrawable(2131755121));
        } else {
            this.binding.playPauseButton.setImageDrawable(getContext().getDrawable(2131755122));
        }
        if (com.bumptech.glide.c_2.m() == 0) {
            this.binding.shuffleButton.setImageResource(2131755076);
        } else {
            this.binding.shuffleButton.setImageResource(2131755077);
        }
        // Only the values 0, 1 and 2 set an icon. Any other value keeps whatever icon the mode
        // button already shows.
        int mode = com.bumptech.glide.c_2.n();
        if (mode == 1) {
            this.binding.modeButton.setImageResource(2131755078);
        }
        if (mode == 2) {
            this.binding.modeButton.setImageResource(2131755066);
        }
        if (mode == 0) {
            this.binding.modeButton.setImageResource(2131755065);
        }
        // The track is always taken again from the player, so this dialog never keeps showing a
        // stale track.
        this.music = PlayManager.getInstance().currentMusic;
        try {
            // A matching local audio record replaces the displayed title with the stored one.
            // Lookup failures are only printed, and the title is left unchanged.
            LocalAudioInfo localAudioInfo = (LocalAudioInfo) DbController.getInstance().localAudioInfoDao.queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(music.getId())).unique();
            if (localAudioInfo != null) {
                music.setTitle(localAudioInfo.name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (music != null) {
            ((AppCompatTextView) binding.toolbar.extra).setText(PlayManager.getInstance().lastSearchKey);
            binding.titleText.setText(music.getTitle());
            if (this.binding != null) {
                // A marquee only scrolls while the TextView has focus or is selected, which is why
                // focus is requested here.
                this.binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                this.binding.titleText.requestFocus();
            }

            updateDownloadView();
            binding.descriptionText.setText(music.getDescription());
            // Previous is enabled while there is a previous track, next while there is a next one.
            if (PlayManager.getInstance().hasPrevious()) {
                binding.previousButton.setEnabled(true);
            } else {
                binding.previousButton.setEnabled(false);
            }
            if (PlayManager.getInstance().hasNext()) {
                binding.nextButton.setEnabled(true);
            } else {
                binding.nextButton.setEnabled(false);
            }

            try {
                // Loads the track's artwork as a blurred image into the dialog's target. Any
                // failure is ignored, so the previous background stays.
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getContext().getApplicationContext())
                        .load(AlbumArtUtils.getArtwork(getContext(), Long.parseLong(music.getId()), music.getAlbumId(), false, false))
                        .timeout(30000)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)));
                requestBuilder.into(new DrawableTarget(this, 2));
            }catch (Exception ignored) {}
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The branches below are matched by view id. Every path returns after handling one id, and
        // an unmatched id does nothing.
        int id = view.getId();
        if (id == 2131362819) {
            ((VerifyActivity) getActivity()).onBackPressed();
            return;
        }
        // This id opens the play queue, and the queue button stays unclickable after the call.
        if (id != 2131363527) {
            // This id opens a track menu, but only when a track is set. Local tracks get the full
            // music menu, whose dismiss listener is attached; other tracks get the item menu.
            if (id != 2131363523) {
                if (id == 2131363529) {
                    // The shuffle icon is set from the value read after the toggle, not from the
                    // value before it.
                    com.bumptech.glide.c_2.C();
                    if (com.bumptech.glide.c_2.m() == 0) {
                        binding.shuffleButton.setImageResource(2131755076);
                        return;
                    } else {
                        binding.shuffleButton.setImageResource(2131755077);
                        return;
                    }
                }
                if (id != 2131363528) {
                    if (id != 2131363525) {
                        if (id == 2131363524) {
                            PlayManager.getInstance().skipToNext();
                            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(25));
                            return;
                        }
                        // After a mode change the whole UI is redrawn and the activity is told
                        // about it.
                        if (id == 2131363522) {
                            com.bumptech.glide.c_2.D();
                            updateUi();
                            ((VerifyActivity) getActivity()).onPlayModeChanged();
                            return;
                        } else {
                            // A tap on the download button acts on the stored status. No record or
                            // status -1 starts a download, 0 or 1 asks for confirmation, and 2
                            // shows a separate dialog.
                            if (id == 2131363518) {
                                DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(this.music);
                                if (downloadInfo == null) {
                                    startDownload();
                                    return;
                                }
                                int i = downloadInfo.status;
                                if (i == -1) {
                                    startDownload();
                                    return;
                                }
                                if (i == 0 || i == 1) {
                                    showConfirmDialog();
                                    return;
                                } else {
                                    if (i == 2) {
                                        binding.downloadButton.setClickable(false);
                                        DialogHelper.showTextDialog(getContext(), getContext().getString(2132018014), new com.moloco.sdk.internal.services.bidtoken.g_2(this, 24)).
                                                setOnDismissListener(new ClickableResetDismissListener(this, 0));
                                        return;
                                    }
                                    return;
                                }
                            }
                            // A tap on the in-progress animation only acts while the status is 0
                            // or 1.
                            if (id == 2131363519) {
                                DownloadInfo downloadInfo2 = DbController.getInstance().getDownloadInfo(this.music);
                                if (downloadInfo2 != null) {
                                    int i2 = downloadInfo2.status;
                                    if (i2 == 0 || i2 == 1) {
                                        showConfirmDialog();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    // The interstitial is shown only when the toggle leaves the player playing.
                    PlayManager.getInstance().togglePlayPause();
                    if (PlayManager.getInstance().playing) {
                        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(24));
                        return;
                    }
                    return;
                }
                PlayManager.getInstance().playPrevious();
                return;
            }
            if (this.music != null) {
                this.binding.menuButton.setClickable(false);
                if (PlayManager.getInstance().isLocalMusic(this.music)) {
                    MusicDialogs.showMusicMenu(getContext(), this.music, null, 0, false, new com.google.android.material.button.f_2(this, 29)).setOnDismissListener(new ClickableResetDismissListener(this, 2));
                    return;
                } else {
                    MusicDialogs.showItemMenu(getContext(), this.music, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(this, 29));
                    return;
                }
            }
            return;
        }
        this.binding.queueButton.setClickable(false);
        MusicDialogs.showPlayQueue(getContext(), this.binding.queueButton, false);
    }

    @Override // BottomSheetDialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        this.dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(2131558884, (ViewGroup) null, false);
        int i = 2131362523;
        // The views for these ids are only checked for presence and are not passed to the binding.
        if (((LinearLayout) AppHelpers.findViewByIdDeep(2131362523, inflate)) != null) {
            i = 2131362616;
            if (((LinearLayout) AppHelpers.findViewByIdDeep(2131362616, inflate)) != null) {
                i = 2131362658;
                FrameLayout frameLayout = (FrameLayout) AppHelpers.findViewByIdDeep(2131362658, inflate);
                if (frameLayout != null) {
                    i = 2131362822;
                    View viewFindViewSafe = AppHelpers.findViewByIdDeep(2131362822, inflate);
                    if (viewFindViewSafe != null) {
                        RemoteConfigHelper remoteConfigHelperBind = RemoteConfigHelper.bind(viewFindViewSafe);
                        i = 2131363142;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363142, inflate);
                        if (appCompatImageView != null) {
                            i = 2131363518;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363518, inflate);
                            if (appCompatImageView2 != null) {
                                i = 2131363519;
                                PAGView pAGView = (PAGView) AppHelpers.findViewByIdDeep(2131363519, inflate);
                                if (pAGView != null) {
                                    i = 2131363522;
                                    ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(2131363522, inflate);
                                    if (imageView != null) {
                                        i = 2131363523;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363523, inflate);
                                        if (appCompatImageView3 != null) {
                                            i = 2131363524;
                                            ImageView imageView2 = (ImageView) AppHelpers.findViewByIdDeep(2131363524, inflate);
                                            if (imageView2 != null) {
                                                i = 2131363525;
                                                ImageView imageView3 = (ImageView) AppHelpers.findViewByIdDeep(2131363525, inflate);
                                                if (imageView3 != null) {
                                                    i = 2131363526;
                                                    TextView textView = (TextView) AppHelpers.findViewByIdDeep(2131363526, inflate);
                                                    if (textView != null) {
                                                        i = 2131363527;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363527, inflate);
                                                        if (appCompatImageView4 != null) {
                                                            i = 2131363528;
                                                            ImageView imageView4 = (ImageView) AppHelpers.findViewByIdDeep(2131363528, inflate);
                                                            if (imageView4 != null) {
                                                                i = 2131363529;
                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363529, inflate);
                                                                if (appCompatImageView5 != null) {
                                                                    i = 2131363531;
                                                                    SeekBar seekBar = (SeekBar) AppHelpers.findViewByIdDeep(2131363531, inflate);
                                                                    if (seekBar != null) {
                                                                        i = 2131363532;
                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363532, inflate);
                                                                        if (appCompatTextView != null) {
                                                                            i = 2131363533;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363533, inflate);
                                                                            if (appCompatTextView2 != null) {
                                                                                i = 2131363534;
                                                                                TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(2131363534, inflate);
                                                                                if (textView2 != null) {
                                                                                    i = 2131363535;
                                                                                    PlayerView playerView = (PlayerView) AppHelpers.findViewByIdDeep(2131363535, inflate);
                                                                                    if (playerView != null) {
                                                                                        i = 2131363654;
                                                                                        if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363654, inflate)) != null) {
                                                                                            i = 2131363788;
                                                                                            if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363788, inflate)) != null) {
                                                                                                // The binding must exist before updateUi and the
                                                                                                // listener setup below, since both read from it.
                                                                                                this.binding = new PlayerBinding((ConstraintLayout) inflate, frameLayout, remoteConfigHelperBind, appCompatImageView, appCompatImageView2, pAGView, imageView, appCompatImageView3, imageView2, imageView3, textView, appCompatImageView4, imageView4, appCompatImageView5, seekBar, appCompatTextView, appCompatTextView2, textView2, playerView);
                                                                                                this.dialog.setContentView(inflate);
                                                                                                View view = (FrameLayout) this.dialog.findViewById(2131362637);
                                                                                                // A height of -1 is MATCH_PARENT, so the sheet
                                                                                                // container fills the dialog.
                                                                                                view.getLayoutParams().height = -1;
                                                                                                this.behavior = BottomSheetBehavior.from(view);
                                                                                                this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                                                this.behavior.setSkipCollapsed(true);
                                                                                                this.behavior.addBottomSheetCallback(new SheetStateCallback(this, 2));
                                                                                                ((AppCompatImageView) this.binding.toolbar.source).setImageResource(2131755072);
                                                                                                // The PlayerView is attached to the shared player
                                                                                                // before the first UI refresh.
                                                                                                this.binding.playerView.setPlayer(PlayManager.getInstance().getPlayer());
                                                                                                updateUi();
                                                                                                ((AppCompatImageView) this.binding.toolbar.source).setOnClickListener(this);
                                                                                                this.binding.queueButton.setOnClickListener(this);
                                                                                                this.binding.playPauseButton.setOnClickListener(this);
                                                                                                this.binding.menuButton.setOnClickListener(this);
                                                                                                this.binding.modeButton.setOnClickListener(this);
                                                                                                this.binding.nextButton.setOnClickListener(this);
                                                                                                this.binding.previousButton.setOnClickListener(this);
                                                                                                this.binding.shuffleButton.setOnClickListener(this);
                                                                                                this.binding.downloadButton.setOnClickListener(this);
                                                                                                this.binding.downloadingView.setOnClickListener(this);
                                                                                                this.binding.seekBar.setOnTouchListener(new SeekTouchListener(3));
                                                                                                this.binding.seekBar.setOnSeekBarChangeListener(new ProgressChangeListener());
                                                                                                return this.dialog;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PlayManager.getInstance().addListener(this.playbackListener);
        DbController.getInstance().addMusicChangeListener(this.downloadListener);
        this.binding.root.postDelayed(new DelayedAction(this, 4), 500L);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Listeners and the player view are released here so the player and the database stop
        // calling back into this dialog after its view is gone. The mini player is shown again as the sheet closes.
        super.onDestroyView();
        PlayManager.getInstance().removeListener(this.playbackListener);
        DbController.getInstance().removeMusicChangeListener(this.downloadListener);
        if (this.binding != null) {
            this.binding.playerView.setPlayer(null);
        }
        ((VerifyActivity) getActivity()).setMiniPlayerVisible(true);
    }
}

/*
 * Full-height bottom sheet player. onCreateDialog inflates the layout, checks that each required
 * view exists, builds the PlayerBinding, expands the sheet, attaches the shared player and
 * registers this class as the click listener for the controls. updateUi redraws play state,
 * shuffle and repeat icons, title, navigation buttons, download state and a blurred artwork
 * background from PlayManager's current track, and stores that track in music. onClick routes each
 * control to PlayManager, the download helpers or the menu dialogs. Listeners registered in
 * onCreateView are removed in onDestroyView, and the binding must exist before onCreateView runs.
 */
package app.ui2;

import music.tzh.zzyy.weezer.R;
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

public class PlayerDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateDialog; onCreateView, updateUi and every click handler read it, so they
     * depend on onCreateDialog having run first.
     */
    public PlayerBinding binding;
    public BottomSheetBehavior behavior;
    public BottomSheetDialog dialog;
    /**
     * Replaced with PlayManager's current track on each updateUi call; download, cancel and menu
     * actions act on whatever value updateUi last stored here.
     */
    public MusicData music;
    /**
     * Kept as a field so that onDestroyView removes the same instance that onCreateView added to
     * PlayManager.
     */
    public final PlaybackListener playbackListener = new PlaybackListener(this, 13);
    /**
     * Added to DbController in onCreateView and removed in onDestroyView using this same instance.
     */
    public final DownloadStatusListener downloadListener = new DownloadStatusListener(this, 11);

    /**
     * The download button is disabled before the cancel prompt appears. The answer goes to a
     * ResultHandler bound to this dialog, and the dismissal goes to a
     * ClickableResetDismissListener of kind 1.
     */
    public final void showConfirmDialog() {
        binding.downloadButton.setClickable(false);
        DialogHelper.showTextDialog(getContext(), getContext().getString(R.string.pb_confirm_cancel_download), new ResultHandler(this, 24)).
                setOnDismissListener(new ClickableResetDismissListener(this, 1));
    }

    public final void startDownload() {
        // Does nothing when no track is set. Without a network connection it shows a toast, makes
        // the download button clickable again and returns before any download starts.
        if (music != null) {
            if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
                ToastUtils.showToastResource(R.string.home_toast_saved);
                binding.downloadButton.setClickable(true);
                return;
            }
            // Right after the download starts, the view is redrawn from the database record, and
            // then an interstitial is requested under the download placement.
            DownloadUtils.startDownload(getContext(), music);
            Analytics.logDownload(music, "detail", "play_center");
            updateDownloadView();
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdCallback(26));
        }
    }

    public final void updateDownloadView() {
        // Local tracks hide the online container and icon; any other track shows both.
        if (PlayManager.getInstance().isLocalMusic(this.music)) {
            this.binding.onlineContainer.setVisibility(View.GONE);
            this.binding.onlineIcon.setVisibility(View.GONE);
        } else {
            this.binding.onlineContainer.setVisibility(View.VISIBLE);
            this.binding.onlineIcon.setVisibility(View.VISIBLE);
        }
        try {
            // The database record decides which control shows. With no record or status -1, the
            // download icon shows. Status 0 or 1 hides the button and plays the downloading
            // animation. Status 2 shows the downloaded icon. Any other status leaves both views as
            // they were, and an exception from the lookup or animation load is logged with the
            // views kept in their last state.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(this.music);
            if (downloadInfo == null) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(R.mipmap.pb_ic_download);
                return;
            }
            Log.e("weezer_music", "updateDownloadView  status = " + downloadInfo.status);
            int i = downloadInfo.status;
            if (i == -1) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(R.mipmap.pb_ic_download);
            } else if (i == 0 || i == 1) {
                this.binding.downloadingView.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setVisibility(View.GONE);
                PAGFile load = PAGFile.Load(MainApplication.instance.getApplicationContext().getAssets(), "player_downloading.pag");
                this.binding.downloadingView.setComposition(load);
                // A repeat count of 0 makes the PAG animation loop until it is stopped or hidden.
                this.binding.downloadingView.setRepeatCount(0);
                this.binding.downloadingView.setVisibility(View.VISIBLE);
                this.binding.downloadingView.play();
            } else if (i == 2) {
                this.binding.downloadingView.setVisibility(View.GONE);
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.downloadButton.setImageResource(R.mipmap.pb_ic_downloaded);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    public final void updateUi() {
        // The icon shows the opposite action: pause while playing, play otherwise.
        if (PlayManager.getInstance().playing) {
            this.binding.playPauseButton.setImageDrawable(getContext().getDrawable(R.mipmap.pb_ic_player_pause));
        } else {
            this.binding.playPauseButton.setImageDrawable(getContext().getDrawable(R.mipmap.pb_ic_player_play));
        }
        // Shuffle mode 0 draws the order icon; any other value draws the random icon.
        if (com.bumptech.glide.c_2.shuffleMode() == 0) {
            this.binding.shuffleButton.setImageResource(R.mipmap.pb_ic_order_mode);
        } else {
            this.binding.shuffleButton.setImageResource(R.mipmap.pb_ic_random_mode);
        }
        // Repeat modes 1, 2 and 0 map to the loop-one, loop-all and loop-order icons; any other
        // value leaves the current icon unchanged.
        int mode = com.bumptech.glide.c_2.repeatMode();
        if (mode == 1) {
            this.binding.modeButton.setImageResource(R.mipmap.pb_ic_loop_one);
        }
        if (mode == 2) {
            this.binding.modeButton.setImageResource(R.mipmap.pb_ic_loop_all);
        }
        if (mode == 0) {
            this.binding.modeButton.setImageResource(R.mipmap.pb_ic_loop_order);
        }
        // If a LocalAudioInfo row has the same id as the current track, its name overwrites the
        // track's title. When no track is set, the id lookup throws inside the try, the exception
        // is printed, and the null check below skips the rest of the refresh.
        this.music = PlayManager.getInstance().currentMusic;
        try {
            LocalAudioInfo localAudioInfo = DbController.getInstance().localAudioInfoDao.queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(music.getId())).unique();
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
                // Marquee scrolling only runs while the text view has focus, which is why focus is
                // requested right after the ellipsize mode is set.
                this.binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                this.binding.titleText.requestFocus();
            }

            // The download state is refreshed on every updateUi call, so it follows track changes
            // as well as download progress.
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
                // Artwork for the track's numeric id and album id is loaded through Glide from the
                // application context, with a 30 second timeout and BlurTransformation(25)
                // applied. The result is delivered to a DrawableTarget bound to this dialog. A
                // non-numeric id makes Long.parseLong throw, and that exception is swallowed, so
                // no background is loaded.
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
        // Controls are matched by id through a chain of negative checks. Back, shuffle, next,
        // repeat and both download ids are handled inline. Play/pause and previous fall through to
        // the code after the inner blocks. More falls to the menu block and playlist falls to the
        // queue call at the end. Any other id returns without action.
        int id = view.getId();
        if (id == R.id.header_back) {
            ((VerifyActivity) getActivity()).onBackPressed();
            return;
        }
        if (id != R.id.player_playlist) {
            if (id != R.id.player_more) {
                if (id == R.id.player_rand_mode) {
                    // Shuffle is toggled first, and the icon is then drawn from the new mode, not
                    // the old one.
                    com.bumptech.glide.c_2.toggleShuffle();
                    if (com.bumptech.glide.c_2.shuffleMode() == 0) {
                        binding.shuffleButton.setImageResource(R.mipmap.pb_ic_order_mode);
                        return;
                    } else {
                        binding.shuffleButton.setImageResource(R.mipmap.pb_ic_random_mode);
                        return;
                    }
                }
                if (id != R.id.player_prev) {
                    if (id != R.id.player_play_pause) {
                        if (id == R.id.player_next) {
                            PlayManager.getInstance().skipToNext();
                            // After skipping, an interstitial is requested under the play
                            // placement.
                            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(25));
                            return;
                        }
                        if (id == R.id.player_loop_mode) {
                            // Repeat mode advances one step. updateUi then redraws every control,
                            // including the repeat icon, and the activity is told that the play
                            // mode changed.
                            com.bumptech.glide.c_2.stepRepeatMode();
                            updateUi();
                            ((VerifyActivity) getActivity()).onPlayModeChanged();
                            return;
                        } else {
                            if (id == R.id.player_download) {
                                // With no record or status -1, a download starts. Status 0 or 1
                                // asks to cancel. Status 2 disables the button and asks to confirm
                                // deletion, using a separate result handler and a dismiss listener
                                // of kind 0. Any other status does nothing.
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
                                        DialogHelper.showTextDialog(getContext(), getContext().getString(R.string.pb_confirm_delete), new com.moloco.sdk.internal.services.bidtoken.g_2(this, 24)).
                                                setOnDismissListener(new ClickableResetDismissListener(this, 0));
                                        return;
                                    }
                                    return;
                                }
                            }
                            if (id == R.id.player_downloading) {
                                // The downloading animation only reacts while the record's status
                                // is 0 or 1, and then offers cancellation; otherwise, or with no
                                // record, the click is ignored.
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
                    // The ad is requested only when the toggle leaves playback running, so a pause
                    // never triggers one.
                    PlayManager.getInstance().togglePlayPause();
                    if (PlayManager.getInstance().playing) {
                        AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(24));
                        return;
                    }
                    return;
                }
                // Previous goes straight to PlayManager and does not request an ad, unlike next
                // and play.
                PlayManager.getInstance().playPrevious();
                return;
            }
            // The menu needs a track. Local tracks get the music menu and others get the item
            // menu. The menu button is disabled before either one opens, and both menus get a
            // dismiss listener of kind 2.
            if (this.music != null) {
                this.binding.menuButton.setClickable(false);
                if (PlayManager.getInstance().isLocalMusic(this.music)) {
                    MusicDialogs.showMusicMenu(getContext(), this.music, null, 0, false, new com.google.android.material.button.f_2(this, 29)).setOnDismissListener(new ClickableResetDismissListener(this, 2));
                    return;
                } else {
                    MusicDialogs.showItemMenu(getContext(), this.music, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(this, 29)).setOnDismissListener(new ClickableResetDismissListener(this, 2));
                    return;
                }
            }
            return;
        }
        // The queue button is disabled and then passed to showPlayQueue along with the context.
        this.binding.queueButton.setClickable(false);
        MusicDialogs.showPlayQueue(getContext(), this.binding.queueButton, false);
    }

    @Override // BottomSheetDialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // The layout is inflated here, not in onCreateView, so the binding exists before the view
        // lifecycle starts. Each required view is looked up in turn, and i always holds the id
        // being checked, so the exception below names the first view that is missing.
        this.dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_verify_player, (ViewGroup) null, false);
        int i = R.id.artist_header_layout;
        // The artist header, content, time and title layouts are only checked for presence and are
        // not passed to the binding.
        if (((LinearLayout) AppHelpers.findViewByIdDeep(R.id.artist_header_layout, inflate)) != null) {
            i = R.id.ps_content;
            if (((LinearLayout) AppHelpers.findViewByIdDeep(R.id.ps_content, inflate)) != null) {
                i = R.id.download_layout;
                FrameLayout frameLayout = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.download_layout, inflate);
                if (frameLayout != null) {
                    i = R.id.header_layout;
                    View viewFindViewSafe = AppHelpers.findViewByIdDeep(R.id.header_layout, inflate);
                    if (viewFindViewSafe != null) {
                        // The header layout is wrapped by RemoteConfigHelper.bind before it is
                        // passed to the binding.
                        RemoteConfigHelper remoteConfigHelperBind = RemoteConfigHelper.bind(viewFindViewSafe);
                        i = R.id.player_online_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_online_icon, inflate);
                        if (appCompatImageView != null) {
                            i = R.id.player_download;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_download, inflate);
                            if (appCompatImageView2 != null) {
                                i = R.id.player_downloading;
                                PAGView pAGView = (PAGView) AppHelpers.findViewByIdDeep(R.id.player_downloading, inflate);
                                if (pAGView != null) {
                                    i = R.id.player_loop_mode;
                                    ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_loop_mode, inflate);
                                    if (imageView != null) {
                                        i = R.id.player_more;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_more, inflate);
                                        if (appCompatImageView3 != null) {
                                            i = R.id.player_next;
                                            ImageView imageView2 = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_next, inflate);
                                            if (imageView2 != null) {
                                                i = R.id.player_play_pause;
                                                ImageView imageView3 = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_play_pause, inflate);
                                                if (imageView3 != null) {
                                                    i = R.id.player_position;
                                                    TextView textView = (TextView) AppHelpers.findViewByIdDeep(R.id.player_position, inflate);
                                                    if (textView != null) {
                                                        i = R.id.player_playlist;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_playlist, inflate);
                                                        if (appCompatImageView4 != null) {
                                                            i = R.id.player_prev;
                                                            ImageView imageView4 = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_prev, inflate);
                                                            if (imageView4 != null) {
                                                                i = R.id.player_rand_mode;
                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_rand_mode, inflate);
                                                                if (appCompatImageView5 != null) {
                                                                    i = R.id.player_seekbar;
                                                                    SeekBar seekBar = (SeekBar) AppHelpers.findViewByIdDeep(R.id.player_seekbar, inflate);
                                                                    if (seekBar != null) {
                                                                        i = R.id.player_description;
                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.player_description, inflate);
                                                                        if (appCompatTextView != null) {
                                                                            i = R.id.player_title;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.player_title, inflate);
                                                                            if (appCompatTextView2 != null) {
                                                                                i = R.id.player_duration;
                                                                                TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(R.id.player_duration, inflate);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.player_view;
                                                                                    PlayerView playerView = (PlayerView) AppHelpers.findViewByIdDeep(R.id.player_view, inflate);
                                                                                    if (playerView != null) {
                                                                                        i = R.id.ps_time_layout;
                                                                                        if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.ps_time_layout, inflate)) != null) {
                                                                                            i = R.id.title_layout;
                                                                                            if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, inflate)) != null) {
                                                                                                // The arguments follow the binding constructor's
                                                                                                // parameter order, so reordering them would attach
                                                                                                // views to the wrong fields.
                                                                                                this.binding = new PlayerBinding((ConstraintLayout) inflate, frameLayout, remoteConfigHelperBind, appCompatImageView, appCompatImageView2, pAGView, imageView, appCompatImageView3, imageView2, imageView3, textView, appCompatImageView4, imageView4, appCompatImageView5, seekBar, appCompatTextView, appCompatTextView2, textView2, playerView);
                                                                                                this.dialog.setContentView(inflate);
                                                                                                // The sheet container is forced to match its
                                                                                                // parent's height (-1 is MATCH_PARENT) and expanded
                                                                                                // at once, and skipCollapsed makes a downward drag
                                                                                                // pass over the collapsed state.
                                                                                                View view = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
                                                                                                view.getLayoutParams().height = -1;
                                                                                                this.behavior = BottomSheetBehavior.from(view);
                                                                                                this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                                                this.behavior.setSkipCollapsed(true);
                                                                                                // A SheetStateCallback of kind 2 bound to this
                                                                                                // dialog receives the sheet's state changes.
                                                                                                this.behavior.addBottomSheetCallback(new SheetStateCallback(this, 2));
                                                                                                ((AppCompatImageView) this.binding.toolbar.source).setImageResource(R.mipmap.pb_ic_back_down);
                                                                                                // The shared player from PlayManager is attached
                                                                                                // before the first updateUi and detached again in
                                                                                                // onDestroyView.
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
                                                                                                // The seek bar gets a SeekTouchListener of kind 3
                                                                                                // for touches and a ProgressChangeListener for
                                                                                                // progress changes.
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
        // Example: if every lookup up to player_seekbar succeeds and that one returns null, i
        // equals R.id.player_seekbar and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // In DialogFragment, onCreateDialog runs before onCreateView, which is why the binding is
        // already set here.
        PlayManager.getInstance().addListener(this.playbackListener);
        DbController.getInstance().addMusicChangeListener(this.downloadListener);
        // A DelayedAction bound to this dialog is posted on the root view to run after 500 ms.
        this.binding.root.postDelayed(new DelayedAction(this, 4), 500L);
        // The content view was already set on the dialog, so the superclass's result is returned
        // unchanged.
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

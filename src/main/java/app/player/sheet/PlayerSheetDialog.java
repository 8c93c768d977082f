/*
 * Shows the full-screen player as a bottom sheet dialog. onCreateDialog inflates
 * dialog_player_sheet, checks that each required view exists, builds binding, expands the sheet
 * and fills it through bindPlayerState. onCreateView then registers playback and download
 * listeners and loads a native ad, and onDestroyView removes those listeners and detaches the
 * player. The field music holds the track read from PlayManager at the last bindPlayerState, and
 * the update methods redraw the like icon, the download icon or animation, and the download guide
 * from DbController and preferences. onClick routes taps by view id to PlayManager, DbController,
 * dialogs, analytics and interstitial ads, and binding must be built by onCreateDialog before any
 * of this runs.
 */
package app.player.sheet;

import music.tzh.zzyy.weezer.R;
import app.music.player.DialogHelper;
import app.music.player.PlayManager;
import app.music.player.PurchaseManager;
import app.music.player.PlaybackListener;
import app.music.player.MusicDialogs;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.music.binding.VideoAdBinding;
import app.ads2.RemoteConfigHelper;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.task.DownloadUtils;
import app.ads.AdEvent;
import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.PriorityAdLoader;
import app.tasks.TaskDispatcher;
import app.util2.AlbumArtUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.AppHelpers;
import network.NetworkUtils;
import listeners.DownloadStatusListener;
import analytics.Analytics;

/**
 * Every view lookup happens once in onCreateDialog. After that, the other methods reach views only
 * through binding, so they assume onCreateDialog has already run.
 */
public class PlayerSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Behavior of Material's design_bottom_sheet container, set in onCreateDialog. It starts
     * expanded and skips the collapsed state.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * The dialog returned by onCreateDialog; the content view is the inflated root, not a view
     * from onCreateView.
     */
    public BottomSheetDialog dialog;
    /**
     * Built at the end of onCreateDialog only when every required view was found; otherwise that
     * method throws and this stays null.
     */
    public VideoAdBinding binding;
    /**
     * Reassigned only in bindPlayerState, from PlayManager's currentMusic. The prev and next
     * branches of onClick log this field without rereading it, so it still holds whatever track
     * was bound last.
     */
    public MusicData music;
    /**
     * Registered with PlayManager in onCreateView and removed in onDestroyView; the field is final
     * so both calls pass the same instance.
     */
    public final PlaybackListener playerListener = new PlaybackListener(this, 3);
    /**
     * Registered with DbController as a music change listener in onCreateView and removed in
     * onDestroyView, using this same instance.
     */
    public final DownloadStatusListener downloadListener = new DownloadStatusListener(this, 2);

    /**
     * Asks the user to confirm cancelling an in-progress download. It is reached from onClick when
     * the stored status is 0 or 1, from either the download button or the downloading animation.
     */
    public final void cancelDownloadDialog() {
        // The button is made unclickable before the dialog opens, so a quick second tap cannot
        // open a second confirmation while the first is showing.
        binding.fullscreenButton.setClickable(false);
        // The dismiss listener is attached to the returned dialog, so it runs however the dialog
        // closes, whether confirmed or cancelled.
        DialogHelper.showTextDialog(getContext(), getContext().getString(R.string.pb_confirm_cancel_download), new com.google.android.material.button.f_2(this, 5))
                .setOnDismissListener(new ClickableResetListener(this, 1));
    }

    /**
     * Starts a download of the bound track and then redraws the download area. It is called from
     * the download button when there is no stored record or its status is -1, and from the guide's
     * download button.
     */
    public final void startDownload() {
        // With no bound track there is nothing to download, so it returns before any toast,
        // logging or ad.
        if (music == null) return;
        // Uses the application context from MainApplication, so the check does not depend on this
        // fragment still being attached.
        if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
            ToastUtils.showToastResource(R.string.home_toast_saved);
            // The offline path makes the download button clickable again, so a tap made while
            // offline does not leave it stuck unclickable.
            binding.fullscreenButton.setClickable(true);
            return;
        }
        DownloadUtils.startDownload(getContext(), music);
        // Logged after the download call and tagged with the same "detail" and "play_center"
        // labels that onClick uses for play events.
        Analytics.logDownload(music, "detail", "play_center");
        // Reads the record from DbController again, so the icon or animation shown matches the
        // status stored after the start call.
        updateDownloadView();
        // The interstitial is requested only after a download actually starts; the offline and
        // null-track paths return before reaching it.
        AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(5));
    }

    /**
     * Decides whether the download guide shows: divider, closeButton and container are shown or
     * hidden together. It is hidden when the guide was already shown once, the track is local
     * audio, the thumbnail is a local path starting with "/", or the track is already downloaded.
     * Example: on a first open with a remote, undownloaded track, all four tests are false, so the
     * guide shows and the flag is stored. On the next call the flag is true, so it hides. The
     * guide buttons in onClick rely on this to close it.
     */
    public final void updateGuideVisibility() {
        // A null music hides the guide, because the whole condition needs a bound track.
        if (music != null && (PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getBoolean("sp_download_guide", false)
                || music.getType() == MusicData.MsicDataType.local_audio
                || (!StringUtils.isNullOrEmpty(music.getThumbnail()) && music.getThumbnail().startsWith("/"))
                || DownloadUtils.isDownloadedFile(music))) {
            binding.divider.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            //guide_download_expose 埋点
            Analytics.logEvent("guide_download_expose");
            // commit() writes synchronously, so the flag is already stored when the guide buttons
            // call this method again right after a tap. Each showing also logs the expose event
            // once.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putBoolean("sp_download_guide", true).commit();
        }

        // Runs after the branch above and overrides it: in a blocked country the guide stays
        // hidden whatever the preference says, and adFrame is hidden as well.
        if (DownloadUtils.isDownloadBlockedInCountry()) {
            binding.adFrame.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the download control from the stored DownloadInfo for music. A missing record or
     * status -1 shows the download icon; status 0 or 1 hides the icon and loops the downloading
     * animation; status 2 shows the downloaded icon. Any other status leaves both views as they
     * were.
     */
    public final void updateDownloadView() {
        // adFrame is hidden for local tracks and in blocked countries, matching the block check in
        // updateGuideVisibility and bindPlayerState.
        if (PlayManager.getInstance().isLocalMusic(music) || DownloadUtils.isDownloadBlockedInCountry()) {
            binding.adFrame.setVisibility(View.GONE);
        } else {
            binding.adFrame.setVisibility(View.VISIBLE);
        }
        // Any exception from the database lookup, asset loading or the views is caught and logged,
        // so a failure leaves the previous icon state on screen instead of crashing the sheet.
        try {
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(music);
            if (downloadInfo == null) {
                binding.animationView.setVisibility(View.GONE);
                binding.fullscreenButton.setVisibility(View.VISIBLE);
                binding.fullscreenButton.setImageResource(R.mipmap.pb_ic_download);
            } else {
                Log.e("weezer_music", "updateDownloadView  status = " + downloadInfo.status);
                final int status = downloadInfo.status;
                // -1 is drawn the same as having no record, so the user can start the download
                // again.
                if (status == -1) {
                    binding.animationView.setVisibility(View.GONE);
                    binding.fullscreenButton.setVisibility(View.VISIBLE);
                    binding.fullscreenButton.setImageResource(R.mipmap.pb_ic_download);
                } else if (status == 0 || status == 1) {
                    // download in progress
                    binding.animationView.setVisibility(View.VISIBLE);
                    binding.fullscreenButton.setVisibility(View.GONE);
                    PAGView pagView = binding.animationView;
                    // The animation file is loaded from assets again on every refresh while a
                    // download is in progress, then replaces the view's current composition.
                    PAGFile pagFile = PAGFile.Load(MainApplication.instance.getApplicationContext().getAssets(), "player_downloading.pag");
                    pagView.setComposition(pagFile);
                    // In libpag a repeat count of 0 loops without end, so the animation keeps
                    // running until a later refresh hides the view.
                    pagView.setRepeatCount(0);
                    pagView.setVisibility(View.VISIBLE);
                    pagView.play();
                } else if (status == 2) {
                    // download finished
                    binding.animationView.setVisibility(View.GONE);
                    binding.fullscreenButton.setVisibility(View.VISIBLE);
                    binding.fullscreenButton.setImageResource(R.mipmap.pb_ic_downloaded);
                }
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * The database is the source of truth: the like flag on music is overwritten from
     * DbController's record before the icon is chosen. A locally set flag that was never saved is
     * therefore reset here.
     */
    public final void updateCollectView() {
        // Returns before any view is touched, leaving the like icon unchanged when no track is
        // bound.
        if (music == null) return;
        if (DbController.getInstance().getMyLikeInfo(music) != null) {
            music.setCollect(true);
        } else {
            music.setCollect(false);
        }
        if (music.isCollect()) {
            binding.replayButton.setImageResource(R.mipmap.pb_ic_liked);
        } else {
            binding.replayButton.setImageResource(R.mipmap.pb_ic_unliked);
        }
    }

    /**
     * Reloads the whole sheet from PlayManager's current state: the bound track, the play or pause
     * icon, shuffle and repeat icons, the like, download and guide areas, the texts, the prev and
     * next enabled states, and the blurred background. It is called once from onCreateDialog and
     * again after the repeat mode changes in onClick.
     */
    public final void bindPlayerState() {
        // This is the only place music is assigned. currentMusic may be null, and then only the
        // mode icons and the country block below are applied.
        music = PlayManager.getInstance().currentMusic;
        if (PlayManager.getInstance().playing) {
            // The icon shows the action a tap will do: pause while playing, play otherwise.
            binding.avatar.setImageDrawable(getContext().getDrawable(R.mipmap.pb_ic_player_pause));
        } else {
            binding.avatar.setImageDrawable(getContext().getDrawable(R.mipmap.pb_ic_player_play));
        }
        // The same check is repeated in onClick after c_2.toggleShuffle(); the two icon choices must stay in
        // sync.
        if (com.bumptech.glide.c_2.shuffleMode() == 0) {
            binding.pauseButton.setImageResource(R.mipmap.pb_ic_order_mode);
        } else {
            binding.pauseButton.setImageResource(R.mipmap.pb_ic_random_mode);
        }
        // Read once so the three checks below compare the same value. 1, 2 and 0 each pick their
        // own icon, and any other value leaves the previous loop icon in place.
        final int loop = com.bumptech.glide.c_2.repeatMode();
        if (loop == 1) {
            binding.thumbnail.setImageResource(R.mipmap.pb_ic_loop_one);
        }
        if (loop == 2) {
            binding.thumbnail.setImageResource(R.mipmap.pb_ic_loop_all);
        }
        if (loop == 0) {
            binding.thumbnail.setImageResource(R.mipmap.pb_ic_loop_order);
        }
        // Same blocking as at the end of updateGuideVisibility. It is applied here as well because
        // that method only runs when a track is bound.
        if (DownloadUtils.isDownloadBlockedInCountry()) {
            binding.adFrame.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        }
        if (music != null) {
            // Like state is read before the download and guide views; the three updates are
            // independent of each other, and all of them need music to be non-null.
            updateCollectView();
            updateDownloadView();
            updateGuideVisibility();
            ((AppCompatTextView) binding.controls.extra).setText(PlayManager.getInstance().lastSearchKey);
            binding.currentTimeText.setText(music.getTitle());
            if (binding != null) {
                // A marquee only scrolls while its TextView is focused or selected, which is why
                // focus is requested right after setting the ellipsize mode.
                binding.currentTimeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.currentTimeText.requestFocus();
            }
            binding.durationText.setText(music.getDescription());

            // 上一曲
            if (PlayManager.getInstance().hasPrevious()) {
                binding.rewindIcon.setEnabled(true);
            } else {
                binding.rewindIcon.setEnabled(false);
            }
            // 下一曲
            if (PlayManager.getInstance().hasNext()) {
                binding.progressIcon.setEnabled(true);
            } else {
                binding.progressIcon.setEnabled(false);
            }
            // Local audio gets its artwork from AlbumArtUtils by numeric id and album id.
            // Long.parseLong throws NumberFormatException if the id is not a decimal number, and
            // nothing here catches that.
            if (music.getType() == MusicData.MsicDataType.local_audio) {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext())
                        .load(AlbumArtUtils.getArtwork(getContext(), Long.parseLong(music.getId()), music.getAlbumId(), false, false))
                        .timeout(30000);
                // Both branches use the same blur radius of 10 and a 30000 ms timeout, so local
                // and remote backgrounds look alike. The int passed to BackgroundImageTarget is
                // the only thing that tells the two branches apart.
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                requestBuilder.into(new BackgroundImageTarget(this, 0));
            } else {
                // The remote branch loads through the application context, so Glide ties this
                // request to the application's lifecycle instead of the hosting activity.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext().getApplicationContext())
                        .load(music.getThumbnail())
                        .timeout(30000);
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                requestBuilder.into(new BackgroundImageTarget(this, 1));
            }
        }
    }

    /**
     * Routes a tap by view id. Every control that sets this fragment as its listener in
     * onCreateDialog lands here, and an unmatched id does nothing.
     */
    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.header_back) {
            // The host activity is cast to MainActivity without a type check, so this sheet must
            // only be shown from MainActivity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
            //play_low_and 埋点
            Analytics.logEvent("play_low_and");
        } else if (id == R.id.player_playlist) {
            // The playlist button is made unclickable and handed to showPlayQueue, so a second tap
            // cannot stack another queue sheet on top.
            binding.forwardButton.setClickable(false);
            MusicDialogs.showPlayQueue(getContext(), binding.forwardButton, true);
            //play_list_and 埋点
            Analytics.logEvent("play_list_and");
        } else if (id == R.id.player_more) {
            // With no bound track the more-button tap is ignored completely, including its
            // analytics event.
            if (music != null) {
                binding.shareButton.setClickable(false);
                // Local tracks open the detail sheet in its local-music mode; every other type is
                // treated as non-local.
                final boolean fromLocalMusic = (music.getType() == MusicData.MsicDataType.local_audio);
                MusicDialogs.showSongDetail(getContext(), music, null, 0, fromLocalMusic, false, "play_center")
                        .setOnDismissListener(new ClickableResetListener(this, 2));
                //play_more_and 埋点
                Analytics.logEvent("play_more_and");
            }
        } else if (id == R.id.player_rand_mode) {
            // c_2.toggleShuffle() runs before shuffleMode() is read, so the icon and the logged value both reflect the
            // state after the call.
            com.bumptech.glide.c_2.toggleShuffle();
            if (com.bumptech.glide.c_2.shuffleMode() == 0) {
                binding.pauseButton.setImageResource(R.mipmap.pb_ic_order_mode);
            } else {
                binding.pauseButton.setImageResource(R.mipmap.pb_ic_random_mode);
            }
            //play_mode_and 埋点
            Analytics.logEventValue("play_mode_and", String.valueOf(com.bumptech.glide.c_2.shuffleMode()));
        } else if (id == R.id.player_prev) {
            // The play event logs music as bound before the skip, because nothing in this branch
            // reassigns the field.
            PlayManager.getInstance().playPrevious();
            if (music != null) {
                Analytics.logPlay(music, "detail", "play_center");
            }
            //play_up_and 埋点
            Analytics.logEvent("play_up_and");
        } else if (id == R.id.player_play_pause) {
            // playing is read after the toggle. Example: paused, then tapped, so playing is true,
            // and the play is logged and the interstitial requested; pausing logs only the button
            // event.
            PlayManager.getInstance().togglePlayPause();
            if (PlayManager.getInstance().playing) {
                if (music != null) {
                    Analytics.logPlay(music, "detail", "play_center");
                }
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdEvent(6));
            }
            //play_play_and 埋点
            Analytics.logEvent("play_play_and");
        } else if (id == R.id.player_next) {
            // Unlike prev, the next branch requests an interstitial on every tap, whether or not
            // playback is running.
            PlayManager.getInstance().skipToNext();
            if (music != null) {
                Analytics.logPlay(music, "detail", "play_center");
            }
            // play_next_and 埋点
            Analytics.logEvent("play_next_and");
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdEvent(7));
        } else if (id == R.id.player_loop_mode) {
            // c_2.stepRepeatMode() runs before bindPlayerState, so the loop icon, the player bar and the logged
            // value all use the state after the call. bindPlayerState also re-reads the track and
            // reloads the background artwork.
            com.bumptech.glide.c_2.stepRepeatMode();
            // bindPlayerState redraws the loop icon from the new mode, then refreshPlayerBar
            // updates the bar in MainActivity. This casts getActivity() without a null check,
            // unlike the back branch.
            bindPlayerState();
            ((MainActivity) getActivity()).refreshPlayerBar();
            //play_loop_and 埋点
            Analytics.logEventValue("play_loop_and", String.valueOf(com.bumptech.glide.c_2.repeatMode()));
        } else if (id == R.id.player_like) {
            if (music != null) {
                // The branch follows music's in-memory flag, which updateCollectView keeps in step
                // with the database each time it runs.
                if (music.isCollect()) {
                    DbController.getInstance().removeMyLike(music);
                    music.setCollect(false);
                    // Removing a like redraws the icon at once through updateCollectView, and that
                    // rereads the database after the removal.
                    updateCollectView();
                    ToastUtils.showLongToast(getString(R.string.pb_removed_from_like));
                } else {
                    // Adding a like plays like.pag once, because the repeat count is 1. The icon
                    // is not changed in this branch; overlayAnimation has the PagAnimationListener
                    // added in onCreateDialog.
                    DbController.getInstance().saveMyLike(music);
                    music.setCollect(true);
                    PAGView pagView = binding.overlayAnimation;
                    PAGFile pagFile = PAGFile.Load(MainApplication.instance.getApplicationContext().getAssets(), "like.pag");
                    pagView.setComposition(pagFile);
                    pagView.setRepeatCount(1);
                    pagView.setVisibility(View.VISIBLE);
                    pagView.play();
                }
            }
        } else if (id == R.id.player_title_more) {
            // Disabled before showPlaylistSheet, and its dismiss listener is attached to the
            // dialog the call returns, the same pattern as the other dialog buttons.
            binding.muteButton.setClickable(false);
            MusicDialogs.showPlaylistSheet(getContext(), music).setOnDismissListener(new ClickableResetListener(this, 3));
        } else if (id == R.id.player_download) {
            // The same status mapping as updateDownloadView: no record or -1 starts a download, 0
            // or 1 asks to cancel, 2 asks to delete. Any other status does nothing on tap.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(music);
            if (downloadInfo == null) {
                startDownload();
            } else {
                final int status = downloadInfo.status;
                if (status == -1) {
                    startDownload();
                } else if (status == 0 || status == 1) {
                    cancelDownloadDialog();
                } else if (status == 2) {
                    // Made unclickable for as long as the delete confirmation is open; the
                    // ResultHandler receives the dialog result.
                    binding.fullscreenButton.setClickable(false);
                    DialogHelper.showTextDialog(getContext(), getContext().getString(R.string.pb_confirm_delete), new ResultHandler(this, 0))
                            .setOnDismissListener(new ClickableResetListener(this, 0));
                }
            }
        } else if (id == R.id.player_downloading) {
            // The animation is only visible while status is 0 or 1, but the status is checked
            // again here because the database may have changed since the last redraw.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(music);
            if (downloadInfo != null) {
                final int status = downloadInfo.status;
                if (status == 0 || status == 1) {
                    cancelDownloadDialog();
                }
            }
        } else if (id == R.id.ps_guide_download) {
            // The guide was stored as shown when it appeared, so this call hides it before the
            // download starts. startDownload then redraws the download area.
            updateGuideVisibility();
            startDownload();
        } else if (id == R.id.ps_guide_close) {
            // Closing relies on the same stored flag: by the time this runs, updateGuideVisibility
            // finds the guide already shown and hides it.
            updateGuideVisibility();
        }
    }

    /**
     * Inflates the sheet layout and looks up every required view in a fixed order. The first one
     * missing makes the method throw, and it names that view. When all are found it builds
     * binding, puts the root into a full-height expanded bottom sheet, attaches the shared player
     * and binds the current state.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the BottomSheetDialog; the cast assumes it returns that type.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflated with a null parent, so the root's layout params are only applied once
        // setContentView adds it to the dialog.
        View view = from.inflate(R.layout.dialog_player_sheet, null, false);

        // id always holds the view being looked up at the moment. If a lookup fails, control falls
        // out of the nested ifs with id still naming that view. Example: if ps_ad_icon is absent,
        // id is R.id.ps_ad_icon when the code falls through, and the exception names that entry.
        int id = R.id.ps_ad_body;
        AppCompatTextView adBody = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.ps_ad_body, view);
        if (adBody != null) {
            id = R.id.ps_ad_cta;
            if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.ps_ad_cta, view) != null) {
                id = R.id.ps_ad_icon;
                AppCompatImageView adIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ps_ad_icon, view);
                if (adIcon != null) {
                    id = R.id.ps_ad_layout;
                    if ((ConstraintLayout) AppHelpers.findViewByIdDeep(R.id.ps_ad_layout, view) != null) {
                        id = R.id.ps_ad_media;
                        MediaView adMedia = (MediaView) AppHelpers.findViewByIdDeep(R.id.ps_ad_media, view);
                        if (adMedia != null) {
                            id = R.id.ps_ad_title;
                            AppCompatTextView adTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.ps_ad_title, view);
                            if (adTitle != null) {
                                id = R.id.ps_ad_container;
                                FrameLayout adContainer = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.ps_ad_container, view);
                                if (adContainer != null) {
                                    // The root is cast to ConstraintLayout without a check, so the
                                    // layout's top element must be a ConstraintLayout or a
                                    // ClassCastException is thrown here.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = R.id.ps_background_image;
                                    AppCompatImageView backgroundImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ps_background_image, view);
                                    if (backgroundImage != null) {
                                        id = R.id.ps_content;
                                        if ((LinearLayout) AppHelpers.findViewByIdDeep(R.id.ps_content, view) != null) {
                                            id = R.id.download_layout;
                                            FrameLayout downloadLayout = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.download_layout, view);
                                            if (downloadLayout != null) {
                                                id = R.id.ps_top_space;
                                                View topSpace = AppHelpers.findViewByIdDeep(R.id.ps_top_space, view);
                                                if (topSpace != null) {
                                                    id = R.id.ps_guide_close;
                                                    View guideCloseView = AppHelpers.findViewByIdDeep(R.id.ps_guide_close, view);
                                                    if (guideCloseView != null) {
                                                        id = R.id.ps_guide_download;
                                                        AppCompatImageView guideDownloadButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ps_guide_download, view);
                                                        if (guideDownloadButton != null) {
                                                            id = R.id.ps_guide_layout;
                                                            FrameLayout guideLayout = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.ps_guide_layout, view);
                                                            if (guideLayout != null) {
                                                                id = R.id.header_layout;
                                                                View titleBarView = AppHelpers.findViewByIdDeep(R.id.header_layout, view);
                                                                if (titleBarView != null) {
                                                                    // Built from two children of the header view, looked
                                                                    // up with findViewById inside it. A missing child is
                                                                    // passed as null instead of failing the chain.
                                                                    RemoteConfigHelper titleBar = new RemoteConfigHelper(18, titleBarView.findViewById(R.id.header_title), titleBarView.findViewById(R.id.header_back));
                                                                    id = R.id.ps_controls;
                                                                    if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.ps_controls, view) != null) {
                                                                        id = R.id.ps_placeholder_image;
                                                                        AppCompatImageView placeholderImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ps_placeholder_image, view);
                                                                        if (placeholderImage != null) {
                                                                            id = R.id.ps_native_ad_view;
                                                                            NativeAdView nativeAdView = (NativeAdView) AppHelpers.findViewByIdDeep(R.id.ps_native_ad_view, view);
                                                                            if (nativeAdView != null) {
                                                                                id = R.id.player_title_more;
                                                                                AppCompatImageView titleMoreButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_title_more, view);
                                                                                if (titleMoreButton != null) {
                                                                                    id = R.id.player_download;
                                                                                    AppCompatImageView downloadButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_download, view);
                                                                                    if (downloadButton != null) {
                                                                                        id = R.id.player_downloading;
                                                                                        PAGView downloadingView = (PAGView) AppHelpers.findViewByIdDeep(R.id.player_downloading, view);
                                                                                        if (downloadingView != null) {
                                                                                            id = R.id.player_like;
                                                                                            AppCompatImageView likeButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_like, view);
                                                                                            if (likeButton != null) {
                                                                                                id = R.id.player_like_anim;
                                                                                                PAGView likeAnimView = (PAGView) AppHelpers.findViewByIdDeep(R.id.player_like_anim, view);
                                                                                                if (likeAnimView != null) {
                                                                                                    id = R.id.player_loop_mode;
                                                                                                    ImageView loopModeButton = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_loop_mode, view);
                                                                                                    if (loopModeButton != null) {
                                                                                                        id = R.id.player_more;
                                                                                                        AppCompatImageView moreButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_more, view);
                                                                                                        if (moreButton != null) {
                                                                                                            id = R.id.player_next;
                                                                                                            ImageView nextButton = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_next, view);
                                                                                                            if (nextButton != null) {
                                                                                                                id = R.id.player_play_pause;
                                                                                                                ImageView playPauseButton = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_play_pause, view);
                                                                                                                if (playPauseButton != null) {
                                                                                                                    id = R.id.player_position;
                                                                                                                    TextView positionText = (TextView) AppHelpers.findViewByIdDeep(R.id.player_position, view);
                                                                                                                    if (positionText != null) {
                                                                                                                        id = R.id.player_playlist;
                                                                                                                        AppCompatImageView playListButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_playlist, view);
                                                                                                                        if (playListButton != null) {
                                                                                                                            id = R.id.player_prev;
                                                                                                                            ImageView previousButton = (ImageView) AppHelpers.findViewByIdDeep(R.id.player_prev, view);
                                                                                                                            if (previousButton != null) {
                                                                                                                                id = R.id.player_rand_mode;
                                                                                                                                AppCompatImageView playModeButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.player_rand_mode, view);
                                                                                                                                if (playModeButton != null) {
                                                                                                                                    id = R.id.player_seekbar;
                                                                                                                                    SeekBar seekBar = (SeekBar) AppHelpers.findViewByIdDeep(R.id.player_seekbar, view);
                                                                                                                                    if (seekBar != null) {
                                                                                                                                        id = R.id.player_description;
                                                                                                                                        AppCompatTextView descriptionText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.player_description, view);
                                                                                                                                        if (descriptionText != null) {
                                                                                                                                            id = R.id.player_title;
                                                                                                                                            AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.player_title, view);
                                                                                                                                            if (titleText != null) {
                                                                                                                                                id = R.id.player_duration;
                                                                                                                                                TextView durationText = (TextView) AppHelpers.findViewByIdDeep(R.id.player_duration, view);
                                                                                                                                                if (durationText != null) {
                                                                                                                                                    id = R.id.player_view;
                                                                                                                                                    PlayerView playerView = (PlayerView) AppHelpers.findViewByIdDeep(R.id.player_view, view);
                                                                                                                                                    if (playerView != null) {
                                                                                                                                                        id = R.id.ps_time_layout;
                                                                                                                                                        if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.ps_time_layout, view) != null) {
                                                                                                                                                            id = R.id.title_layout;
                                                                                                                                                            if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, view) != null) {
                                                                                                                                                                // Only the views passed here are kept. The lookups
                                                                                                                                                                // for R.id.ps_ad_cta, R.id.ps_ad_layout, R.id.ps_content,
                                                                                                                                                                // R.id.ps_controls, R.id.ps_time_layout and R.id.title_layout only check
                                                                                                                                                                // that those views exist, so removing any of them
                                                                                                                                                                // from the layout still fails this method.
                                                                                                                                                                binding = new VideoAdBinding(root, adBody, adIcon, adMedia, adTitle, adContainer, backgroundImage, downloadLayout, topSpace, guideCloseView, guideDownloadButton, guideLayout, titleBar, placeholderImage, nativeAdView, titleMoreButton, downloadButton, downloadingView, likeButton, likeAnimView, loopModeButton, moreButton, nextButton, playPauseButton, positionText, playListButton, previousButton, playModeButton, seekBar, descriptionText, titleText, durationText, playerView);
                                                                                                                                                                // setContentView must come first, because
                                                                                                                                                                // design_bottom_sheet only exists inside the dialog
                                                                                                                                                                // once the content has been placed in it.
                                                                                                                                                                dialog.setContentView(root);
                                                                                                                                                                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                                                                                                                                                                // Setting the container to MATCH_PARENT makes the
                                                                                                                                                                // expanded sheet fill the screen instead of wrapping
                                                                                                                                                                // its content.
                                                                                                                                                                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                                                                                                                                                                sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                                                                                                                                                                // 初始为全屏
                                                                                                                                                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                                                                                                                // With collapsing skipped, a downward drag from
                                                                                                                                                                // expanded goes straight to hidden and never rests
                                                                                                                                                                // at a peek height.
                                                                                                                                                                sheetBehavior.setSkipCollapsed(true);
                                                                                                                                                                sheetBehavior.addBottomSheetCallback(new U6.f_2(this, 1));
                                                                                                                                                                ((AppCompatImageView) binding.controls.source).setImageResource(R.mipmap.pb_ic_back_down);
                                                                                                                                                                // Attaches PlayManager's player to this view;
                                                                                                                                                                // onDestroyView sets it back to null so the view
                                                                                                                                                                // does not keep the player.
                                                                                                                                                                binding.playerView.setPlayer(PlayManager.getInstance().getPlayer());
                                                                                                                                                                binding.overlayAnimation.addListener(new PagAnimationListener(this));
                                                                                                                                                                // Bound before any click listeners are attached, so
                                                                                                                                                                // the icons and enabled states are correct before
                                                                                                                                                                // the first tap can reach onClick.
                                                                                                                                                                bindPlayerState();
                                                                                                                                                                ((AppCompatImageView) binding.controls.source).setOnClickListener(this);
                                                                                                                                                                binding.forwardButton.setOnClickListener(this);
                                                                                                                                                                binding.avatar.setOnClickListener(this);
                                                                                                                                                                binding.shareButton.setOnClickListener(this);
                                                                                                                                                                binding.thumbnail.setOnClickListener(this);
                                                                                                                                                                binding.progressIcon.setOnClickListener(this);
                                                                                                                                                                binding.rewindIcon.setOnClickListener(this);
                                                                                                                                                                binding.pauseButton.setOnClickListener(this);
                                                                                                                                                                binding.replayButton.setOnClickListener(this);
                                                                                                                                                                binding.fullscreenButton.setOnClickListener(this);
                                                                                                                                                                binding.animationView.setOnClickListener(this);
                                                                                                                                                                binding.muteButton.setOnClickListener(this);
                                                                                                                                                                // divider and closeButton receive taps too. Their
                                                                                                                                                                // ids, if they match the guide's download and close
                                                                                                                                                                // ids, are the guide branches in onClick.
                                                                                                                                                                binding.divider.setOnClickListener(this);
                                                                                                                                                                binding.closeButton.setOnClickListener(this);
                                                                                                                                                                // The seek bar gets both a touch listener and a
                                                                                                                                                                // change listener; user seeking is handled by
                                                                                                                                                                // ProgressSeekListener.
                                                                                                                                                                binding.progressBar.setOnTouchListener(new U6.e_2(1));
                                                                                                                                                                binding.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
                                                                                                                                                                return dialog;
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name of the last id tried.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreateDialog in DialogFragment's lifecycle, so binding is already built when it
     * is used here. It registers the two listeners that onDestroyView removes and starts the
     * native ad load unless a purchase is in progress.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlayManager.getInstance().addListener(playerListener);
        DbController.getInstance().addMusicChangeListener(downloadListener);
        // The task runs 500 ms after the view is attached, on the root's message queue.
        binding.root.postDelayed(new TaskDispatcher(this, 22), 500);

        // 广告
        if(PurchaseManager.getInstance().processing) {
            // The ad area is cleared and hidden only during purchase processing; no ad load starts
            // in this branch.
            if(binding != null) {
                binding.mediaFrame.removeAllViews();
                binding.mediaFrame.setVisibility(View.GONE);
                binding.nativeAdView.setVisibility(View.GONE);
            }
        } else {
            PlayerSheetDialog playerSheetDialog = this;
            AdViewHandler nativeLazyAdHandler = new AdViewHandler(playerSheetDialog, 2);
            AdManager adManager = AdManager.getInstance();
            final String positionId = "PageBanner_full";
            // Replaces whatever loader reserveLoader held before. The same position id is passed for
            // both of the first two arguments.
            adManager.reserveLoader = new PriorityAdLoader(positionId, positionId, nativeLazyAdHandler);
            Log.i("mixad", "加载 " + positionId + " 原生广告 positionId = " + positionId);
            adManager.reserveLoader.resetAndLoad();
        }
        // The visible content was already set into the dialog in onCreateDialog, so the
        // superclass's result is returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Undoes onCreateView's registrations so the playback and database listeners stop calling into
     * this fragment after its view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PlayManager.getInstance().removeListener(playerListener);
        // 移除listener监听
        DbController.getInstance().removeMusicChangeListener(downloadListener);
        if (binding != null) {
            // Checked for null because binding is missing if onCreateDialog threw.
            binding.playerView.setPlayer(null);
        }
        // 恢复 底部bar navigation 显示
        ((MainActivity) getActivity()).setPlayerBarVisible(true);
    }
}

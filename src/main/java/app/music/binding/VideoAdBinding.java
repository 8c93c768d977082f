/*
 * Holds the views of a layout that combines a native ad with a video player. It binds the ad's
 * NativeAdView, MediaView, headline, body and logo. It also binds a media3 PlayerView with play,
 * pause, mute, replay, forward, fullscreen and share buttons, a SeekBar, time labels and two PAG
 * animations. The constructor copies each of its thirty-three arguments into the field of the same
 * name, with root first and playerView last.
 */
package app.music.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.ads2.RemoteConfigHelper;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.libpag.PAGView;

public final class VideoAdBinding {

    public final AppCompatTextView headline;
    public final AppCompatImageView icon;
    /**
     * The MediaView where the native ad's image or video asset is shown.
     */
    public final MediaView mediaView;
    public final AppCompatTextView bodyText;
    public final FrameLayout mediaFrame;
    public final AppCompatImageView logo;
    public final FrameLayout adFrame;
    public final View overlay;
    public final View divider;
    public final AppCompatImageView closeButton;
    public final FrameLayout container;
    /**
     * Not a view; a RemoteConfigHelper instance kept as passed in.
     */
    public final RemoteConfigHelper controls;
    public final AppCompatImageView playButton;
    /**
     * The NativeAdView that wraps the ad's asset views.
     */
    public final NativeAdView nativeAdView;
    public final AppCompatImageView muteButton;
    public final AppCompatImageView fullscreenButton;
    /**
     * animationView and overlayAnimation are both PAGView animation views and are told apart only
     * by position in the constructor.
     */
    public final PAGView animationView;
    public final AppCompatImageView replayButton;
    public final PAGView overlayAnimation;
    public final ImageView thumbnail;
    public final AppCompatImageView shareButton;
    public final ImageView progressIcon;
    public final ImageView avatar;
    public final TextView timeLabel;
    public final AppCompatImageView forwardButton;
    public final ImageView rewindIcon;
    public final AppCompatImageView pauseButton;
    /**
     * The SeekBar for playback progress; durationText and currentTimeText are separate labels.
     */
    public final SeekBar progressBar;
    public final AppCompatTextView durationText;
    public final AppCompatTextView currentTimeText;
    public final TextView subtitleText;
    public final ConstraintLayout root;
    /**
     * The media3 PlayerView that renders video playback.
     */
    public final PlayerView playerView;

    /**
     * Many arguments share a type; for example, nine are AppCompatImageView. Passing them out of
     * order still compiles but binds the wrong view to each field.
     */
    public VideoAdBinding(ConstraintLayout root, AppCompatTextView headline, AppCompatImageView icon, MediaView mediaView, AppCompatTextView bodyText, FrameLayout mediaFrame, AppCompatImageView logo, FrameLayout adFrame, View overlay, View divider, AppCompatImageView closeButton, FrameLayout container, RemoteConfigHelper controls, AppCompatImageView playButton, NativeAdView nativeAdView, AppCompatImageView muteButton, AppCompatImageView fullscreenButton, PAGView animationView, AppCompatImageView replayButton, PAGView overlayAnimation, ImageView thumbnail, AppCompatImageView shareButton, ImageView progressIcon, ImageView avatar, TextView timeLabel, AppCompatImageView forwardButton, ImageView rewindIcon, AppCompatImageView pauseButton, SeekBar progressBar, AppCompatTextView durationText, AppCompatTextView currentTimeText, TextView subtitleText, PlayerView playerView) {
        this.root = root;
        this.headline = headline;
        this.icon = icon;
        this.mediaView = mediaView;
        this.bodyText = bodyText;
        this.mediaFrame = mediaFrame;
        this.logo = logo;
        this.adFrame = adFrame;
        this.overlay = overlay;
        this.divider = divider;
        this.closeButton = closeButton;
        this.container = container;
        this.controls = controls;
        this.playButton = playButton;
        this.nativeAdView = nativeAdView;
        this.muteButton = muteButton;
        this.fullscreenButton = fullscreenButton;
        this.animationView = animationView;
        this.replayButton = replayButton;
        this.overlayAnimation = overlayAnimation;
        this.thumbnail = thumbnail;
        this.shareButton = shareButton;
        this.progressIcon = progressIcon;
        this.avatar = avatar;
        this.timeLabel = timeLabel;
        this.forwardButton = forwardButton;
        this.rewindIcon = rewindIcon;
        this.pauseButton = pauseButton;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.currentTimeText = currentTimeText;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
    }

}

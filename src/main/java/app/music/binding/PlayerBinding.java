/*
 * Holds every view of the player sheet in final fields set once by a single constructor. The
 * constructor only assigns; it finds and checks no views itself, so whoever builds the binding
 * must pass each view in the exact parameter order. The header is kept as a RemoteConfigHelper
 * holder, not as a view.
 */
package app.music.binding;

import music.tzh.zzyy.weezer.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import org.libpag.PAGView;

import app.ads2.RemoteConfigHelper;

/**
 * View binding of the verify player sheet (app/ui2/PlayerDialog, layout R.layout.dialog_verify_player): the header
 * holder (back button in source, search key text in extra), the online-track download container
 * and icon, the download button and its in-progress animation, the transport and mode buttons, the
 * seek bar with its times, the title and description, and the video surface.
 */
public final class PlayerBinding {
    public final ConstraintLayout root;
    public final FrameLayout onlineContainer;
    /**
     * Typed as the header holder, so the header's views are reached through it rather than from
     * this binding directly.
     */
    public final RemoteConfigHelper toolbar;
    public final AppCompatImageView onlineIcon;
    public final AppCompatImageView downloadButton;
    public final PAGView downloadingView;
    public final ImageView modeButton;
    public final AppCompatImageView menuButton;
    public final ImageView nextButton;
    public final ImageView playPauseButton;
    public final TextView positionText;
    public final AppCompatImageView queueButton;
    public final ImageView previousButton;
    public final AppCompatImageView shuffleButton;
    public final SeekBar seekBar;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;
    public final TextView durationText;
    /**
     * The media3 PlayerView that video tracks render into.
     */
    public final PlayerView playerView;

    /**
     * Nineteen parameters in field order. Several share a type (ImageView, AppCompatImageView,
     * TextView), so two same-type arguments swapped by mistake still compile and bind the wrong
     * view.
     */
    public PlayerBinding(ConstraintLayout root, FrameLayout onlineContainer, RemoteConfigHelper toolbar,
                         AppCompatImageView onlineIcon, AppCompatImageView downloadButton, PAGView downloadingView,
                         ImageView modeButton, AppCompatImageView menuButton, ImageView nextButton,
                         ImageView playPauseButton, TextView positionText, AppCompatImageView queueButton,
                         ImageView previousButton, AppCompatImageView shuffleButton, SeekBar seekBar,
                         AppCompatTextView descriptionText, AppCompatTextView titleText, TextView durationText,
                         PlayerView playerView) {
        this.root = root;
        this.onlineContainer = onlineContainer;
        this.toolbar = toolbar;
        this.onlineIcon = onlineIcon;
        this.downloadButton = downloadButton;
        this.downloadingView = downloadingView;
        this.modeButton = modeButton;
        this.menuButton = menuButton;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.positionText = positionText;
        this.queueButton = queueButton;
        this.previousButton = previousButton;
        this.shuffleButton = shuffleButton;
        this.seekBar = seekBar;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.durationText = durationText;
        this.playerView = playerView;
    }
}

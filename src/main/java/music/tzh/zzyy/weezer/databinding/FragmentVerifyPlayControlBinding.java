/*
 * Wraps the fragment_verify_play_control layout: a ConstraintLayout root plus 22 child views for a
 * player screen, held in final fields. These include an ExoPlayer StyledPlayerView, a SeekBar with
 * play and total time texts, transport and mode buttons, a PAGView and an included header. The
 * inflate overloads inflate the layout unattached, add it to parent only on request, and then call
 * bind. bind looks up every id and builds the object only if all are present. Otherwise it throws
 * a NullPointerException naming the first missing id, and it turns header_layout into a
 * HeaderLayoutCenterBinding.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import music.tzh.zzyy.weezer.R;

import org.libpag.PAGView;

public final class FragmentVerifyPlayControlBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class before passing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final FrameLayout downloadLayout;

  /**
   * Holds a HeaderLayoutCenterBinding, unlike the HeaderVerifyHomeBinding headers of the explore
   * and home bindings, so the view under header_layout is bound with that nested type.
   */
  @NonNull
  public final HeaderLayoutCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView playerDownload;

  /**
   * Declared as PAGView, so the view under player_download_anim must be a PAGView or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView playerDownloadAnim;

  /**
   * Loop, next, play/pause and previous are declared as plain ImageView, while download, more,
   * playlist, rand and logo are AppCompatImageView; changing one of these types must match the
   * class used in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView playerLoopMode;

  @NonNull
  public final AppCompatImageView playerMore;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPlayPause;

  /**
   * playerPlayTime and playerTotalTime are plain TextView, while playerTitle and playerSubtitle
   * are AppCompatTextView; bind assigns each typed result directly, so a layout class that does
   * not fit its field fails there.
   */
  @NonNull
  public final TextView playerPlayTime;

  @NonNull
  public final AppCompatImageView playerPlaylist;

  @NonNull
  public final ImageView playerPrevs;

  @NonNull
  public final AppCompatImageView playerRandMode;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final AppCompatTextView playerSubtitle;

  @NonNull
  public final AppCompatTextView playerTitle;

  @NonNull
  public final TextView playerTotalTime;

  /**
   * An ExoPlayer StyledPlayerView; bind requires the view under player_view to be that class.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LinearLayoutCompat seekbarLayout;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * Takes 23 arguments, and several share a type (ImageView, AppCompatImageView, TextView,
   * LinearLayoutCompat); swapping two of them in the call at the end of bind still compiles but
   * ties fields to the wrong views, so that call must keep this parameter order.
   */
  private FragmentVerifyPlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout controlLayout,
      @NonNull FrameLayout downloadLayout, @NonNull HeaderLayoutCenterBinding headerLayout,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView playerDownload,
      @NonNull PAGView playerDownloadAnim, @NonNull ImageView playerLoopMode,
      @NonNull AppCompatImageView playerMore, @NonNull ImageView playerNext,
      @NonNull ImageView playerPlayPause, @NonNull TextView playerPlayTime,
      @NonNull AppCompatImageView playerPlaylist, @NonNull ImageView playerPrevs,
      @NonNull AppCompatImageView playerRandMode, @NonNull SeekBar playerSeekbar,
      @NonNull AppCompatTextView playerSubtitle, @NonNull AppCompatTextView playerTitle,
      @NonNull TextView playerTotalTime, @NonNull StyledPlayerView playerView,
      @NonNull LinearLayoutCompat seekbarLayout, @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.controlLayout = controlLayout;
    this.downloadLayout = downloadLayout;
    this.headerLayout = headerLayout;
    this.logo = logo;
    this.playerDownload = playerDownload;
    this.playerDownloadAnim = playerDownloadAnim;
    this.playerLoopMode = playerLoopMode;
    this.playerMore = playerMore;
    this.playerNext = playerNext;
    this.playerPlayPause = playerPlayPause;
    this.playerPlayTime = playerPlayTime;
    this.playerPlaylist = playerPlaylist;
    this.playerPrevs = playerPrevs;
    this.playerRandMode = playerRandMode;
    this.playerSeekbar = playerSeekbar;
    this.playerSubtitle = playerSubtitle;
    this.playerTitle = playerTitle;
    this.playerTotalTime = playerTotalTime;
    this.playerView = playerView;
    this.seekbarLayout = seekbarLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the root; addView below attaches it once, and
    // only then does parent have to be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPlayControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in alphabetical order of their names, so the reported view is the
    // alphabetically first missing one: if both player_next and title_layout are absent, the
    // message names player_next.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before logo is checked, so a view missing inside the header is
      // reported before any later id in this block.
      HeaderLayoutCenterBinding binding_headerLayout = HeaderLayoutCenterBinding.bind(headerLayout);

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.player_download;
      AppCompatImageView playerDownload = ViewBindings.findChildViewById(rootView, id);
      if (playerDownload == null) {
        break missingId;
      }

      id = R.id.player_download_anim;
      PAGView playerDownloadAnim = ViewBindings.findChildViewById(rootView, id);
      if (playerDownloadAnim == null) {
        break missingId;
      }

      id = R.id.player_loop_mode;
      ImageView playerLoopMode = ViewBindings.findChildViewById(rootView, id);
      if (playerLoopMode == null) {
        break missingId;
      }

      id = R.id.player_more;
      AppCompatImageView playerMore = ViewBindings.findChildViewById(rootView, id);
      if (playerMore == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_play_pause;
      ImageView playerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPause == null) {
        break missingId;
      }

      id = R.id.player_play_time;
      TextView playerPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayTime == null) {
        break missingId;
      }

      id = R.id.player_playlist;
      AppCompatImageView playerPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (playerPlaylist == null) {
        break missingId;
      }

      id = R.id.player_prevs;
      ImageView playerPrevs = ViewBindings.findChildViewById(rootView, id);
      if (playerPrevs == null) {
        break missingId;
      }

      id = R.id.player_rand_mode;
      AppCompatImageView playerRandMode = ViewBindings.findChildViewById(rootView, id);
      if (playerRandMode == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_subtitle;
      AppCompatTextView playerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitle == null) {
        break missingId;
      }

      id = R.id.player_title;
      AppCompatTextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      id = R.id.player_total_time;
      TextView playerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalTime == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayoutCompat seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; the argument order
      // here mirrors the constructor's parameters one for one.
      return new FragmentVerifyPlayControlBinding((ConstraintLayout) rootView, bottomLayout,
          controlLayout, downloadLayout, binding_headerLayout, logo, playerDownload,
          playerDownloadAnim, playerLoopMode, playerMore, playerNext, playerPlayPause,
          playerPlayTime, playerPlaylist, playerPrevs, playerRandMode, playerSeekbar, playerSubtitle,
          playerTitle, playerTotalTime, playerView, seekbarLayout, titleLayout);
    }
    // id still holds the id being checked when the block was left, so getResourceName yields a
    // name of the form package:id/player_view when player_view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

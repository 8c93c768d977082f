/*
 * Binds the dialog_youtube_more layout, a ConstraintLayout root holding an app bar, a music icon
 * with title and subtitle, and nine LinearLayoutCompat action rows. It also holds a download icon,
 * a PAGView for the download animation, a download label and a like icon. inflate creates the view
 * tree and passes it to bind. bind resolves all seventeen ids, which run alphabetically by id
 * name, and throws on the first one missing; that order decides which id is reported when several
 * are absent. Every field of a returned instance is non-null.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import music.tzh.zzyy.weezer.R;

import org.libpag.PAGView;

public final class DialogYoutubeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addToPlaylistLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final LinearLayoutCompat detailLayout;

  @NonNull
  public final LinearLayoutCompat downloadLayout;

  @NonNull
  public final AppCompatImageView icDownload;

  /**
   * Typed as org.libpag's PAGView, so the layout must declare that class, or a subclass, at
   * ic_download_animation.
   */
  @NonNull
  public final PAGView icDownloadAnimation;

  @NonNull
  public final AppCompatImageView icLike;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  @NonNull
  public final LinearLayoutCompat nextplayLayout;

  @NonNull
  public final LinearLayoutCompat removeFromPlaylistLayout;

  @NonNull
  public final LinearLayoutCompat renameLayout;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * Takes all seventeen views in the same order bind resolves them. Adding a view means extending
   * this signature, the field list and the bind call together, or the arguments will shift.
   */
  private DialogYoutubeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addToPlaylistLayout, @NonNull AppBarLayout appbarLayout,
      @NonNull LinearLayoutCompat closeLayout, @NonNull LinearLayoutCompat deleteLayout,
      @NonNull LinearLayoutCompat detailLayout, @NonNull LinearLayoutCompat downloadLayout,
      @NonNull AppCompatImageView icDownload, @NonNull PAGView icDownloadAnimation,
      @NonNull AppCompatImageView icLike, @NonNull LinearLayoutCompat likeLayout,
      @NonNull AppCompatImageView musicIcon, @NonNull AppCompatTextView musicSubtitle,
      @NonNull AppCompatTextView musicTitle, @NonNull LinearLayoutCompat nextplayLayout,
      @NonNull LinearLayoutCompat removeFromPlaylistLayout,
      @NonNull LinearLayoutCompat renameLayout, @NonNull AppCompatTextView tvDownload) {
    this.rootView = rootView;
    this.addToPlaylistLayout = addToPlaylistLayout;
    this.appbarLayout = appbarLayout;
    this.closeLayout = closeLayout;
    this.deleteLayout = deleteLayout;
    this.detailLayout = detailLayout;
    this.downloadLayout = downloadLayout;
    this.icDownload = icDownload;
    this.icDownloadAnimation = icDownloadAnimation;
    this.icLike = icLike;
    this.likeLayout = likeLayout;
    this.musicIcon = musicIcon;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.nextplayLayout = nextplayLayout;
    this.removeFromPlaylistLayout = removeFromPlaylistLayout;
    this.renameLayout = renameLayout;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching; the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static DialogYoutubeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_youtube_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.add_to_playlist_layout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class at that id fails here with ClassCastException, not as a missing
      // id.
      LinearLayoutCompat addToPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayoutCompat closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayoutCompat detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayoutCompat downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.ic_download;
      AppCompatImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_download_animation;
      // If the PAGView class is unavailable at runtime, inflating the layout fails before this
      // point, so bind is never reached.
      PAGView icDownloadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (icDownloadAnimation == null) {
        break missingId;
      }

      id = R.id.ic_like;
      AppCompatImageView icLike = ViewBindings.findChildViewById(rootView, id);
      if (icLike == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayoutCompat likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.music_icon;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_subtitle;
      AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.music_title;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // This and the two lookups below run only if every earlier id was found; any absence stops
      // the scan at once.
      id = R.id.nextplay_layout;
      LinearLayoutCompat nextplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextplayLayout == null) {
        break missingId;
      }

      id = R.id.remove_from_playlist_layout;
      LinearLayoutCompat removeFromPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeFromPlaylistLayout == null) {
        break missingId;
      }

      id = R.id.rename_layout;
      LinearLayoutCompat renameLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameLayout == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the seventeen arguments must stay in the
      // constructor's parameter order.
      return new DialogYoutubeMoreBinding((ConstraintLayout) rootView, addToPlaylistLayout,
          appbarLayout, closeLayout, deleteLayout, detailLayout, downloadLayout, icDownload,
          icDownloadAnimation, icLike, likeLayout, musicIcon, musicSubtitle, musicTitle,
          nextplayLayout, removeFromPlaylistLayout, renameLayout, tvDownload);
    }
    // Reached only through a break. For example, if both like_layout and rename_layout are absent,
    // the scan stops at like_layout, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a playback bar layout: a ConstraintLayout root holding an icon, next and play/pause
 * images, title and subtitle texts, and a ContentLoadingProgressBar. A caller can let inflate
 * create the tree or pass an existing tree straight to bind; both paths end in bind. bind returns
 * a binding only when all six children are present. Callers then update the bar through the public
 * final fields, which point at the same views for the binding's whole life.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

/**
 * A view binding for layout_float_playbar.xml.
 */
public final class LayoutFloatPlaybarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatImageView musicNext;

  @NonNull
  public final AppCompatImageView musicPlayPause;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  /**
   * Typed as ContentLoadingProgressBar, so if play_progress in the layout is a different class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar playProgress;

  private LayoutFloatPlaybarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView musicIcon, @NonNull AppCompatImageView musicNext,
      @NonNull AppCompatImageView musicPlayPause, @NonNull AppCompatTextView musicSubtitle,
      @NonNull AppCompatTextView musicTitle, @NonNull ContentLoadingProgressBar playProgress) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicNext = musicNext;
    this.musicPlayPause = musicPlayPause;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.playProgress = playProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPlaybarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and addView does
    // any attaching. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_float_playbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPlaybarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The six lookups stop at the first miss. A layout lacking both music_next and music_title
    // reports music_next.
    missingId: {
      id = R.id.music_icon;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_next;
      AppCompatImageView musicNext = ViewBindings.findChildViewById(rootView, id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_play_pause;
      AppCompatImageView musicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayPause == null) {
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

      id = R.id.play_progress;
      ContentLoadingProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutFloatPlaybarBinding((ConstraintLayout) rootView, musicIcon, musicNext,
          musicPlayPause, musicSubtitle, musicTitle, playProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_verify_more layout, a ConstraintLayout root holding three row layouts, an icon
 * and title and subtitle text views, to final fields. inflate builds the view tree and hands it to
 * bind. bind looks up the six ids in a fixed order, stops at the first absent one and reports it
 * by name; otherwise it builds the instance. After construction every field is non-null, and
 * getRoot returns the root passed to bind.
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

import music.tzh.zzyy.weezer.R;

public final class DialogVerifyMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final LinearLayoutCompat detailLayout;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  /**
   * Only bind calls this, after each of the six lookups has succeeded.
   */
  private DialogVerifyMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat closeLayout, @NonNull LinearLayoutCompat deleteLayout,
      @NonNull LinearLayoutCompat detailLayout, @NonNull AppCompatImageView musicIcon,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.deleteLayout = deleteLayout;
    this.detailLayout = detailLayout;
    this.musicIcon = musicIcon;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload that passes no parent and does not attach.
   */
  @NonNull
  public static DialogVerifyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root itself. Attaching, when requested,
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyMoreBinding bind(@NonNull View rootView) {
    // Tracks the id last searched, so a null result can be reported by name after the labeled
    // block exits.
    int id;
    missingId: {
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

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new DialogVerifyMoreBinding((ConstraintLayout) rootView, closeLayout, deleteLayout,
          detailLayout, musicIcon, musicSubtitle, musicTitle);
    }
    // Runs only when a lookup returned null. For example, a layout lacking music_subtitle stops
    // there, music_title is never checked, and the exception names music_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

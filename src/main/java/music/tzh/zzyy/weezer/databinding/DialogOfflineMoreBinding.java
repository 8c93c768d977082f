/*
 * Wraps the dialog_offline_more layout in an object whose public fields point straight at its
 * close, delete and detail rows, its icon and its two text views. inflate builds the view tree and
 * delegates to bind. bind is the only caller of the private constructor. It checks six ids in
 * sequence and stops at the first one absent from the tree, reporting that id's resource name in a
 * NullPointerException. As a result, a returned binding never carries a null field.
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

public final class DialogOfflineMoreBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot; bind casts whatever view it receives to ConstraintLayout
   * before storing it here.
   */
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

  private DialogOfflineMoreBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static DialogOfflineMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: layout parameters from a parent are not applied
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the inflater only uses the parent for
    // layout parameters. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_offline_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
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

      // Runs only after every lookup succeeded; a root that is not a ConstraintLayout still fails
      // here with ClassCastException.
      return new DialogOfflineMoreBinding((ConstraintLayout) rootView, closeLayout, deleteLayout,
          detailLayout, musicIcon, musicSubtitle, musicTitle);
    }
    // id still holds the value set just before the failed lookup. If music_icon is absent, the
    // message names music_icon, and music_subtitle and music_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_local_more layout so callers skip repeated id
 * lookups. An instance comes only from bind, either directly on an already built view or through
 * inflate, which builds the layout first and then hands its root to bind. bind resolves six ids in
 * a fixed order and throws a NullPointerException naming the first id it cannot find, so every
 * public field of a returned instance is non-null.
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

public final class DialogLocalMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed ConstraintLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  @NonNull
  public final LinearLayoutCompat renameLayout;

  private DialogLocalMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat closeLayout, @NonNull LinearLayoutCompat deleteLayout,
      @NonNull AppCompatImageView musicIcon, @NonNull AppCompatTextView musicSubtitle,
      @NonNull AppCompatTextView musicTitle, @NonNull LinearLayoutCompat renameLayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.deleteLayout = deleteLayout;
    this.musicIcon = musicIcon;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.renameLayout = renameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is built without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters; attaching
    // is done by the next step through addView. With attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_local_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalMoreBinding bind(@NonNull View rootView) {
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

      id = R.id.rename_layout;
      LinearLayoutCompat renameLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameLayout == null) {
        break missingId;
      }

      // Even with all six ids found, the cast throws ClassCastException if the passed root is not
      // a ConstraintLayout.
      return new DialogLocalMoreBinding((ConstraintLayout) rootView, closeLayout, deleteLayout,
          musicIcon, musicSubtitle, musicTitle, renameLayout);
    }
    // Only a break reaches this line, so id holds the first missing id. For example, if
    // close_layout is found but delete_layout is not, the message names delete_layout and the
    // remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

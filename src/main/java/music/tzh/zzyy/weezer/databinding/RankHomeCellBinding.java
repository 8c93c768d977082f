/*
 * Holds typed references to the views of the rank home cell: an image, a name and two text lines.
 * inflate builds R.layout.rank_home_cell and hands the tree to bind. bind looks up four children
 * by ID and fails with a NullPointerException naming the first one missing. artistCell is not
 * looked up at all but is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class RankHomeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the private rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout artistCell;

  @NonNull
  public final AppCompatImageView artistIcon;

  @NonNull
  public final AppCompatTextView artistName;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private RankHomeCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout artistCell, @NonNull AppCompatImageView artistIcon,
      @NonNull AppCompatTextView artistName, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.artistCell = artistCell;
    this.artistIcon = artistIcon;
    this.artistName = artistName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHomeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankHomeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent makes the addView call below throw, so a
    // parent is required in that case; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.rank_home_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHomeCellBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // The root is taken as artistCell without any lookup, so this cast fails with
      // ClassCastException, before any ID is checked, if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout artistCell = (ConstraintLayout) rootView;

      id = R.id.artist_icon;
      AppCompatImageView artistIcon = ViewBindings.findChildViewById(rootView, id);
      if (artistIcon == null) {
        break missingId;
      }

      id = R.id.artist_name;
      AppCompatTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // title is the last lookup, so it is reported only when the three earlier children were all
      // found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RankHomeCellBinding((ConstraintLayout) rootView, artistCell, artistIcon,
          artistName, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

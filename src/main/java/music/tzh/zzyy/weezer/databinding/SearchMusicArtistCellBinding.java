/*
 * Holds the views of a search result artist cell: an icon, a more button, title and description
 * texts, and a divider. inflate builds R.layout.search_music_artist_cell, and bind resolves five
 * children by ID, then reuses the root as topLayout. Any missing child ends bind with a
 * NullPointerException naming its ID; the holder is built only after all five are found.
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

public final class SearchMusicArtistCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioIcon;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  /**
   * Typed as a plain View, so any view class under R.id.divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Same object as the private rootView; bind fills both from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private SearchMusicArtistCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioIcon, @NonNull AppCompatImageView audioMore,
      @NonNull AppCompatTextView audiosDescription, @NonNull AppCompatTextView audiosTitle,
      @NonNull View dividerLine, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.dividerLine = dividerLine;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMusicArtistCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMusicArtistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_music_artist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMusicArtistCellBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.audio_icon;
      AppCompatImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_more;
      AppCompatImageView audioMore = ViewBindings.findChildViewById(rootView, id);
      if (audioMore == null) {
        break missingId;
      }

      id = R.id.audios_description;
      AppCompatTextView audiosDescription = ViewBindings.findChildViewById(rootView, id);
      if (audiosDescription == null) {
        break missingId;
      }

      id = R.id.audios_title;
      AppCompatTextView audiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (audiosTitle == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // With the plain View type, only absence, not the view's class, can make this step fail.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Unlike the other fields, topLayout comes from the root after all lookups succeed. A root
      // that is not a ConstraintLayout therefore fails here with ClassCastException rather than
      // with a missing-view message.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new SearchMusicArtistCellBinding((ConstraintLayout) rootView, audioIcon, audioMore,
          audiosDescription, audiosTitle, dividerLine, topLayout);
    }
    // Reached only through a break, so id holds whichever of the five IDs was last assigned, the
    // one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

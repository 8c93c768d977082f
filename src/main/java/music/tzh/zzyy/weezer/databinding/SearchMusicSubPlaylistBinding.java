/*
 * Binds the search_music_sub_playlist layout to typed fields covering an icon, two text views, a
 * title container and the root. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four child views in a fixed order and fails with a named id if one is
 * absent. Unlike the song cell bindings, this one has no download or more views.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class SearchMusicSubPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosTitle;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat titleLayout;

  /**
   * Set from the root view itself, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private SearchMusicSubPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioIcon,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosTitle,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMusicSubPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, which leaves the
    // root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMusicSubPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; the root is attached separately below.
    View root = inflater.inflate(R.layout.search_music_sub_playlist, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMusicSubPlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order decides which id the error names when several views are absent. If both
    // audios_description and title_layout are missing, only audios_description is reported.
    missingId: {
      id = R.id.audio_icon;
      // Declared as a plain ImageView, so any ImageView subclass with this id is accepted.
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audios_description;
      androidx.appcompat.widget.AppCompatTextView audiosDescription = ViewBindings.findChildViewById(rootView, id);
      if (audiosDescription == null) {
        break missingId;
      }

      id = R.id.audios_title;
      androidx.appcompat.widget.AppCompatTextView audiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (audiosTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      androidx.appcompat.widget.LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, and a non-ConstraintLayout root
      // fails with ClassCastException at this cast.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new SearchMusicSubPlaylistBinding((ConstraintLayout) rootView, audioIcon,
          audiosDescription, audiosTitle, titleLayout, topLayout);
    }
    // The id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_result screen layout, which holds two header tabs, each with a title and an
 * indicator text view, inside a tab container, plus two lists of results. The inflate overloads
 * inflate the layout without attaching and pass the root to bind. bind looks up all nine children
 * in order and stops at the first absent one, naming its id in the thrown exception. The root is
 * reached only through getRoot, because this layout exposes no separate field for it.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.view.ParentRecyclerView;

public final class SearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field aliases this root, unlike the cell bindings that expose
   * it as topLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat headTab;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat headerMusic;

  /**
   * Declared as a plain TextView, while the matching title is an AppCompatTextView; each lookup
   * casts to the type declared here.
   */
  @NonNull
  public final TextView headerMusicIndicator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerMusicTitle;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat headerYoutube;

  @NonNull
  public final TextView headerYoutubeIndicator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerYoutubeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchMusicRecyclerview;

  /**
   * Typed as the project's ParentRecyclerView, so the layout must declare that class for this id,
   * whereas the music list accepts any RecyclerView.
   */
  @NonNull
  public final ParentRecyclerView searchYoutubeRecyclerview;

  private SearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat headTab,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat headerMusic,
      @NonNull TextView headerMusicIndicator,
      @NonNull androidx.appcompat.widget.AppCompatTextView headerMusicTitle,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat headerYoutube,
      @NonNull TextView headerYoutubeIndicator,
      @NonNull androidx.appcompat.widget.AppCompatTextView headerYoutubeTitle,
      @NonNull androidx.recyclerview.widget.RecyclerView searchMusicRecyclerview,
      @NonNull ParentRecyclerView searchYoutubeRecyclerview) {
    this.rootView = rootView;
    this.headTab = headTab;
    this.headerMusic = headerMusic;
    this.headerMusicIndicator = headerMusicIndicator;
    this.headerMusicTitle = headerMusicTitle;
    this.headerYoutube = headerYoutube;
    this.headerYoutubeIndicator = headerYoutubeIndicator;
    this.headerYoutubeTitle = headerYoutubeTitle;
    this.searchMusicRecyclerview = searchMusicRecyclerview;
    this.searchYoutubeRecyclerview = searchYoutubeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the inflated root itself; that root is attached
    // manually below when requested.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order head_tab, header_music, header_music_indicator, header_music_title,
    // header_youtube, header_youtube_indicator, header_youtube_title, search_music_recyclerview
    // and search_youtube_recyclerview. Because id is set before each lookup, a break leaves it on
    // the first one not found. If the first six views exist but header_youtube_title does not, the
    // message names header_youtube_title.
    missingId: {
      id = R.id.head_tab;
      // A view found under this id but of another class throws ClassCastException on assignment
      // rather than being treated as missing.
      androidx.appcompat.widget.LinearLayoutCompat headTab = ViewBindings.findChildViewById(rootView, id);
      if (headTab == null) {
        break missingId;
      }

      id = R.id.header_music;
      androidx.appcompat.widget.LinearLayoutCompat headerMusic = ViewBindings.findChildViewById(rootView, id);
      if (headerMusic == null) {
        break missingId;
      }

      id = R.id.header_music_indicator;
      TextView headerMusicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerMusicIndicator == null) {
        break missingId;
      }

      id = R.id.header_music_title;
      androidx.appcompat.widget.AppCompatTextView headerMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMusicTitle == null) {
        break missingId;
      }

      id = R.id.header_youtube;
      androidx.appcompat.widget.LinearLayoutCompat headerYoutube = ViewBindings.findChildViewById(rootView, id);
      if (headerYoutube == null) {
        break missingId;
      }

      id = R.id.header_youtube_indicator;
      TextView headerYoutubeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerYoutubeIndicator == null) {
        break missingId;
      }

      id = R.id.header_youtube_title;
      androidx.appcompat.widget.AppCompatTextView headerYoutubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerYoutubeTitle == null) {
        break missingId;
      }

      id = R.id.search_music_recyclerview;
      androidx.recyclerview.widget.RecyclerView searchMusicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchMusicRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_youtube_recyclerview;
      // Last check; reaching past it means all nine children were found.
      ParentRecyclerView searchYoutubeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchYoutubeRecyclerview == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all nine lookups have succeeded.
      return new SearchResultBinding((ConstraintLayout) rootView, headTab, headerMusic,
          headerMusicIndicator, headerMusicTitle, headerYoutube, headerYoutubeIndicator,
          headerYoutubeTitle, searchMusicRecyclerview, searchYoutubeRecyclerview);
    }
    // This line runs only after a break. getResourceName renders the stored id as a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the search_music_video_cell layout: download, icon and more
 * image views, a title and a description text view, and the root. Callers usually go through
 * inflate, which inflates the layout and then calls bind. bind can also wrap an already inflated
 * view. bind checks the five children in order, throws on the first one that is absent, and
 * otherwise passes them all to the private constructor.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class SearchMusicVideoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioDownload;

  /**
   * Typed as AppCompatImageView, which is narrower than the plain ImageView used for the icon in
   * the normal song cell, so the layout must use that class for this id.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosTitle;

  /**
   * Refers to the root ConstraintLayout itself, not to a nested child.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private SearchMusicVideoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioDownload,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioMore,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosTitle,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMusicVideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMusicVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value; attaching,
    // if asked for, happens by addView afterwards.
    View root = inflater.inflate(R.layout.search_music_video_cell, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMusicVideoCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The id variable is assigned before each lookup. After a break it therefore names the first
    // missing child, for example R.id.audio_more when the download and icon views exist but the
    // more view does not.
    missingId: {
      id = R.id.audio_download;
      // The result is cast to the declared type, so a view of the wrong class under this id throws
      // ClassCastException rather than breaking out.
      androidx.appcompat.widget.AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      androidx.appcompat.widget.AppCompatImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_more;
      androidx.appcompat.widget.AppCompatImageView audioMore = ViewBindings.findChildViewById(rootView, id);
      if (audioMore == null) {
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

      // The root serves as topLayout, so topLayout and getRoot refer to one object; a root that is
      // not a ConstraintLayout throws here.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new SearchMusicVideoCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioMore, audiosDescription, audiosTitle, topLayout);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the search_result_cell layout, which has seven children: count, duration, title and
 * description text views, and download, icon and more image views. The inflate overloads inflate
 * the layout and pass its root to bind, or bind can be given an already inflated root. bind looks
 * up each child in a fixed order and throws naming the first absent id. The root is stored both
 * privately for getRoot and publicly as topLayout.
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

public final class SearchResultCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Along with audioDuration, this is a text view that the other song cell bindings lack.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audioCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioDownload;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audioDuration;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosTitle;

  /**
   * The same object as rootView; it is not a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private SearchResultCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView audioCount,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioDownload,
      @NonNull androidx.appcompat.widget.AppCompatTextView audioDuration,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioMore,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosTitle,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioCount = audioCount;
    this.audioDownload = audioDownload;
    this.audioDuration = audioDuration;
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
  public static SearchResultCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the inflater returns the cell root; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.search_result_cell, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching callers must pass
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each of the seven lookups, so after a break it holds the first child
    // not found. For example, if audio_count and audio_download exist but audio_duration does not,
    // the message names audio_duration and the icon, more, description and title lookups are
    // skipped.
    missingId: {
      id = R.id.audio_count;
      // The cast to the declared type happens on assignment, so a view of the wrong class under
      // this id throws ClassCastException instead of breaking out.
      androidx.appcompat.widget.AppCompatTextView audioCount = ViewBindings.findChildViewById(rootView, id);
      if (audioCount == null) {
        break missingId;
      }

      id = R.id.audio_download;
      androidx.appcompat.widget.AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      androidx.appcompat.widget.AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      // Typed as AppCompatImageView here, matching the video cell but stricter than the normal
      // song cell's ImageView.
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

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // here after all lookups have passed.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new SearchResultCellBinding((ConstraintLayout) rootView, audioCount, audioDownload,
          audioDuration, audioIcon, audioMore, audiosDescription, audiosTitle, topLayout);
    }
    // getResourceName maps the stored id back to its resource name, so the error identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six child views of the youtube_search_audio_cell layout: download and more icons, a
 * title and description, a divider and the title container. Both inflate overloads create the tree
 * and pass it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first one that cannot be found. On success it wraps the LinearLayoutCompat root and the children
 * in a holder whose fields are final, so a binding always matches one inflated cell.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class YoutubeSearchAudioCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView audioDownload;

  @NonNull
  public final AppCompatImageView audioMore;

  @NonNull
  public final AppCompatTextView audiosDescription;

  @NonNull
  public final AppCompatTextView audiosTitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private YoutubeSearchAudioCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView audioDownload, @NonNull AppCompatImageView audioMore,
      @NonNull AppCompatTextView audiosDescription, @NonNull AppCompatTextView audiosTitle,
      @NonNull View dividerLine, @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioMore = audioMore;
    this.audiosDescription = audiosDescription;
    this.audiosTitle = audiosTitle;
    this.dividerLine = dividerLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeSearchAudioCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the new root has no container-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeSearchAudioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the flag, so the inflater never attaches the view itself; the
    // flag decides only whether the addView below runs.
    View root = inflater.inflate(R.layout.youtube_search_audio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeSearchAudioCellBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // The order here decides which id is reported when several children are missing. For
      // example, a missing audio_download is reported before a missing title_layout.
      id = R.id.audio_download;
      AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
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
      // dividerLine is typed as plain View, so any view type with this id satisfies the lookup;
      // only its absence can fail.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new YoutubeSearchAudioCellBinding((LinearLayoutCompat) rootView, audioDownload,
          audioMore, audiosDescription, audiosTitle, dividerLine, titleLayout);
    }
    // Only reachable through a break, with id still set to the failed lookup. The thrown message
    // carries the full resource name, for example one ending in id/divider_line when only the
    // divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the search_music_normal_cell layout, so callers reach
 * each view without repeated lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind can also be called directly on a view that was inflated elsewhere; it finds
 * the six child views by id and builds the binding. Every field is final and set once in the
 * private constructor, so a binding stays tied to the view tree it was built from.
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

public final class SearchMusicNormalCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioDownload;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView audioMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audiosTitle;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat titleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private SearchMusicNormalCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView audioDownload,
      @NonNull ImageView audioIcon, @NonNull androidx.appcompat.widget.AppCompatImageView audioMore,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView audiosTitle,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.audioDownload = audioDownload;
    this.audioIcon = audioIcon;
    this.audioMore = audioMore;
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
  public static SearchMusicNormalCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means LayoutInflater has no container to build layout params
    // for the root, so these are only applied once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMusicNormalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This way the call returns the inflated root
    // rather than the parent, and that root is what bind needs; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.search_music_normal_cell, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMusicNormalCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first child that
    // was not found. For example, if audio_download is found but audio_icon is not, id equals
    // R.id.audio_icon and the later lookups never run.
    missingId: {
      id = R.id.audio_download;
      // The declared type fixes the cast, so a view with this id but of another class fails with
      // ClassCastException here rather than with a null.
      androidx.appcompat.widget.AppCompatImageView audioDownload = ViewBindings.findChildViewById(rootView, id);
      if (audioDownload == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_layout;
      androidx.appcompat.widget.LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // topLayout is the root itself cast to ConstraintLayout rather than a child lookup, so it is
      // the same object getRoot returns. A root of any other class throws ClassCastException.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new SearchMusicNormalCellBinding((ConstraintLayout) rootView, audioDownload, audioIcon,
          audioMore, audiosDescription, audiosTitle, titleLayout, topLayout);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // resource name, so the exception reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

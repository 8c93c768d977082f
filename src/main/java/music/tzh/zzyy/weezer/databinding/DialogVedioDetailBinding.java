/*
 * Holds typed references to the close icon and six text views of the dialog_vedio_detail layout,
 * whose root is a FrameLayout. Callers either use inflate, which creates the view tree and passes
 * it to bind, or hand an already inflated root to bind directly. bind resolves every child id once
 * and throws on the first one it cannot find. Because the constructor is private and reached only
 * after those checks, every field of a returned instance is non-null, and getRoot returns the same
 * root that bind received.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class DialogVedioDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView audioClose;

  @NonNull
  public final AppCompatTextView audioContentType;

  @NonNull
  public final AppCompatTextView audioDescription;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatTextView audioSize;

  @NonNull
  public final AppCompatTextView audioTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked each view it passes
   * in.
   */
  private DialogVedioDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView audioClose, @NonNull AppCompatTextView audioContentType,
      @NonNull AppCompatTextView audioDescription, @NonNull AppCompatTextView audioDuration,
      @NonNull AppCompatTextView audioName, @NonNull AppCompatTextView audioSize,
      @NonNull AppCompatTextView audioTitle) {
    this.rootView = rootView;
    this.audioClose = audioClose;
    this.audioContentType = audioContentType;
    this.audioDescription = audioDescription;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.audioSize = audioSize;
    this.audioTitle = audioTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogVedioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVedioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root rather
    // than the parent, while a non-null parent still supplies matching layout params. When
    // attachToParent is true, parent must be non-null because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.dialog_vedio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVedioDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id still
    // names that view for the error below.
    int id;
    missingId: {
      id = R.id.audio_close;
      AppCompatImageView audioClose = ViewBindings.findChildViewById(rootView, id);
      if (audioClose == null) {
        break missingId;
      }

      id = R.id.audio_contentType;
      AppCompatTextView audioContentType = ViewBindings.findChildViewById(rootView, id);
      if (audioContentType == null) {
        break missingId;
      }

      id = R.id.audio_description;
      AppCompatTextView audioDescription = ViewBindings.findChildViewById(rootView, id);
      if (audioDescription == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audio_name;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_size;
      AppCompatTextView audioSize = ViewBindings.findChildViewById(rootView, id);
      if (audioSize == null) {
        break missingId;
      }

      id = R.id.audio_title;
      AppCompatTextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogVedioDetailBinding((FrameLayout) rootView, audioClose, audioContentType,
          audioDescription, audioDuration, audioName, audioSize, audioTitle);
    }
    // Reached only through a break. For example, if audio_duration is absent, id still equals
    // R.id.audio_duration, the later lookups never run, and the message carries that id's full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the views of the music_decription_item layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up the description and songs_title views by id under that
 * root and returns a binding that holds them. If either view is absent, bind throws a
 * NullPointerException naming the first one not found.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.view.ExpandTextView;

public final class MusicDecriptionItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, which getRoot hands back unchanged. The layout's root must be
   * a LinearLayoutCompat, because bind casts it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandTextView description;

  @NonNull
  public final TextView songsTitle;

  private MusicDecriptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandTextView description, @NonNull TextView songsTitle) {
    this.rootView = rootView;
    this.description = description;
    this.songsTitle = songsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDecriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDecriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params for the root. Attaching
    // is done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.music_decription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDecriptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      ExpandTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.songs_title;
      TextView songsTitle = ViewBindings.findChildViewById(rootView, id);
      if (songsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any other view type.
      return new MusicDecriptionItemBinding((LinearLayoutCompat) rootView, description,
          songsTitle);
    }
    // Example: if description is found but songs_title is not, id still holds R.id.songs_title,
    // and the message ends with its full resource name in package:id/songs_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

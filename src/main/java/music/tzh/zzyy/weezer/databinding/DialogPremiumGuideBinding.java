/*
 * Binds the dialog_premium_guide layout to seven public fields: a close icon, a confirm button, a
 * content container and four text views. A caller gets an instance from inflate, which builds the
 * view tree and passes its root on, or from bind on an existing view. bind looks up the seven ids
 * one by one and gives up at the first one it cannot find, throwing a NullPointerException that
 * carries that id's resource name. Because the constructor is private and called only after every
 * lookup succeeded, no field of a returned object is null.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class DialogPremiumGuideBinding implements ViewBinding {
  /**
   * Held as the value of getRoot; its ConstraintLayout type depends on the cast bind performs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView freePremium;

  @NonNull
  public final AppCompatTextView purchareDesc;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private DialogPremiumGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatButton confirm,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView freePremium,
      @NonNull AppCompatTextView purchareDesc, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.freePremium = freePremium;
    this.purchareDesc = purchareDesc;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no container, so it gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but is told not to attach, so the parent only supplies
    // layout parameters; addView below does the attaching and fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_premium_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.free_premium;
      AppCompatTextView freePremium = ViewBindings.findChildViewById(rootView, id);
      if (freePremium == null) {
        break missingId;
      }

      id = R.id.purchare_desc;
      AppCompatTextView purchareDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchareDesc == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If all seven lookups succeed but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new DialogPremiumGuideBinding((ConstraintLayout) rootView, close, confirm,
          contentLayout, freePremium, purchareDesc, subtitle, title);
    }
    // The lookups stop at the first failure, so only one id is ever reported. With close found but
    // confirm missing, the message names confirm and the other five ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

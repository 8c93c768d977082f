/*
 * Binds the purchase item cell layout to typed fields so callers can set its prices and labels
 * without repeated lookups. An inflate overload builds the view tree from
 * R.layout.purcharse_item_cell and passes it to bind. bind resolves all six required children by
 * ID and constructs the holder only when every one is found; otherwise it throws, naming the first
 * absent ID. The fields are final and set once in the private constructor.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class PurcharseItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Displays the original price of the item.
   */
  @NonNull
  public final TextView originalPrice;

  /**
   * Displays the price of the item.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purcharseType;

  /**
   * Found under R.id.root_layout; being a LinearLayoutCompat, it is never the same object as the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Displays the percentage saved by purchasing a given product.
   */
  @NonNull
  public final TextView savePercent;

  /**
   * Displays the subtitle for an item.
   */
  @NonNull
  public final TextView subTitle;

  private PurcharseItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView purcharseType,
      @NonNull LinearLayoutCompat rootLayout, @NonNull TextView savePercent,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.price = price;
    this.purcharseType = purcharseType;
    this.rootLayout = rootLayout;
    this.savePercent = savePercent;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurcharseItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurcharseItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent without adding it. The add happens below only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.purcharse_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurcharseItemCellBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    // A failed lookup breaks out of this labeled block past the return and lands on the throw.
    // Lookups run in the order shown, so if price and sub_title were both absent the message would
    // name price.
    missingId: {
      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purcharse_type;
      TextView purcharseType = ViewBindings.findChildViewById(rootView, id);
      if (purcharseType == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.save_percent;
      TextView savePercent = ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with another root type fails here with
      // ClassCastException instead of the missing-view message.
      return new PurcharseItemCellBinding((ConstraintLayout) rootView, originalPrice, price,
          purcharseType, rootLayout, savePercent, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

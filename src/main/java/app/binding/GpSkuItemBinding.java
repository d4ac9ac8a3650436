/*
 * Binds a product item layout: price, title, badge and prize texts plus an inner sku root layout.
 * bind checks six ids in order and throws on the first null lookup with that id's resource name.
 * The title group is among the required ids even though no field keeps it. The badge is stored in
 * two fields, badge and itemProductBadge, that always refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class GpSkuItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /** The badge under the name view binding gives its id, item_product_badge. */
  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout skuRoot;

  @NonNull
  public final TextView title;

  /**
   * Parameters run price, skuRoot, title, badge, prize, which is not field order. All but skuRoot
   * are TextViews, so a misordered call still compiles.
   */
  public GpSkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull ConstraintLayout skuRoot, @NonNull TextView title, @NonNull TextView badge,
      @NonNull TextView prize) {
    this.rootView = rootView;
    this.badge = badge;
    // Same object as badge, so changes made through either field show on one view.
    this.itemProductBadge = badge;
    this.prize = prize;
    this.price = price;
    this.skuRoot = skuRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpSkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView price = (TextView) ViewFinder.findChild(R.id.gp_sku_price, rootView);
      if (price == null) {
        id = R.id.gp_sku_price;
        break missingId;
      }
      // skuRoot is looked up by its own id; rootView is whatever view was handed to bind.
      ConstraintLayout skuRoot = (ConstraintLayout) ViewFinder.findChild(R.id.gp_sku_root, rootView);
      if (skuRoot == null) {
        id = R.id.gp_sku_root;
        break missingId;
      }
      TextView title = (TextView) ViewFinder.findChild(R.id.gp_sku_title, rootView);
      if (title == null) {
        id = R.id.gp_sku_title;
        break missingId;
      }
      LinearLayoutCompat titleGroup = (LinearLayoutCompat) ViewFinder.findChild(R.id.gp_sku_title_group, rootView);
      if (titleGroup == null) {
        id = R.id.gp_sku_title_group;
        break missingId;
      }
      TextView badge = (TextView) ViewFinder.findChild(R.id.item_product_badge, rootView);
      if (badge == null) {
        id = R.id.item_product_badge;
        break missingId;
      }
      TextView prize = (TextView) ViewFinder.findChild(R.id.item_product_prize, rootView);
      if (prize == null) {
        id = R.id.item_product_prize;
        break missingId;
      }

      // Built only after all six lookups returned non-null. The cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new GpSkuItemBinding((ConstraintLayout) rootView, price, skuRoot, title, badge,
          prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

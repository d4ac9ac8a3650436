/*
 * Binds a purchasable sku row: title, local price, badge, vouchers text, vouchers prize and its
 * group, and a selector container. bind walks eight ids in order under a ConstraintLayout root and
 * throws on the first null lookup, naming that id. The guide1 guideline must be present but is not
 * kept. Two fields alias others: tvSkuVouchers shares the vouchers view and itemProductBadge
 * shares the badge, both set in the constructor from the same arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class SkuItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView localPrice;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View selectorContainer;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView vouchers;

  /** The vouchers text under the name view binding gives its id, tv_sku_vouchers. */
  public final AppCompatTextView tvSkuVouchers;

  /** The badge under the name view binding gives its id, item_product_badge. */
  public final TextView itemProductBadge;

  @NonNull
  public final AppCompatTextView vouchersPrize;

  @NonNull
  public final LinearLayoutCompat vouchersPrizeGroup;

  /**
   * Takes eight views; badge and vouchers are each written to two fields.
   */
  public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull TextView localPrice, @NonNull View selectorContainer,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView vouchers,
      @NonNull AppCompatTextView vouchersPrize, @NonNull LinearLayoutCompat vouchersPrizeGroup) {
    this.rootView = rootView;
    this.badge = badge;
    this.localPrice = localPrice;
    this.selectorContainer = selectorContainer;
    this.titleView = titleView;
    this.vouchers = vouchers;
    // Alias of vouchers; both fields hold the same view after construction.
    this.tvSkuVouchers = vouchers;
    this.itemProductBadge = badge;
    this.vouchersPrize = vouchersPrize;
    this.vouchersPrizeGroup = vouchersPrizeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is required for bind to succeed even though the binding stores no field for
      // it.
      Guideline guide1 = (Guideline) ViewFinder.findChild(R.id.guide1, rootView);
      if (guide1 == null) {
        id = R.id.guide1;
        break missingId;
      }
      TextView badge = (TextView) ViewFinder.findChild(R.id.item_product_badge, rootView);
      if (badge == null) {
        id = R.id.item_product_badge;
        break missingId;
      }
      TextView localPrice = (TextView) ViewFinder.findChild(R.id.item_product_local_price, rootView);
      if (localPrice == null) {
        id = R.id.item_product_local_price;
        break missingId;
      }
      // The root is cast here, before the last five lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even when a later id is also missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;
      // No cast on this lookup, so any View type is accepted for the selector container.
      View selectorContainer = ViewFinder.findChild(R.id.sku_container_selector, rootView);
      if (selectorContainer == null) {
        id = R.id.sku_container_selector;
        break missingId;
      }
      AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChild(R.id.tv_sku_title, rootView);
      if (titleView == null) {
        id = R.id.tv_sku_title;
        break missingId;
      }
      AppCompatTextView vouchers = (AppCompatTextView) ViewFinder.findChild(R.id.tv_sku_vouchers, rootView);
      if (vouchers == null) {
        id = R.id.tv_sku_vouchers;
        break missingId;
      }
      AppCompatTextView vouchersPrize = (AppCompatTextView) ViewFinder.findChild(R.id.tv_sku_vouchers_prize, rootView);
      if (vouchersPrize == null) {
        id = R.id.tv_sku_vouchers_prize;
        break missingId;
      }
      LinearLayoutCompat vouchersPrizeGroup = (LinearLayoutCompat) ViewFinder.findChild(R.id.tv_sku_vouchers_prize_group, rootView);
      if (vouchersPrizeGroup == null) {
        id = R.id.tv_sku_vouchers_prize_group;
        break missingId;
      }

      // mainContainer is the same object as rootView, already cast above.
      return new SkuItemBinding(mainContainer, badge, localPrice, selectorContainer,
          titleView, vouchers, vouchersPrize, vouchersPrizeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

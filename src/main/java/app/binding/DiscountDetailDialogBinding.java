/*
 * Collects the views of the discount detail dialog: a close icon, a RecyclerView, a
 * ScrollChildSwipeRefreshLayout and three text views, all exposed as final fields. bind looks up
 * every required child id in order, including several the binding does not keep. It throws a
 * NullPointerException naming the first absent one. The root is always taken as a
 * ConstraintLayout, and getRoot hands that same object back so the caller can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class DiscountDetailDialogBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogDiscountDetailClose;

  @NonNull
  public final RecyclerView dialogDiscountDetailList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout dialogDiscountDetailListOut;

  @NonNull
  public final TextView discountProductSaveCoin;

  @NonNull
  public final TextView discountProductSaveCoinTotal;

  @NonNull
  public final TextView discountProductSubscribeChapter;

  /**
   * Takes only the views that are kept as fields. The extra views that bind checks are not passed
   * in.
   */
  public DiscountDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogDiscountDetailClose,
      @NonNull RecyclerView dialogDiscountDetailList,
      @NonNull ScrollChildSwipeRefreshLayout dialogDiscountDetailListOut,
      @NonNull TextView discountProductSaveCoin,
      @NonNull TextView discountProductSaveCoinTotal,
      @NonNull TextView discountProductSubscribeChapter) {
    this.rootView = rootView;
    this.dialogDiscountDetailClose = dialogDiscountDetailClose;
    this.dialogDiscountDetailList = dialogDiscountDetailList;
    this.dialogDiscountDetailListOut = dialogDiscountDetailListOut;
    this.discountProductSaveCoin = discountProductSaveCoin;
    this.discountProductSaveCoinTotal = discountProductSaveCoinTotal;
    this.discountProductSubscribeChapter = discountProductSubscribeChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDetailDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the block can report it.
    int id;
    missingId: {
      // calculate_hint and calculate_hint_sub must both be present, but the binding stores neither
      // of them.
      id = R.id.calculate_hint;
      TextView calculateHint = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (calculateHint == null) {
        break missingId;
      }

      id = R.id.calculate_hint_sub;
      TextView calculateHintSub = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (calculateHintSub == null) {
        break missingId;
      }

      // This lookup passes R.id.clayout directly, and id is set only inside the failing branch.
      // The reported name still matches, because id is assigned before the break.
      ConstraintLayout clayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.clayout, rootView);
      if (clayout == null) {
        id = R.id.clayout;
        break missingId;
      }

      id = R.id.dialog_discount_detail_close;
      AppCompatImageView dialogDiscountDetailClose = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiscountDetailClose == null) {
        break missingId;
      }

      id = R.id.dialog_discount_detail_list;
      RecyclerView dialogDiscountDetailList = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiscountDetailList == null) {
        break missingId;
      }

      id = R.id.dialog_discount_detail_list_out;
      ScrollChildSwipeRefreshLayout dialogDiscountDetailListOut = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiscountDetailListOut == null) {
        break missingId;
      }

      // The title view is checked for presence only; no field holds it.
      id = R.id.dialog_discount_detail_title;
      TextView dialogDiscountDetailTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiscountDetailTitle == null) {
        break missingId;
      }

      id = R.id.discount_product_save_coin;
      TextView discountProductSaveCoin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discountProductSaveCoin == null) {
        break missingId;
      }

      id = R.id.discount_product_save_coin_total;
      TextView discountProductSaveCoinTotal = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discountProductSaveCoinTotal == null) {
        break missingId;
      }

      id = R.id.discount_product_subscribe_chapter;
      TextView discountProductSubscribeChapter = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discountProductSubscribeChapter == null) {
        break missingId;
      }

      // save_group and subscribe_group are required containers that the binding does not expose.
      id = R.id.save_group;
      LinearLayoutCompat saveGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(id, rootView);
      if (saveGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_group;
      LinearLayoutCompat subscribeGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(id, rootView);
      if (subscribeGroup == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded. Casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new DiscountDetailDialogBinding((ConstraintLayout) rootView, dialogDiscountDetailClose,
          dialogDiscountDetailList, dialogDiscountDetailListOut,
          discountProductSaveCoin, discountProductSaveCoinTotal, discountProductSubscribeChapter);
    }
    // Reports the missing view by its full resource name. For example, if save_group is absent, id
    // still holds R.id.save_group at the break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

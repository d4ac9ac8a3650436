/*
 * Wraps a dialog layout whose root is a ConstraintLayout and exposes its controls, among them a
 * checkbox, price and balance texts, and a submit container, as typed fields. bind looks up every
 * required child by ID in order. It throws NullPointerException naming the first one not found,
 * and only after every lookup succeeds does it cast the root and call the constructor. No
 * listeners or text are set here; callers fill and wire the views through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import group.deny.reader.widget.PlainTextView;

import util.ViewFinder;

import elritix.io.component.widget.IconTextView;

public final class SubscribeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconTextView batchButton;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View batchButtonDivider;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout discountBuy;

  @NonNull
  public final TextView discountBuyText;

  @NonNull
  public final TextView displayPrice;

  @NonNull
  public final TextView displaySurplus;

  @NonNull
  public final TextView displaySurplusDedicatedPremium;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final ConstraintLayout submit;

  /**
   * A PlainTextView rather than a TextView; the cast in bind requires that exact type or a
   * subclass.
   */
  @NonNull
  public final PlainTextView summary;

  @NonNull
  public final TextView title;

  /**
   * Stores the references only; nothing checks them for null at runtime, so bind is what
   * guarantees they exist.
   */
  public SubscribeDialogBinding(@NonNull ConstraintLayout root,
      @NonNull IconTextView batchButton, @NonNull View batchButtonDivider,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout discountBuy,
      @NonNull TextView discountBuyText, @NonNull TextView displayPrice,
      @NonNull TextView displaySurplus, @NonNull TextView displaySurplusDedicatedPremium,
      @NonNull TextView payNow, @NonNull TextView realPrice, @NonNull ConstraintLayout submit,
      @NonNull PlainTextView summary, @NonNull TextView title) {
    this.root = root;
    this.batchButton = batchButton;
    this.batchButtonDivider = batchButtonDivider;
    this.checkbox = checkbox;
    this.discountBuy = discountBuy;
    this.discountBuyText = discountBuyText;
    this.displayPrice = displayPrice;
    this.displaySurplus = displaySurplus;
    this.displaySurplusDedicatedPremium = displaySurplusDedicatedPremium;
    this.payNow = payNow;
    this.realPrice = realPrice;
    this.submit = submit;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the binding only if every lookup below is non-null. The first null result breaks out
   * of the block, and the method throws with that view's resource name.
   */
  @NonNull
  public static SubscribeDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      // The order of these steps decides which ID appears in the error when more than one view is
      // missing.
      id = R.id.subscribe_batch_button;
      IconTextView batchButton = (IconTextView) ViewFinder.find(R.id.subscribe_batch_button, rootView);
      if (batchButton == null) {
        break missingId;
      }

      id = R.id.subscribe_batch_button_divider;
      // No cast here, so only a missing view can fail this step and a wrong view class cannot.
      View batchButtonDivider = ViewFinder.find(R.id.subscribe_batch_button_divider, rootView);
      if (batchButtonDivider == null) {
        break missingId;
      }

      id = R.id.subscribe_checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.find(R.id.subscribe_checkbox, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_buy;
      LinearLayout discountBuy = (LinearLayout) ViewFinder.find(R.id.subscribe_discount_buy, rootView);
      if (discountBuy == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_buy_text;
      TextView discountBuyText = (TextView) ViewFinder.find(R.id.subscribe_discount_buy_text, rootView);
      if (discountBuyText == null) {
        break missingId;
      }

      id = R.id.subscribe_display_price;
      TextView displayPrice = (TextView) ViewFinder.find(R.id.subscribe_display_price, rootView);
      if (displayPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_display_surplus;
      TextView displaySurplus = (TextView) ViewFinder.find(R.id.subscribe_display_surplus, rootView);
      if (displaySurplus == null) {
        break missingId;
      }

      id = R.id.subscribe_display_surplus_dedicated_premium;
      TextView displaySurplusDedicatedPremium = (TextView) ViewFinder.find(R.id.subscribe_display_surplus_dedicated_premium, rootView);
      if (displaySurplusDedicatedPremium == null) {
        break missingId;
      }

      id = R.id.subscribe_hint_2;
      TextView subscribeHint2 = (TextView) ViewFinder.find(R.id.subscribe_hint_2, rootView);
      if (subscribeHint2 == null) {
        break missingId;
      }

      id = R.id.subscribe_pay_now;
      TextView payNow = (TextView) ViewFinder.find(R.id.subscribe_pay_now, rootView);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.subscribe_real_price;
      TextView realPrice = (TextView) ViewFinder.find(R.id.subscribe_real_price, rootView);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_submit;
      ConstraintLayout submit = (ConstraintLayout) ViewFinder.find(R.id.subscribe_submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // A view under this ID that is not a PlainTextView throws ClassCastException at the cast,
      // before the null check.
      id = R.id.subscribe_summary;
      PlainTextView summary = (PlainTextView) ViewFinder.find(R.id.subscribe_summary, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView title = (TextView) ViewFinder.find(R.id.subscribe_title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new SubscribeDialogBinding((ConstraintLayout) rootView, batchButton, batchButtonDivider,
          checkbox, discountBuy, discountBuyText, displayPrice, displaySurplus,
          displaySurplusDedicatedPremium, payNow, realPrice, submit, summary, title);
    }
    // Reached only through a break. getResourceName yields the "package:type/entry" name, or
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a coupon dialog layout rooted in a ConstraintLayout. bind checks nine child ids in order
 * and throws a NullPointerException naming the first one missing. Only five of the found views
 * reach the constructor: action, close, desc, time and title. The content container, guideline,
 * top image and top tip must exist for bind to succeed, but they are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores the root and the five text views with no further checks.
   */
  public CouponDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView close, @NonNull TextView desc, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.desc = desc;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands on the error path with id set to the lookup that failed. With both close
    // and desc missing, the message names close because it is tried first.
    missingId: {
      id = R.id.action;
      TextView action = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      // This content container, like the guideline, top image and top tip below, is looked up only
      // so that bind fails when it is absent; no field holds any of them.
      id = R.id.coupon_dialog_content;
      ConstraintLayout couponDialogContent =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (couponDialogContent == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = (Guideline) ViewFinder.findChildViewById(id, rootView);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (topTip == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only once
      // all nine children were found.
      return new CouponDialogBinding((ConstraintLayout) rootView, action, close, desc, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a payment list layout rooted in a FrameLayout to its list and status views. bind finds the
 * list, then the status layout, and throws a NullPointerException naming whichever is missing
 * first. Otherwise it casts the root and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;

import app.R;

import util.ViewFinder;

public final class PaymentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final NewStatusLayout paymentStatus;

  public PaymentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView paymentList,
      @NonNull NewStatusLayout paymentStatus) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.paymentStatus = paymentStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the message names payment_list, since it is checked first and
    // the block is left at once.
    missingId: {
      id = R.id.payment_list;
      RecyclerView paymentList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payment_status;
      NewStatusLayout paymentStatus = (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (paymentStatus == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new PaymentListBinding((FrameLayout) rootView, paymentList, paymentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

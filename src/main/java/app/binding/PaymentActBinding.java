/*
 * Wraps a payment screen layout whose only required child is an operation banner image. bind
 * returns a binding when the banner lookup is non-null and otherwise throws a NullPointerException
 * naming the banner id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class PaymentActBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  public PaymentActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting null succeeds, so a missing banner reaches the null check. A view of another type
      // at this id throws ClassCastException here instead.
      ShapeableImageView banner = (ShapeableImageView) ViewFinder.findChild(R.id.payment_act_operation_banner, rootView);
      if (banner == null) {
        id = R.id.payment_act_operation_banner;
        break missingId;
      }

      return new PaymentActBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

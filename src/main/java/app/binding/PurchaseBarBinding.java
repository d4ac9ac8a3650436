/*
 * Binds a layout whose root is a ConstraintLayout and holds only that root. bind requires
 * tv_purchase_now to be found first and throws NullPointerException, naming that ID, if it is not.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class PurchaseBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PurchaseBarBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_purchase_now;
      AppCompatTextView tvPurchaseNow = (AppCompatTextView) ViewFinder.find(R.id.tv_purchase_now, rootView);
      if (tvPurchaseNow == null) {
        break missingId;
      }

      // Reached only when the lookup returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PurchaseBarBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

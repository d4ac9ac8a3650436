/*
 * Binds the purchase screen: a FrameLayout root with the fl_loading_purchase ConstraintLayout and
 * a status layout. bind also requires a ProgressBar and a purchase text view to exist but keeps no
 * field for them. It throws naming the first missing view in lookup order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;

import app.R;

public final class PurchaseBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout flLoadingPurchase;

  public final NewStatusLayout productPageState;

  public PurchaseBinding(FrameLayout rootView, ConstraintLayout flLoadingPurchase,
      NewStatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productPageState = productPageState;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // Presence check only; lvLoading is discarded after this test, as is tvPurchase below.
      id = R.id.lv_loading;
      ProgressBar lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a FrameLayout.
      return new PurchaseBinding((FrameLayout) rootView, flLoadingPurchase, productPageState);
    }
    // Only reached by a break, so id is the identifier of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

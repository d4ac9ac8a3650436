/*
 * Checks that the payment hint layout holds its contact, note and premium text views, then wraps
 * its root. No child view is kept, so callers get only getRoot. bind throws a NullPointerException
 * naming the first of those three ids that is absent, in the order contact, note, premium.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class PaymentHintBinding implements RootViewHolder {
  public final LinearLayout rootView;

  public PaymentHintBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_hint_contact;
      TextView paymentHintContact = (TextView) ViewFinder.findChild(R.id.payment_hint_contact, rootView);
      if (paymentHintContact == null) {
        break missingId;
      }

      id = R.id.payment_hint_note;
      TextView paymentHintNote = (TextView) ViewFinder.findChild(R.id.payment_hint_note, rootView);
      if (paymentHintNote == null) {
        break missingId;
      }

      id = R.id.payment_hint_premium;
      TextView paymentHintPremium = (TextView) ViewFinder.findChild(R.id.payment_hint_premium, rootView);
      if (paymentHintPremium == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PaymentHintBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

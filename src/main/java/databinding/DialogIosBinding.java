/*
 * Wraps the inflated confirm dialog in typed references to its two buttons. bind finds the
 * negative button and then the positive one by id, and throws an error naming the first one not
 * found; otherwise it casts the root and returns the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds dialog_ios, a two-button confirm dialog: the negative and positive buttons in a
 * ConstraintLayout root (the ids DialogBinding reads from the same layout).
 */
public final class DialogIosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  public DialogIosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the error path can name the missing button.
    int id;
    missingId: {
      // Negative is looked up first, so when both buttons are missing only negative is reported.
      id = R.id.negative;
      TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogIosBinding((ConstraintLayout) rootView, btnNegative, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

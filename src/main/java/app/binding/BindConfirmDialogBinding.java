/*
 * Gives a confirm dialog's code typed references to the dialog's child views, under a
 * ConstraintLayout root. The static bind method is the only path that checks anything. It looks up
 * six children of the given root by id, in a fixed order, and builds the binding only when all six
 * are found. Otherwise it throws an exception that names the first absent id. getRoot hands back
 * the root so the caller can show it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.RootBinding;
import app.R;
import viewlookup.ChildViews;

public final class BindConfirmDialogBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayoutCompat buttonGroup;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView titleText;

  public BindConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView cancelButton,
      @NonNull LinearLayoutCompat buttonGroup, @NonNull TextView descText,
      @NonNull TextView failText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.buttonGroup = buttonGroup;
    this.descText = descText;
    this.failText = failText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static BindConfirmDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dialog_bind_confirm;
      TextView confirmButton = ChildViews.findById(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_cancel;
      TextView cancelButton = ChildViews.findById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_group;
      LinearLayoutCompat buttonGroup = ChildViews.findById(id, rootView);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.dialog_bind_desc;
      TextView descText = ChildViews.findById(id, rootView);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_bind_fail;
      TextView failText = ChildViews.findById(id, rootView);
      if (failText == null) {
        break missingId;
      }

      id = R.id.dialog_bind_title;
      TextView titleText = ChildViews.findById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new BindConfirmDialogBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
          buttonGroup, descText, failText, titleText);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the confirm button is found but the cancel button is not, the message names
    // dialog_bind_confirm_cancel, and the other four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a nickname update form, a submit button and its text field, under a CoordinatorLayout
 * root. bind finds the button first, then the field, and throws a NullPointerException naming the
 * first missing one. Otherwise it casts the root and builds the binding, whose fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class UpdateNickBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button updateNickSubmit;

  @NonNull
  public final EditText updateNickSubmitEdit;

  public UpdateNickBinding(@NonNull CoordinatorLayout rootView, @NonNull Button updateNickSubmit,
      @NonNull EditText updateNickSubmitEdit) {
    this.rootView = rootView;
    this.updateNickSubmit = updateNickSubmit;
    this.updateNickSubmitEdit = updateNickSubmitEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNickBinding bind(@NonNull View rootView) {
    int id;
    // With the button missing, the field is never looked up and the message names
    // update_nick_submit.
    missingId: {
      id = R.id.update_nick_submit;
      Button updateNickSubmit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (updateNickSubmit == null) {
        break missingId;
      }

      id = R.id.update_nick_submit_edit;
      EditText updateNickSubmitEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (updateNickSubmitEdit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is another layout type.
      return new UpdateNickBinding((CoordinatorLayout) rootView, updateNickSubmit,
          updateNickSubmitEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds nick_name_frag, the nickname editor: the edit field and its submit button, in a
 * CoordinatorLayout root. It uses the same ids as UpdateNickBinding.
 */
public final class NickNameFragBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button updateNickSubmit;

  @NonNull
  public final EditText editNick;

  public NickNameFragBinding(@NonNull CoordinatorLayout rootView, @NonNull Button updateNickSubmit,
      @NonNull EditText editNick) {
    this.rootView = rootView;
    this.updateNickSubmit = updateNickSubmit;
    this.editNick = editNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NickNameFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.update_nick_submit;
      Button updateNickSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateNickSubmit == null) {
        break missingId;
      }

      id = R.id.update_nick_submit_edit;
      EditText editNick = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNick == null) {
        break missingId;
      }

      return new NickNameFragBinding((CoordinatorLayout) rootView, updateNickSubmit, editNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

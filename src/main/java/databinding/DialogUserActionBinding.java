package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds dialog_user_action_type4, the book-list user-action dialog: its title, book list and
 * action button, in a ConstraintLayout root (ids shared with UserActionDialogBinding).
 */
public final class DialogUserActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView actionButton;

  public DialogUserActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView bookList, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.bookList = bookList;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_action_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dialog_type4_list;
      RecyclerView bookList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.dialog_action_cancel;
      TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new DialogUserActionBinding((ConstraintLayout) rootView, title, bookList, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

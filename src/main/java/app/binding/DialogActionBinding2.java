/*
 * Binds an action dialog laid out in a FrameLayout with cancel and check texts, a cover image, a
 * description and a title. bind finds the five children by id and throws a NullPointerException
 * naming the first one missing. The container field is not looked up: bind reuses the root for it,
 * so rootView and container are the same FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class DialogActionBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogActionCancel;

  @NonNull
  public final TextView dialogActionCheck;

  /**
   * Same object as rootView when the binding comes from bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView userActionCover;

  @NonNull
  public final TextView userActionDesc;

  @NonNull
  public final TextView userActionTitle;

  /**
   * Accepts rootView and container separately and does not require them to be the same view.
   */
  public DialogActionBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView dialogActionCancel, @NonNull TextView dialogActionCheck,
      @NonNull FrameLayout container, @NonNull AppCompatImageView userActionCover,
      @NonNull TextView userActionDesc, @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogActionCheck = dialogActionCheck;
    this.container = container;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dialogActionCheck == null) {
        break missingId;
      }

      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      // The root was cast just before this lookup. So when both action texts were found, a root
      // that is not a FrameLayout throws ClassCastException before the cover, description and
      // title are checked.
      id = R.id.user_action_cover;
      AppCompatImageView userActionCover =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (userActionTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already passed as
      // container.
      return new DialogActionBinding2((FrameLayout) rootView, dialogActionCancel,
          dialogActionCheck, container, userActionCover, userActionDesc, userActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

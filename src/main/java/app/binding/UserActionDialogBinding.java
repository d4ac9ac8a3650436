/*
 * Binds a user action dialog under a ConstraintLayout root to its cancel text, list and title.
 * bind checks five ids in order and throws a NullPointerException naming the first one missing.
 * The time hint group and the image must exist but are not kept, so only three children reach the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class UserActionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogActionCancel;

  @NonNull
  public final RecyclerView dialogType4List;

  @NonNull
  public final TextView userActionTitle;

  /**
   * Stores the root and three views; nothing here checks that they came from the same layout.
   */
  public UserActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActionCancel, @NonNull RecyclerView dialogType4List,
      @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogType4List = dialogType4List;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, hint group, image, list, title; the first null ends the block with
    // id set to that view's id.
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dialogActionCancel == null) {
        break missingId;
      }

      // Looked up only so that bind fails without it; like the image below, it has no field.
      id = R.id.dialog_hint_time_group;
      ConstraintLayout dialogHintTimeGroup =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (dialogHintTimeGroup == null) {
        break missingId;
      }

      id = R.id.dialog_type4_img;
      AppCompatImageView dialogType4Img =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (dialogType4Img == null) {
        break missingId;
      }

      id = R.id.dialog_type4_list;
      RecyclerView dialogType4List = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (dialogType4List == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (userActionTitle == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException for a root of another type.
      return new UserActionDialogBinding((ConstraintLayout) rootView, dialogActionCancel,
          dialogType4List, userActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

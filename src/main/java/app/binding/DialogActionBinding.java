/*
 * Binds a ConstraintLayout-rooted view with two action TextViews, a cover image, and title and
 * description texts. bind resolves five ids through ViewLookup.findChild in order and returns the
 * binding when all exist. Otherwise it throws a NullPointerException naming the first id not
 * found. getRoot returns the ConstraintLayout for display.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class DialogActionBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView cancelAction;

  public final TextView checkAction;

  public final AppCompatImageView coverImage;

  public final TextView descText;

  public final TextView titleText;

  public DialogActionBinding(ConstraintLayout rootLayout, TextView cancelAction,
      TextView checkAction, AppCompatImageView coverImage,
      TextView descText, TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelAction = cancelAction;
    this.checkAction = checkAction;
    this.coverImage = coverImage;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialog_action_cancel is read as a TextView here, while DialogActionIconBinding reads the
      // same id as an AppCompatImageView. Handing this binding the icon layout therefore fails
      // with ClassCastException rather than the missing-id error.
      id = R.id.dialog_action_cancel;
      TextView cancelAction = (TextView) ViewLookup.findChild(id, rootView);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView checkAction = (TextView) ViewLookup.findChild(id, rootView);
      if (checkAction == null) {
        break missingId;
      }

      // Field names differ from the ids in this block: the user_action_* ids fill coverImage,
      // descText and titleText.
      id = R.id.user_action_cover;
      AppCompatImageView coverImage = (AppCompatImageView) ViewLookup.findChild(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView descText = (TextView) ViewLookup.findChild(id, rootView);
      if (descText == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView titleText = (TextView) ViewLookup.findChild(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new DialogActionBinding((ConstraintLayout) rootView, cancelAction, checkAction,
          coverImage, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted view whose cancel control is an image rather than text,
 * alongside a check TextView, a cover image, and title and description texts. bind resolves the
 * five ids through ViewLookup.findChild and stops at the first one absent, throwing a
 * NullPointerException with its resource name. With all five present it returns the filled
 * binding, and getRoot returns the root.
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
public final class DialogActionIconBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView cancelIcon;

  public final TextView checkAction;

  public final AppCompatImageView coverImage;

  public final TextView descText;

  public final TextView titleText;

  public DialogActionIconBinding(ConstraintLayout rootLayout,
      AppCompatImageView cancelIcon, TextView checkAction,
      AppCompatImageView coverImage, TextView descText,
      TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelIcon = cancelIcon;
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
  public static DialogActionIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same id as DialogActionBinding's cancel text, cast here to AppCompatImageView.
      // The cast decides which layout this binding accepts, since a TextView under this id throws
      // ClassCastException.
      id = R.id.dialog_action_cancel;
      AppCompatImageView cancelIcon = (AppCompatImageView) ViewLookup.findChild(id, rootView);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView checkAction = (TextView) ViewLookup.findChild(id, rootView);
      if (checkAction == null) {
        break missingId;
      }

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

      // The root cast needs rootView to be a ConstraintLayout. The five children are passed in the
      // constructor's order, with cancelIcon first.
      return new DialogActionIconBinding((ConstraintLayout) rootView, cancelIcon, checkAction,
          coverImage, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

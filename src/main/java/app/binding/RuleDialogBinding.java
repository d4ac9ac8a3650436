/*
 * Binds the rule dialog: a ConstraintLayout root exposing a close image and a description text.
 * bind also checks that an inner ConstraintLayout, the title text and a ScrollView are present,
 * but it keeps only the close image and the description. The first absent view in lookup order is
 * named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class RuleDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgClose;

  public final TextView ruleDesc;

  public RuleDialogBinding(ConstraintLayout rootView, ImageView imgClose, TextView ruleDesc) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ruleDesc = ruleDesc;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // clayout is looked up first, so a layout missing both clayout and any later view reports
    // clayout.
    missingId: {
      id = R.id.clayout;
      ConstraintLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rule_desc;
      TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.sollview;
      ScrollView sollview = ViewBindings.findChildViewById(rootView, id);
      if (sollview == null) {
        break missingId;
      }

      // The root, which is separate from the inner clayout, must itself be a ConstraintLayout or
      // this cast throws.
      return new RuleDialogBinding((ConstraintLayout) rootView, imgClose, ruleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rule dialog layout and keeps only its close icon as a field, besides the root. bind
 * requires five ids to be present, checks them in a fixed order, and throws a NullPointerException
 * naming the first one whose lookup returns null. The description, group, title and title group
 * views are checked but not retained.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class DialogRuleBinding implements RootViewHolder {
  public final ConstraintLayout rootView;

  public final AppCompatImageView dialogRuleClose;

  public DialogRuleBinding(ConstraintLayout rootView,
      AppCompatImageView dialogRuleClose) {
    this.rootView = rootView;
    this.dialogRuleClose = dialogRuleClose;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.dialog_rule_close;
      AppCompatImageView dialogRuleClose = (AppCompatImageView) ViewFinder.findChild(R.id.dialog_rule_close, rootView);
      if (dialogRuleClose == null) {
        break missingId;
      }

      id = R.id.dialog_rule_desc;
      TextView dialogRuleDesc = (TextView) ViewFinder.findChild(R.id.dialog_rule_desc, rootView);
      if (dialogRuleDesc == null) {
        break missingId;
      }

      id = R.id.dialog_rule_group;
      ConstraintLayout dialogRuleGroup = (ConstraintLayout) ViewFinder.findChild(R.id.dialog_rule_group, rootView);
      if (dialogRuleGroup == null) {
        break missingId;
      }

      id = R.id.dialog_rule_title;
      TextView dialogRuleTitle = (TextView) ViewFinder.findChild(R.id.dialog_rule_title, rootView);
      if (dialogRuleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_rule_title_group;
      LinearLayoutCompat dialogRuleTitleGroup = (LinearLayoutCompat) ViewFinder.findChild(R.id.dialog_rule_title_group, rootView);
      if (dialogRuleTitleGroup == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new DialogRuleBinding((ConstraintLayout) rootView, dialogRuleClose);
    }
    // Runs only after a break, when one lookup came back null; the resource name of that id goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

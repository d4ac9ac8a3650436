/*
 * Holds typed references to the views of the exit dialog layout, so callers can reach them without
 * repeated lookups. The static bind method searches an already-inflated root for each required
 * child. It stops at the first one that is absent and throws with that view's resource name;
 * otherwise it builds the binding. The root and four of the views are exposed twice: once under an
 * exit-prefixed field and once under a shorter alias holding the same reference, so either name
 * reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class ExitDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView exitDisplay;

  public final FrameLayout exitGroup;

  public final LinearLayoutCompat exitTextHintGroup;

  public final TextView exitTitleHint;

  public final FrameLayout exitTitleHintGroup;

  /** The same views under the names the exit dialog (app.view.SettingDialog) reads. */
  public final ConstraintLayout root;

  public final LinearLayoutCompat textHintGroup;

  public final TextView titleHint;

  public final FrameLayout titleHintGroup;

  public ExitDialogBinding(ConstraintLayout rootView, TextView exitDisplay,
      FrameLayout exitGroup, LinearLayoutCompat exitTextHintGroup, TextView exitTitleHint,
      FrameLayout exitTitleHintGroup) {
    this.rootView = rootView;
    this.exitDisplay = exitDisplay;
    this.exitGroup = exitGroup;
    this.exitTextHintGroup = exitTextHintGroup;
    this.exitTitleHint = exitTitleHint;
    this.exitTitleHintGroup = exitTitleHintGroup;
    this.root = rootView;
    this.textHintGroup = exitTextHintGroup;
    this.titleHint = exitTitleHint;
    this.titleHintGroup = exitTitleHintGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id still names the view that was
    // not found, and every failure shares the single throw below the labeled block.
    missingId: {
      // The cancel and OK buttons and exit_hint_group must exist for bind to succeed, but they are
      // not passed to the constructor, so the binding holds no field for them.
      id = R.id.exit_cancel;
      Button exitCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_display;
      TextView exitDisplay = ViewBindings.findChildViewById(rootView, id);
      if (exitDisplay == null) {
        break missingId;
      }

      id = R.id.exit_group;
      FrameLayout exitGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitGroup == null) {
        break missingId;
      }

      id = R.id.exit_hint_group;
      LinearLayoutCompat exitHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_ok;
      Button exitOk = ViewBindings.findChildViewById(rootView, id);
      if (exitOk == null) {
        break missingId;
      }

      id = R.id.exit_text_hint_group;
      LinearLayoutCompat exitTextHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitTextHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_title_hint;
      TextView exitTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (exitTitleHint == null) {
        break missingId;
      }

      id = R.id.exit_title_hint_group;
      FrameLayout exitTitleHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitTitleHintGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitDisplay, exitGroup,
          exitTextHintGroup, exitTitleHint, exitTitleHintGroup);
    }
    // Reached only by a break. For example, if exit_ok is absent, id holds R.id.exit_ok and the
    // message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

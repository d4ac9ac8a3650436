package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

/**
 * Exposes the display text and hint groups; the cancel and ok buttons and exit_hint_group must
 * exist but are not kept as fields.
 */
public final class ExitDialogBinding implements b2.a_2 {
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

  /**
   * Argument order must match the call at the end of bind; two pairs share a type (TextView,
   * FrameLayout), so a swap still compiles.
   */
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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit_cancel;
      Button exitCancel = (Button) sj.a_2.g(id, rootView);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_display;
      TextView exitDisplay = (TextView) sj.a_2.g(id, rootView);
      if (exitDisplay == null) {
        break missingId;
      }

      id = R.id.exit_group;
      FrameLayout exitGroup = (FrameLayout) sj.a_2.g(id, rootView);
      if (exitGroup == null) {
        break missingId;
      }

      // exit_hint_group and exit_text_hint_group are distinct ids; only the latter is stored.
      id = R.id.exit_hint_group;
      LinearLayoutCompat exitHintGroup = (LinearLayoutCompat) sj.a_2.g(id, rootView);
      if (exitHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_ok;
      Button exitOk = (Button) sj.a_2.g(id, rootView);
      if (exitOk == null) {
        break missingId;
      }

      id = R.id.exit_text_hint_group;
      LinearLayoutCompat exitTextHintGroup = (LinearLayoutCompat) sj.a_2.g(id, rootView);
      if (exitTextHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_title_hint;
      TextView exitTitleHint = (TextView) sj.a_2.g(id, rootView);
      if (exitTitleHint == null) {
        break missingId;
      }

      id = R.id.exit_title_hint_group;
      FrameLayout exitTitleHintGroup = (FrameLayout) sj.a_2.g(id, rootView);
      if (exitTitleHintGroup == null) {
        break missingId;
      }

      return new ExitDialogBinding((ConstraintLayout) rootView, exitDisplay, exitGroup,
          exitTextHintGroup, exitTitleHint, exitTitleHintGroup);
    }
    // A missing view surfaces as NullPointerException carrying the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Assigns ExitDialog's four bound views from a source view, which by default is the dialog
 * window's decor view. Only mExitDisplay also goes through c.a with TextView.class. Calling unbind
 * always throws IllegalStateException.
 */
package dmw.xsdq.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class ExitDialog_ViewBinding implements Unbinder {
  public ExitDialog_ViewBinding(ExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    // The field and id names differ: mExitTitleGroup comes from exit_title_hint_group, and
    // mExitHint comes from exit_text_hint_group.
    target.mExitTitleGroup = c.b(source, R.id.exit_title_hint_group, "field 'mExitTitleGroup'");
    target.mExitTitleHint = c.b(source, R.id.exit_title_hint, "field 'mExitTitleHint'");
    target.mExitHint = c.b(source, R.id.exit_text_hint_group, "field 'mExitHint'");
    target.mExitDisplay = c.a(c.b(source, R.id.exit_display, "field 'mExitDisplay'"), R.id.exit_display, "field 'mExitDisplay'", TextView.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

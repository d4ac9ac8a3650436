/*
 * Assigns the dialog's close view from a given source view. The one-argument constructor uses the
 * dialog window's decor view as that source. Calling unbind always throws IllegalStateException.
 */
package dmw.xsdq.app.ui.welfare;

import android.view.View;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class WelfareSignRuleDialog_ViewBinding implements Unbinder {
  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target, View source) {
    target.mCloseView = c.b(source, R.id.dialog_rule_close, "field 'mCloseView'");
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

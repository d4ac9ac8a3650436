/*
 * Fills the rule dialog's two view fields by id from a root view, which lets ButterKnife.bind
 * attach them, and unbind drops them again.
 */
package dmw.xsdq.app.ui.discount.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class DiscountRuleDialog_ViewBinding implements Unbinder {
  private DiscountRuleDialog target;

  public DiscountRuleDialog_ViewBinding(DiscountRuleDialog target) {
    // Searches the dialog's decor view, so the content must already be set or the required lookups
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountRuleDialog_ViewBinding(DiscountRuleDialog target, View source) {
    this.target = target;

    target.mRule = Utils.castView(Utils.findRequiredView(source, R.id.rule_desc, "field 'mRule'"), R.id.rule_desc, "field 'mRule'", TextView.class);
    target.mImgClose = Utils.castView(Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose'"), R.id.img_close, "field 'mImgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscountRuleDialog target = this.target;
    // Unbinding a second time does nothing here.
    if (target == null) return;
    this.target = null;

    target.mRule = null;
    target.mImgClose = null;
  }
}

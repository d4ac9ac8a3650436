/*
 * Looks up each view of the subscribe dialog by resource id and stores it in a field of the
 * dialog, so the dialog's own code can use those fields afterwards. The one-argument constructor
 * takes the dialog window's decor view as the search root and passes it to the two-argument one,
 * which does every lookup in a fixed order. Each lookup is required, so a missing id or a view of
 * the wrong class stops binding with an exception and leaves the later fields unset.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

import group.deny.reader.widget.PlainTextView;

import elritix.io.component.widget.IconTextView;

public class SubscribeDialog_ViewBinding implements Unbinder {
  public SubscribeDialog_ViewBinding(SubscribeDialog target) {
    // The dialog's window must already exist and hold its content, since every lookup searches
    // under its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
    // mButton, mDiscountBuyView and mDivider are kept as plain View with no cast. The rest are
    // cast to the class named last in their call, which throws if the found view is of another
    // class.
    target.mButton = Utils.findRequiredView(source, R.id.subscribe_submit, "field 'mButton'");
    target.mCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_checkbox, "field 'mCheckBox'"), R.id.subscribe_checkbox, "field 'mCheckBox'", AppCompatCheckBox.class);
    target.mAbstract = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_summary, "field 'mAbstract'"), R.id.subscribe_summary, "field 'mAbstract'", PlainTextView.class);
    target.mBatchButton = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_batch_button, "field 'mBatchButton'"), R.id.subscribe_batch_button, "field 'mBatchButton'", IconTextView.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_title, "field 'mTitle'"), R.id.subscribe_title, "field 'mTitle'", TextView.class);
    target.mDisplayPrice = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_display_price, "field 'mDisplayPrice'"), R.id.subscribe_display_price, "field 'mDisplayPrice'", TextView.class);
    target.mDisplaySurplus = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_display_surplus, "field 'mDisplaySurplus'"), R.id.subscribe_display_surplus, "field 'mDisplaySurplus'", TextView.class);
    target.mRealPriceView = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_real_price, "field 'mRealPriceView'"), R.id.subscribe_real_price, "field 'mRealPriceView'", TextView.class);
    target.mButtonPayView = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_pay_now, "field 'mButtonPayView'"), R.id.subscribe_pay_now, "field 'mButtonPayView'", TextView.class);
    target.mDiscountBuyView = Utils.findRequiredView(source, R.id.subscribe_discount_buy, "field 'mDiscountBuyView'");
    target.mDivider = Utils.findRequiredView(source, R.id.subscribe_batch_button_divider, "field 'mDivider'");
    target.mBuyDiscountTextView = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_discount_buy_text, "field 'mBuyDiscountTextView'"), R.id.subscribe_discount_buy_text, "field 'mBuyDiscountTextView'", TextView.class);
    target.mDisplaySurplusDedicatedPremium = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_display_surplus_dedicated_premium, "field 'mDisplaySurplusDedicatedPremium'"), R.id.subscribe_display_surplus_dedicated_premium, "field 'mDisplaySurplusDedicatedPremium'", TextView.class);
  }
}

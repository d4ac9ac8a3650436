/*
 * Fills the details dialog's six view fields by id from a root view and clears them again on
 * unbind. Each lookup is required. A layout that lacks one of these ids, or holds a view of
 * another type under it, fails with IllegalStateException at bind time rather than leaving a null
 * field.
 */
package dmw.xsdq.app.ui.discount.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

public class DiscountdetailsDialog_ViewBinding implements Unbinder {
  private DiscountdetailsDialog target;

  public DiscountdetailsDialog_ViewBinding(DiscountdetailsDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountdetailsDialog_ViewBinding(DiscountdetailsDialog target, View source) {
    this.target = target;

    target.mChapter = Utils.castView(Utils.findRequiredView(source, R.id.discount_product_subscribe_chapter, "field 'mChapter'"), R.id.discount_product_subscribe_chapter, "field 'mChapter'", TextView.class);
    target.mSaveCoin = Utils.castView(Utils.findRequiredView(source, R.id.discount_product_save_coin, "field 'mSaveCoin'"), R.id.discount_product_save_coin, "field 'mSaveCoin'", TextView.class);
    target.mSaveCoinTotal = Utils.castView(Utils.findRequiredView(source, R.id.discount_product_save_coin_total, "field 'mSaveCoinTotal'"), R.id.discount_product_save_coin_total, "field 'mSaveCoinTotal'", TextView.class);
    target.mSaveList = Utils.castView(Utils.findRequiredView(source, R.id.dialog_discount_detail_list, "field 'mSaveList'"), R.id.dialog_discount_detail_list, "field 'mSaveList'", RecyclerView.class);
    // close is typed as a plain View, so no cast step is needed.
    target.close = Utils.findRequiredView(source, R.id.dialog_discount_detail_close, "field 'close'");
    target.reflashView = Utils.castView(Utils.findRequiredView(source, R.id.dialog_discount_detail_list_out, "field 'reflashView'"), R.id.dialog_discount_detail_list_out, "field 'reflashView'", ScrollChildSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscountdetailsDialog target = this.target;
    // Unlike the rule dialog's binding, a second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapter = null;
    target.mSaveCoin = null;
    target.mSaveCoinTotal = null;
    target.mSaveList = null;
    target.close = null;
    // Nulling the fields drops the dialog's references to the bound views.
    target.reflashView = null;
  }
}

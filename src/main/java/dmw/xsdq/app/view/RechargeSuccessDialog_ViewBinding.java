/*
 * Assigns RechargeSuccessDialog's nine bound views from a source view, which by default is the
 * dialog window's decor view. The dialog's constructor passes its inflated layout here through
 * ButterKnife.bind. Each id goes through c.b with a field description. The seven typed fields then
 * pass through c.a with their class, while mPositive and mRecommendGroup stay plain View. Calling
 * unbind always throws IllegalStateException.
 */
package dmw.xsdq.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class RechargeSuccessDialog_ViewBinding implements Unbinder {
  public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog target, View source) {
    target.mPositive = c.b(source, R.id.dialog_recharge_button_positive, "field 'mPositive'");
    // This is the view that bindRechargeData shows or hides to show or hide the whole
    // recommendation area.
    target.mRecommendGroup = c.b(source, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
    target.mDialogRechargeTitle = c.a(c.b(source, R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'"), R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'", TextView.class);
    target.mDialogRechargeDesc = c.a(c.b(source, R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'"), R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'", TextView.class);
    target.mRecommendTitle = c.a(c.b(source, R.id.dialog_recommend_title, "field 'mRecommendTitle'"), R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
    // The same list view serves both the three-column book grid and the vertical event list.
    target.mBookListView = c.a(c.b(source, R.id.dialog_recommend_list, "field 'mBookListView'"), R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
    target.mBannerImageView = c.a(c.b(source, R.id.dialog_banner_cover, "field 'mBannerImageView'"), R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
    target.mRecommendDescGroup = c.a(c.b(source, R.id.dialog_recharge_desc_group, "field 'mRecommendDescGroup'"), R.id.dialog_recharge_desc_group, "field 'mRecommendDescGroup'", LinearLayoutCompat.class);
    target.mDialogRechargeCoin = c.a(c.b(source, R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'"), R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

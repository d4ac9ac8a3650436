package app.ui.payment.log;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.R;

import model.PaymentOrder;

import com.evbetor.app.util.AppUtil;

import java.util.ArrayList;

public class PaymentOrderAdapter extends BaseQuickAdapter<PaymentOrder, BaseViewHolder> {

  public PaymentOrderAdapter() {
    super(R.layout.item_payment_log, new ArrayList<>());
  }

  /**
   * The log view model sends its rows as PaymentLogItems (month headers and orders). This list
   * shows orders only, so each row is unwrapped to its order and the headers are left out; the row
   * count then stays the offset of the next page.
   */
  @Override public void addData(java.util.Collection<? extends PaymentOrder> newData) {
    java.util.List<PaymentOrder> orders = new ArrayList<>();
    for (Object row : newData) {
      if (row instanceof PaymentOrder) {
        orders.add((PaymentOrder) row);
      } else if (row instanceof PaymentLogItem && ((PaymentLogItem) row).getOrder() != null) {
        orders.add(((PaymentLogItem) row).getOrder());
      }
    }
    super.addData(orders);
  }

  /**
   * Each row shows the coin amount, product name, time, price with currency and an optional reward
   * remark.
   */
  @Override public final void convert(BaseViewHolder helper, PaymentOrder item) {
    Context context = helper.itemView.getContext();
    String rewords = String.valueOf(item.reward);
    // The reward is turned into text first. A value of 0 counts as no reward, so the remark text
    // is empty.
    boolean hasRewords =
        !TextUtils.isEmpty(rewords) && Integer.parseInt(rewords) != 0;
    helper.setText(R.id.item_payment_coin,
        "+" + item.coin + context.getString(R.string.coin_unit))
        .setText(R.id.item_payment_name, item.productName)
        .setText(R.id.item_payment_time,
            AppUtil.formatDate(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
    // The coin line is visible only for a nonzero coin amount, and the remark only for a nonzero
    // reward.
    helper.setGone(R.id.item_payment_coin, item.coin != 0);
    helper.setGone(R.id.item_payment_remark, item.reward != 0);
    String unit;
    // USD and CNY get a symbol prefix. Any other code is shown as the code plus a space before the
    // price.
    if (item.currency.equals("USD")) {
      unit = "US$";
    } else if (item.currency.equals("CNY")) {
      unit = "CN¥";
    } else {
      unit = item.currency + " ";
    }
    helper.setText(R.id.item_payment_cny, unit + item.price)
        .setText(R.id.item_payment_remark, hasRewords ? String.format(context.getString(R.string.payment_remark), rewords) : "");
  }
}

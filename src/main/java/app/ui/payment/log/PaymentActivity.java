/*
 * Sets up the purchase-log screen: a toolbar with a title, a back arrow and the payment menu, with
 * PaymentLogFragment shown in the container as soon as the activity is created. The Android home
 * item is turned into a back press before the superclass handles it, and every selected menu item
 * is then reported to SensorsData.
 */
package app.ui.payment.log;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.o_2;

import com.facebook.internal.o0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.BaseActivity;
import app.R;

public class PaymentActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;

  public Toolbar toolbar;


  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_payment);

    /**
     * Toolbar 初始化
     */
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.purchase_log));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
    toolbar.setNavigationOnClickListener(new o0_2(this, 24));
    // The menu is inflated first, so its items are in place before the item-click listener is set.
    toolbar.inflateMenu(R.menu.payment);
    toolbar.setOnMenuItemClickListener(new o_2(this, 26));

    /**
     * 默认展示购买记录Fragment
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
    // The fragment is tagged with its simple class name and placed in the container view.
    transaction.e(new PaymentLogFragment(), PaymentLogFragment.class.getSimpleName(), R.id.container);
    transaction.h();
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    // The home id is the action bar's up button. It acts as back, but it still goes on to the
    // superclass call below.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    // The superclass result is saved first, so the tracking call that follows cannot change the
    // returned value.
    boolean result = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return result;
  }
}

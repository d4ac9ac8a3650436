/*
 * Screen that lists subscription records. It sets the layout, installs the toolbar as action bar
 * with an up arrow and title, then hosts a SubscribeRecordFragment in the container view. The
 * fragment is added only when none with the fixed tag exists, so after recreation the restored
 * fragment is kept rather than a second being stacked. The home button acts as Back, and every
 * selected menu item is also reported to the analytics helper.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.BaseActivity;
import app.R;

public class SubscribeRecordActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment_cost);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.subscribe_log);

        // The tag must stay the same in the lookup and in the add, or a restored fragment would
        // not be found and a duplicate would be added.
        String tag = "dmw.xsdq.app.ui.accountcenter.record.subscribe.n";
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Committed at once; commitNow refuses a transaction added to the back stack.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, new SubscribeRecordFragment(), tag)
                    .commitNow();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Home goes back but does not return early, so the superclass and the tracking call
            // still see the item.
            this.onBackPressed();
        }

        // The result is kept so the tracking call runs before it is returned.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }
}

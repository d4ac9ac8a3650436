/* Stand-in for the Play Billing library's ProxyBillingActivityV2 (not in the served version; the
   store behind billing is a host that can't run here): the activity that forwards a store screen's
   result to [d], the receiver the billing client gave it. */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Where the store screen's response is sent; null when none was given. */
    public ResultReceiver d;
}

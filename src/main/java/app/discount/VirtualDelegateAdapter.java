/*
 * Thin DelegateAdapter subclass that passes the layout manager and the consistent-item-type flag
 * straight to the parent constructor.
 */
package app.discount;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public final class VirtualDelegateAdapter extends DelegateAdapter {
    public VirtualDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }
}

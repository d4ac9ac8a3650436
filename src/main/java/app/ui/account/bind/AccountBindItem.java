/*
 * A list entry holding one account-binding info and reporting view type 1 to a multi-type adapter.
 */
package app.ui.account.bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class AccountBindItem implements MultiItemEntity {
    public AccountBindInfo channelInfo;

    @Override  // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 1;
    }
}

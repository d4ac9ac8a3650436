/*
 * A list entry with no data that reports view type 2, apart from AccountBindItem's 1.
 */
package app.ui.account.bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class AccountBindTitleItem implements MultiItemEntity {
    @Override  // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 2;
    }
}

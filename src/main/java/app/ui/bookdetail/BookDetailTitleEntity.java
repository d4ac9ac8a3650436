/*
 * Section header row for BookDetailAdapter with view type 4; convert copies title into
 * list_item_title, and either constructor may be used.
 */
package app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BookDetailTitleEntity implements MultiItemEntity {
    public String title;

    public BookDetailTitleEntity() {
    }

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 4;
    }

    public BookDetailTitleEntity(String str) {
        this.title = str;
    }
}

/*
 * Row for BookDetailAdapter with view type 1; convert shows the SearchBook's vertical cover and
 * its name.
 */
package app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import book.model.SearchBook;

public final class BookDetailBookEntity implements MultiItemEntity {
    public SearchBook book;

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 1;
    }
}

/*
 * Grid row for BookDetailAdapter with view type 5, bound to a BookItem's cover, name and read
 * count.
 */
package app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.bookstore.model.BookItem;

public final class BookDetailGridEntity implements MultiItemEntity {
    public BookItem book;

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 5;
    }
}

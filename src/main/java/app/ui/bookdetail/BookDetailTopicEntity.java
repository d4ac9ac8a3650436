/*
 * Row for BookDetailAdapter with view type 2, bound to a BookTopic's cover, title, counts and
 * summary.
 */
package app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.bookstore.model.BookTopic;

public final class BookDetailTopicEntity implements MultiItemEntity {
    public BookTopic topic;

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public final int getItemType() {
        return 2;
    }
}

/*
 * RecyclerView adapter for the book-detail page that mixes four row kinds in one list. Each row is
 * a MultiItemEntity whose getItemType picks a layout registered in the constructor. convert then
 * casts the row to the matching entity class and binds its cover through Glide and its text into
 * that layout.
 */
package app.ui.bookdetail;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elritix.domain.model.Image;

import app.R;

import java.util.ArrayList;

import app.bookstore.model.BookItem;
import app.bookstore.model.BookTopic;

import book.model.SearchBook;

public class BookDetailAdapter extends BaseMultiItemQuickAdapter {

    public BookDetailAdapter() {
        super(new ArrayList());
        // These view type ids must match the entity classes' getItemType values: 1 for a book, 4
        // for a title, 5 for a grid book and 2 for a topic. A mismatch makes convert cast a row to
        // the wrong class.
        addItemType(1, R.layout.book_detail_item_grid);
        addItemType(4, R.layout.book_detail_item_title);
        addItemType(5, R.layout.book_detail_item_grid2);
        addItemType(2, R.layout.book_topic_item);
        // Installs a span-size lookup, so rows can span different numbers of grid columns.
        setSpanSizeLookup(new androidx.work.impl.o_2(this, 23));
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        String vert;
        MultiItemEntity multiItemEntity = (MultiItemEntity) obj;
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType != 1) {
            // The cover path falls back to this value when a book has no cover, so a missing cover
            // never dereferences null.
            String str = "";
            if (itemViewType != 2) {
                if (itemViewType != 4) {
                    if (itemViewType == 5) {
                        BookItem bookItem = ((BookDetailGridEntity) multiItemEntity).book;
                        Image cover = bookItem.cover;
                        if (cover != null) {
                            str = cover.getVert();
                        }
                        Glide.with(baseViewHolder.itemView.getContext()).load(str).apply(((com.bumptech.glide.request.f) com.google.common.base.l_2.g(R.drawable.place_holder_cover)).g(R.drawable.default_cover)).into((ImageView) baseViewHolder.getView(R.id.book_item_cover));
                        // The read count is formatted into the detail_read_number resource, which
                        // must hold one placeholder that accepts an integer.
                        baseViewHolder.setText(R.id.book_item_name, bookItem.name).setText(R.id.book_item_progress, String.format(this.mContext.getString(R.string.detail_read_number), Integer.valueOf(bookItem.readNum)));
                        return;
                    }
                    // Any other view type binds nothing and leaves the inflated layout as it is.
                    return;
                }
                baseViewHolder.setText(R.id.list_item_title, ((BookDetailTitleEntity) multiItemEntity).title);
                return;
            }
            BookTopic bookTopic = ((BookDetailTopicEntity) multiItemEntity).topic;
            // Topic covers pass white colour resources where book rows pass the cover drawables.
            Glide.with(baseViewHolder.itemView.getContext()).load(bookTopic.cover).apply(((com.bumptech.glide.request.f) com.google.common.base.l_2.g(R.color.white)).g(R.color.white)).into((ImageView) baseViewHolder.getView(R.id.book_topic_item_cover));
            baseViewHolder.setText(R.id.book_topic_item_title, bookTopic.title).setText(R.id.book_topic_item_book_num, String.format(this.mContext.getString(R.string.book_topic_book_num), bookTopic.bookNum)).setText(R.id.book_topic_item_read_num, String.format(this.mContext.getString(R.string.book_topic_read_num), bookTopic.readNum)).setText(R.id.book_topic_item_sub_content, bookTopic.summary);
            return;
        }
        // View type 1: the full book row shows only the cover and the name.
        SearchBook searchBook = ((BookDetailBookEntity) multiItemEntity).book;
        Image cover = searchBook.cover;
        if (cover != null) {
            vert = cover.getVert();
        } else {
            vert = "";
        }
        Glide.with(baseViewHolder.itemView.getContext()).load(vert).apply(((com.bumptech.glide.request.f) com.google.common.base.l_2.g(R.drawable.place_holder_cover)).g(R.drawable.default_cover)).into((ImageView) baseViewHolder.getView(R.id.detail_item_book_cover));
        baseViewHolder.setText(R.id.detail_item_book_name, searchBook.name);
    }

    /**
     * The entity at [position], or null past either end of the list (a scroll can settle on a
     * position the data no longer holds).
     */
    public final MultiItemEntity getItemByPosition(int position) {
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        return (MultiItemEntity) getData().get(position);
    }
}

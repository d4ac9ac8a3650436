/*
 * Compares an old and a new shelf list for RecyclerView's DiffUtil, so that only changed rows are
 * rebound. Both public list fields must be set before the diff runs, and every element is cast to
 * BookShelfEntity. Add-type rows match other add-type rows. Book rows match by book id and count
 * as unchanged only when all compared book and extension fields are equal.
 */
package app.ui.readlog;

import androidx.recyclerview.widget.DiffUtil;

import com.evbetor.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.bookstore.model.BookItem;

public final class BookShelfDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public ArrayList newList;

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        BookShelfEntity bookShelfEntity = (BookShelfEntity) this.oldList.get(oldPosition);
        BookShelfEntity bookShelfEntity2 = (BookShelfEntity) this.newList.get(newPosition);
        // Two add-type rows count as unchanged without any book field being read.
        if (bookShelfEntity.addType == bookShelfEntity2.addType && bookShelfEntity.addType) {
            return true;
        }
        // An add-type row paired with a book row differs. Past this point both rows are book rows,
        // so bookAndExtension, its book and its extension must be non-null.
        if (bookShelfEntity.addType != bookShelfEntity2.addType || bookShelfEntity.addType) {
            return false;
        }
        boolean sameId = bookShelfEntity.bookAndExtension.book.id == bookShelfEntity2.bookAndExtension.book.id;
        BookItem bookItem = bookShelfEntity.bookAndExtension.book;
        String name = bookItem.name;
        BookItem bookItem2 = bookShelfEntity2.bookAndExtension.book;
        // The non-short-circuit & evaluates every comparison. The result is true only if id, name,
        // last-read chapter, cover, last chapter, subclass, update time, read progress and badge
        // all match.
        return AppUtil.isEqual(name, bookItem2.name) & sameId & AppUtil.isEqual(bookShelfEntity.bookAndExtension.extension.lastReadChapterTitle, bookShelfEntity2.bookAndExtension.extension.lastReadChapterTitle) & AppUtil.isEqual(bookShelfEntity.bookAndExtension.book.coverUrl, bookShelfEntity2.bookAndExtension.book.coverUrl) & AppUtil.isEqual(bookShelfEntity.bookAndExtension.book.lastChapterTitle, bookShelfEntity2.bookAndExtension.book.lastChapterTitle) & AppUtil.isEqual(bookShelfEntity.bookAndExtension.book.subclassName, bookShelfEntity2.bookAndExtension.book.subclassName) & (bookItem.lastUpdateTime == bookItem2.lastUpdateTime) & (bookShelfEntity.bookAndExtension.extension.readProgress == bookShelfEntity2.bookAndExtension.extension.readProgress) & AppUtil.isEqual(bookShelfEntity.bookAndExtension.book.badge, bookShelfEntity2.bookAndExtension.book.badge);
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        List list = this.oldList;
        // Rows are the same item when both are add-type, or both are book rows with equal book
        // ids. An add-type row never matches a book row.
        return ((BookShelfEntity) list.get(oldPosition)).addType == ((BookShelfEntity) this.newList.get(newPosition)).addType && ((BookShelfEntity) list.get(oldPosition)).addType || ((BookShelfEntity) list.get(oldPosition)).addType == ((BookShelfEntity) this.newList.get(newPosition)).addType && ((BookShelfEntity) list.get(oldPosition)).addType == ((BookShelfEntity) this.newList.get(newPosition)).addType && !((BookShelfEntity) list.get(oldPosition)).addType && ((BookShelfEntity) list.get(oldPosition)).bookAndExtension.book.id == ((BookShelfEntity) this.newList.get(newPosition)).bookAndExtension.book.id;
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        // A non-null payload makes DiffUtil dispatch changed rows with this payload, so the
        // adapter can bind them partially; the empty string itself carries no data.
        return "";
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}

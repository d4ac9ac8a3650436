/*
 * Holds one row of the shelf grid: either the add-type placeholder or a book row, plus an
 * isRecommend flag.
 */
package app.ui.readlog;

import app.bookstore.model.BookAndExtension;

public final class BookShelfEntity {
    public final boolean addType;
    public final boolean isRecommend;
    public BookAndExtension bookAndExtension;
    /** The shelf book as the grid shows it; null for the add-type row. */
    public BookInfoWithExtension bookInfo;

    /**
     * The no-argument form builds the add-type row, not marked as recommended.
     */
    public BookShelfEntity() {
        this(true, false);
    }

    public BookShelfEntity(boolean addType, boolean isRecommend) {
        this.addType = addType;
        this.isRecommend = isRecommend;
    }

    /**
     * Equality uses only the two flags, so book rows with the same flags compare equal whatever
     * their book. The diff callback compares book ids itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookShelfEntity)) {
            return false;
        }
        BookShelfEntity bookShelfEntity = (BookShelfEntity) obj;
        return this.addType == bookShelfEntity.addType && this.isRecommend == bookShelfEntity.isRecommend;
    }

    /**
     * Matches equals: 31 times the addType hash plus the isRecommend hash.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRecommend) + (Boolean.hashCode(this.addType) * 31);
    }

    @Override
    public final String toString() {
        return "BookShelfEntity(addType=" + this.addType + ", isRecommend=" + this.isRecommend + ")";
    }
}

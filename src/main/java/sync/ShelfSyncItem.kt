package sync

/**
 * An entry of the bookshelf sync upload: a book (BookShelfSyncBookModel) or a folder
 * (BookShelfSyncFolderModel) that holds books.
 */
interface ShelfSyncItem

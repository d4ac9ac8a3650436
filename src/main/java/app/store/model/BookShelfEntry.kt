package app.store.model

/**
 * An entry of the cloud bookshelf: a book (CloudBookShelfModel) or a folder
 * (CloudBookShelfFolderModel) that holds books.
 */
interface BookShelfEntry

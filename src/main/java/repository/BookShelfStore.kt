package repository

/**
 * The bookshelf: books on the shelf and their folders. Implemented by
 * com.elritix.data.BookShelfDataRepository.
 */
interface BookShelfStore

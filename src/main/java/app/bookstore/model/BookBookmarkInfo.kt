package app.bookstore.model

/**
 * 书籍的书签信息。Callers only pass it through the repository; they read no field of it.
 */
class BookBookmarkInfo

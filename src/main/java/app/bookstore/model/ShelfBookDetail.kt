package app.bookstore.model

/**
 * 书架书籍详情。Callers only pass it through the repository; they read no field of it.
 */
class ShelfBookDetail

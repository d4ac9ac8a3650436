package com.elritix.domain.model

/**
 * 本地书籍，与 [app.bookstore.model.BookItem] 是同一个模型。
 */
typealias Book = app.bookstore.model.BookItem

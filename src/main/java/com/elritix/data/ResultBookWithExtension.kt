package com.elritix.data

import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem

/**
 * A book together with the signed-in user's state of it (progress, shelf, auto-subscribe), as
 * BookDataRepository.getBookAndExtension gives them.
 */
data class ResultBookWithExtension(val book: BookItem, val extension: BookExtension)

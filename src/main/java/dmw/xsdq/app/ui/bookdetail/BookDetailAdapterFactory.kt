/*
 * Supplies a new BookDetailAdapter on every invocation and keeps no cached instance.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailAdapter

internal object BookDetailAdapterFactory : () -> BookDetailAdapter {
    override fun invoke(): BookDetailAdapter {
        return BookDetailAdapter()
    }
}

package dmw.xsdq.app.ui.bookdetail

/**
 * Each call returns a new BookDetailAdapter, and nothing is cached here.
 */
internal object BookDetailAdapterFactory : () -> BookDetailAdapter {
    override fun invoke(): BookDetailAdapter {
        return BookDetailAdapter()
    }
}

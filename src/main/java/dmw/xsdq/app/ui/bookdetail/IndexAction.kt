/*
 * Opens BookIndexActivity with record.book_id as the "book_id" extra. It uses the record's id
 * rather than activity.bookId, and does nothing while chapterRecord is null.
 */
package dmw.xsdq.app.ui.bookdetail

import android.content.Intent
import app.ui.bookdetail.index.BookIndexActivity

internal class IndexAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(activity) {
            chapterRecord?.let { record ->
                val intent = Intent(activity, BookIndexActivity::class.java)
                intent.putExtra("book_id", record.book_id)
                startActivity(intent)
            }
        }
    }
}

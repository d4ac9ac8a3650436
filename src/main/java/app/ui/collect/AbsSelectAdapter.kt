/*
 * Base adapter for book rows that holds the selection state the collect screen shares: a mode
 * flag, the chosen ids, and a latest-count subject that starts at 0.
 */
package app.ui.collect

import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.Book

internal abstract class AbsSelectAdapter : BaseQuickAdapter<Book, BaseViewHolder>(mutableListOf()) {
    var selectMode = false
    val selectedIds = ArraySet<Int>(0)
    val selectCountSubject = BehaviorSubject.createDefault(0)

    final override fun getItem(position: Int): Book {
        // With one header, position 3 reads data[2].
        return data[position - headerLayoutCount]
    }

    final override fun convert(helper: BaseViewHolder, item: Book) {
        bindItem(helper, item)
    }

    abstract fun bindItem(helper: BaseViewHolder, item: Book)
}

/*
 * Base list adapter for shelf entries that holds edit-mode selection state (selected ids, an edit
 * flag and a count stream) and sends every bind to the subclass's bindItem.
 */
package app.ui.readlog

import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.subjects.BehaviorSubject

abstract class AbsSelectAdapter : BaseQuickAdapter<BookShelfEntity, BaseViewHolder>(mutableListOf()) {

    val selectedIds = ArraySet<Int>(0)
    var editMode: Boolean = false

    // 选中的书籍数量
    val selectedCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * Positions include header rows, so with one header, position 1 reads mData[0].
     */
    override fun getItem(position: Int): BookShelfEntity {
        return mData[position - headerLayoutCount]
    }

    final override fun convert(helper: BaseViewHolder, item: BookShelfEntity?) {
        bindItem(helper, item)
    }

    abstract fun bindItem(helper: BaseViewHolder?, item: BookShelfEntity?)
}

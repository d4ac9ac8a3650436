package app.ui.collect

import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollectListBinding
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout

/** The collect screen's names for the views of its layout. */
internal val CollectListBinding.selectAllCheckBox: CheckBox get() = selectAll

internal val CollectListBinding.refreshLayout: ScrollChildSwipeRefreshLayout get() = collectListRefresh

internal val CollectListBinding.listView: RecyclerView get() = collectListView

internal val CollectListBinding.statusLayout: NewStatusLayout get() = collectListStatus

internal val CollectListBinding.deleteLayout: FrameLayout get() = readLogDelete

/** RecyclerView.addOnItemTouchListener under the name the collect screen calls it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** Toolbar.inflateMenu under the name the collect screen calls it by. */
internal fun Toolbar.n(menuRes: Int) {
    inflateMenu(menuRes)
}

/** ArraySet.size under the name the collect screen reads it by. */
internal val <E> androidx.collection.ArraySet<E>.c: Int
    get() = size

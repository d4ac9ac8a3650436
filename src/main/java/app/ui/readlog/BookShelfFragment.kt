package app.ui.readlog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ReadLogBinding
import app.dispatch.DensityUtil
import app.ui.MainActivity
import app.ui.Refreshable
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 书架页签：最近阅读的书、书架推荐书，以及末尾通往书城的“添加”格。
 *
 * The toolbar menu (see [ReadLogHandler]) enters and leaves edit mode; in edit mode the selection
 * bar at the bottom selects all and removes the selected books from the shelf.
 */
class BookShelfFragment : Fragment(), Refreshable {

    var binding: ReadLogBinding? = null

    lateinit var readLogAdapter: ReadLogAdapter

    private val viewModel by lazy { ViewModelProvider(this).get(BookShelfViewModel::class.java) }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReadLogBinding.bind(createContentView())
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.mToolbar.run {
            title = ""
            menu.add(0, R.id.read_log_manager_select_all, 0, R.string.menu_edit)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu.add(0, R.id.tv_collection, 1, R.string.dialog_book_info_delete_by_shelf)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(0, R.id.read_log_manager_cancel_all, 2, R.string.cancel)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Only edit and remove show until edit mode is entered.
            menu.getItem(2).isVisible = false
            setOnMenuItemClickListener(ReadLogHandler(this@BookShelfFragment, 0))
        }
        binding.ivSearch.setOnClickListener(ReadLogClickListener(this, 1))
        binding.readLogDelete.setOnClickListener(ReadLogClickListener(this, 0))
        binding.selectAllGroup.setOnClickListener { toggleSelectAll() }

        readLogAdapter = ReadLogAdapter()
        readLogAdapter.setNewData(mutableListOf())
        // Tap positions count this header, so the listener reads data at position - 1.
        readLogAdapter.addHeaderView(View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(8f).toInt())
        })
        binding.readLogList.run {
            itemAnimator = DefaultItemAnimator()
            // Books are laid out three per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingItemDecoration().also { it.hasHeader = true })
            adapter = readLogAdapter
            addOnItemTouchListener(ReadLogItemListener(this@BookShelfFragment))
        }

        disposables.add(
            viewModel.requestSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showShelf() }
        )
        disposables.add(
            viewModel.refreshSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.requestReadLog() }
        )
        disposables.add(
            readLogAdapter.selectedCount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    val books = bookCount()
                    binding.selectAll.isChecked = books > 0 && count >= books
                    binding.cbShelfDelete.isChecked = count > 0
                }
        )
        disposables.add(
            readLogAdapter.deleteSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { index -> removeRow(index) }
        )
        // The view model may have loaded the shelf before the view existed.
        showShelf()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /** Reselecting the tab brings the shelf back to its first row. */
    override fun refresh() {
        binding?.readLogList?.smoothScrollToPosition(0)
    }

    /**
     * Edit mode shows the checkboxes and the selection bar and hides the main tabs; either way the
     * selection starts empty.
     */
    fun setEditMode(editMode: Boolean) {
        val binding = binding ?: return
        binding.selectGroup.visibility = if (editMode) View.VISIBLE else View.GONE
        (activity as? MainActivity)?.getBottomNavigationBar()?.visibility =
            if (editMode) View.GONE else View.VISIBLE
        readLogAdapter.editMode = editMode
        readLogAdapter.selectedIds.clear()
        readLogAdapter.selectedCount.onNext(0)
        readLogAdapter.notifyDataSetChanged()
    }

    /** The remove button of the selection bar. */
    fun onActionClick() {
        deleteReadLog()
    }

    /**
     * Removes the selected books from the shelf and leaves edit mode. With nothing selected it
     * opens edit mode instead, so the books to remove can be picked.
     */
    fun deleteReadLog() {
        val binding = binding ?: return
        val ids = ArraySet<Int>(readLogAdapter.selectedIds)
        if (ids.isEmpty()) {
            if (binding.selectGroup.visibility != View.VISIBLE && readLogAdapter.data.size > 0) {
                showEditMenu(true)
                setEditMode(true)
            }
            return
        }
        viewModel.deleteReadLogs(ids)
        showEditMenu(false)
        setEditMode(false)
    }

    /** The "add" cell at the end of the shelf opens the store tab. */
    fun openBookStoreTab() {
        (activity as? MainActivity)?.showTab(MainActivity.TAB_BOOKSTORE)
    }

    /** The menu as [ReadLogHandler] sets it for edit mode (true) and for browsing (false). */
    private fun showEditMenu(editMode: Boolean) {
        val binding = binding ?: return
        binding.ivSearch.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.mToolbar.menu.getItem(0).isVisible = !editMode
        binding.mToolbar.menu.getItem(1).isVisible = !editMode
        binding.mToolbar.menu.getItem(2).isVisible = editMode
    }

    private fun showShelf() {
        if (binding == null) return
        val rows = ArrayList(viewModel.readLogList).map { it.toEntity() }
        readLogAdapter.setNewData(rows.toMutableList())
        // Books that left the shelf leave the selection as well.
        val ids = rows.mapNotNull { it.bookInfo?.book?.id }
        readLogAdapter.selectedIds.retainAll(ids.toSet())
        readLogAdapter.selectedCount.onNext(readLogAdapter.selectedIds.size)
        readLogAdapter.notifyDataSetChanged()
    }

    /** The number of book cells, which is what "select all" selects. */
    private fun bookCount(): Int = readLogAdapter.data.count { !it.addType && it.bookInfo != null }

    private fun toggleSelectAll() {
        val ids = readLogAdapter.data.mapNotNull { if (it.addType) null else it.bookInfo?.book?.id }
        if (readLogAdapter.selectedIds.size >= ids.size) {
            readLogAdapter.selectedIds.clear()
        } else {
            readLogAdapter.selectedIds.addAll(ids)
        }
        readLogAdapter.selectedCount.onNext(readLogAdapter.selectedIds.size)
        readLogAdapter.notifyDataSetChanged()
    }

    /**
     * The book sheet's delete slot: a shelf book is removed from the reading history, a
     * recommended one (whose slot reads "not interested") only leaves the shelf on screen.
     */
    private fun removeRow(index: Int) {
        val row = readLogAdapter.data.getOrNull(index) ?: return
        val book = row.bookInfo?.book ?: return
        if (row.isRecommend) {
            viewModel.readLogList.removeAll { it.isRecommend && it.bookInfo?.book?.id == book.id }
            showShelf()
        } else {
            viewModel.deleteReadLogs(setOf(book.id))
        }
    }

    /**
     * The views of [ReadLogBinding]: the top panel with the toolbar, its title and the search
     * icon; the shelf grid; and the selection bar (select all, remove) shown in edit mode.
     */
    private fun createContentView(): CoordinatorLayout {
        val context = requireContext()
        val dp = { value: Float -> DensityUtil.dpToPx(value).toInt() }

        val title = TextView(context).apply {
            id = R.id.read_log_title
            text = getString(R.string.main_tab_bookshelf)
            textSize = 18f
        }
        val toolbar = Toolbar(context).apply {
            id = R.id.toolbar
            addView(title)
        }
        val search = AppCompatImageView(context).apply {
            id = R.id.iv_search
            setImageResource(android.R.drawable.ic_menu_search)
            setPadding(dp(12f), dp(12f), dp(12f), dp(12f))
        }
        val topRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(search, LinearLayout.LayoutParams(dp(48f), dp(48f)))
        }
        val topPanel = ConstraintLayout(context).apply {
            id = R.id.topPanel
            addView(topRow, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        val list = RecyclerView(context).apply {
            id = R.id.read_log_list
        }

        val selectAll = CheckBox(context).apply {
            id = R.id.select_all
            text = getString(R.string.mes_page_select_all)
            // The group around it takes the taps.
            isClickable = false
        }
        val selectAllGroup = FrameLayout(context).apply {
            id = R.id.select_all_group
            addView(selectAll, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        val shelfDelete = CheckBox(context).apply {
            id = R.id.cb_shelf_delete
            text = getString(R.string.dialog_book_info_delete_by_shelf)
            isClickable = false
        }
        val delete = FrameLayout(context).apply {
            id = R.id.read_log_delete
            addView(shelfDelete, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(selectAllGroup, LinearLayout.LayoutParams(0, dp(48f), 1f))
            addView(delete, LinearLayout.LayoutParams(0, dp(48f), 1f))
        }
        val selectGroup = ConstraintLayout(context).apply {
            id = R.id.select_group
            visibility = View.GONE
            addView(bar, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(topPanel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(selectGroup, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return CoordinatorLayout(context).apply {
            addView(column, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}

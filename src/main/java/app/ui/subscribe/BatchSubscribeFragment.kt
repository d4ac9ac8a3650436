package app.ui.subscribe

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bookstore.model.ChapterInfo
import app.view.LoadingDialog
import com.elritix.data.network.model.BatchSubscribeListModel
import com.elritix.common.transform.ExceptionTransform
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The batch unlock sheet of the reader: the user picks how many chapters, from chapter
 * "chapter_id" of book "book_id" on, to unlock at once ("type" 1 when that chapter is a VIP one).
 * Unlocking goes through [mViewModel]; when the coins do not reach, the button turns into a
 * recharge (see BatchSubscribeClickListener). Once unlocked, [readerCallback] loads the chapter
 * again in the reader.
 */
class BatchSubscribeFragment : DialogFragment() {

    var bookId: Int = 0
    var chapterId: Int = 0
    var type: Int = 0

    /** The coins do not reach for the chosen chapters; the button opens the payment screen. */
    var needRecharge: Boolean = false

    val mAdapter = CountAdapter()

    lateinit var mViewModel: SubscribeViewModel

    var loadingDialog: LoadingDialog? = null

    /** The reader's step run once chapters were unlocked. */
    var readerCallback: com.google.android.gms.internal.common.a_2? = null

    /** The chapters to unlock, in catalog order from [chapterId] on. */
    private var chapters: List<ChapterInfo> = emptyList()
    private var chaptersLoaded = false

    /** The choices the server offers; only those within the locked chapters are shown. */
    private var counts: List<BatchSubscribeListModel.Item> = emptyList()

    private val disposables = CompositeDisposable()

    private var confirmButton: Button? = null

    fun setListener(listener: com.google.android.gms.internal.common.a_2) {
        readerCallback = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_batch_subscribe, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        bookId = args.getInt("book_id")
        chapterId = args.getInt("chapter_id")
        type = args.getInt("type")
        mViewModel = SubscribeViewModel(
            bookId, 0, type,
            RepositoryProvider.provideBookRepository(),
            RepositoryProvider.provideUserRepository()
        )

        val list = RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = mAdapter
        }
        list.addOnItemTouchListener(CountItemClickListener(this))
        view.findViewById<ViewGroup>(R.id.batch_subscribe_sum).addView(
            list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        confirmButton = view.findViewById<Button>(R.id.batch_subscribe_confirm).apply {
            isEnabled = false
            setOnClickListener(BatchSubscribeClickListener(this@BatchSubscribeFragment, 0))
        }
        view.findViewById<Button>(R.id.batch_subscribe_button).apply {
            setText(android.R.string.ok)
            setOnClickListener { dismiss() }
        }

        loadCounts()
        loadChapters(view.findViewById(R.id.batch_subscribe_hint_chapter))

        disposables.add(mViewModel.subscribedChapters.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ids -> onUnlocked(view, ids.size) })
        disposables.add(mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error -> onUnlockFailed(error as Throwable) })
    }

    /** The unlock choices offered (chapter counts and their discounts). */
    private fun loadCounts() {
        disposables.add(RepositoryProvider.coreStore.network.api.getBatchSubscribeCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                counts = model.items
                showCounts()
            }, { error -> AppUtil.showToast(context, ExceptionTransform.desc(error)) }))
    }

    /** The locked chapters from [chapterId] on, which the view model unlocks the first of. */
    private fun loadChapters(hint: TextView) {
        val repository = RepositoryProvider.provideBookRepository()
        disposables.add(repository.getChapters(bookId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ catalog ->
                val start = catalog.indexOfFirst { it.id == chapterId }.coerceAtLeast(0)
                chapters = catalog.drop(start).filter { it.vip == 1 }
                mViewModel.chaptersSubject.onNext(chapters.map { it.id })
                hint.text = catalog.getOrNull(start)?.name ?: ""
                chaptersLoaded = true
                showCounts()
            }, { error -> AppUtil.showToast(context, ExceptionTransform.desc(error)) }))
    }

    /**
     * Shows the choices that fit the locked chapters (the view model can unlock no more than
     * those); a count of 0 stands for all that are left, and when no choice fits, one choice
     * unlocks all that are left.
     */
    private fun showCounts() {
        val shown = if (!chaptersLoaded) counts.filter { it.count > 0 } else counts
            .map { if (it.count <= 0) it.copy(count = chapters.size) else it }
            .filter { it.count in 1..chapters.size }
            .distinctBy { it.count }
            .ifEmpty { if (chapters.isNotEmpty()) listOf(BatchSubscribeListModel.Item(chapters.size, 0, "")) else emptyList() }
        mAdapter.setNewData(ArrayList(shown))
        if (shown.isNotEmpty()) selectCount(0) else updateConfirm()
    }

    /** Makes the choice at [position] the selected one. */
    fun selectCount(position: Int) {
        mAdapter.selectedPosition = position
        mAdapter.notifyDataSetChanged()
        updateConfirm()
    }

    /** How many of the locked chapters the selected choice unlocks. */
    private fun selectedCount(): Int {
        val item = mAdapter.getItem(mAdapter.selectedPosition) ?: return 0
        return minOf(item.count, chapters.size)
    }

    private fun updateConfirm() {
        val button = confirmButton ?: return
        if (needRecharge) {
            button.isEnabled = true
            button.setText(R.string.payment_skus_title)
            return
        }
        val count = selectedCount()
        val item = mAdapter.getItem(mAdapter.selectedPosition)
        val price = chapters.take(count).sumOf { it.priceCoin }
        val discounted = if (item != null && item.discount in 1..99) price * (100 - item.discount) / 100 else price
        button.isEnabled = count > 0
        button.text = getString(R.string.button_text_subscribe_chapter, discounted.toString())
    }

    private fun onUnlocked(view: View, count: Int) {
        loadingDialog?.dismiss()
        view.findViewById<View>(R.id.batch_subscribe_submit).visibility = View.GONE
        view.findViewById<View>(R.id.batch_subscribe_result).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.batch_subscribe_display).text =
            getString(R.string.discount_product_detail_subscribe_chapter, count.toString())
        readerCallback?.run()
    }

    private fun onUnlockFailed(error: Throwable) {
        loadingDialog?.dismiss()
        // 9006: the coins do not reach for the chapters chosen.
        if (ExceptionTransform.code(error) == 9006) {
            needRecharge = true
            AppUtil.showToast(context, getString(R.string.insufficient_balance))
        } else {
            AppUtil.showToast(context, ExceptionTransform.desc(error))
        }
        updateConfirm()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the payment screen: the user may have enough coins now.
        if (requestCode == 100) {
            needRecharge = false
            updateConfirm()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Backing out without unlocking is the sheet's close action.
        view?.let { BatchSubscribeClickListener(this, 1).onClick(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        disposables.clear()
        mViewModel.dispose()
    }
}

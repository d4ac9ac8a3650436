package dmw.xsdq.app.ui.accountcenter.record

import com.evbetor.app.util.AppUtil
import com.elritix.data.AccountDataRepository
import app.ui.DisposableOwner
import com.chad.library.adapter.base.entity.SectionEntity
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f
import com.evbetor.app.common.config.PageState
import dmw.xsdq.app.ui.accountcenter.record.subscribe.EmptyResult
import dmw.xsdq.app.ui.accountcenter.record.subscribe.ErrorResult
import dmw.xsdq.app.ui.accountcenter.record.subscribe.MoreResult
import dmw.xsdq.app.ui.accountcenter.record.subscribe.Success

class RecordViewModel(val repository: AccountDataRepository) : DisposableOwner() {
    /** Each page of bought books (RecordBookItem), as the unlock log lists them. */
    @JvmField val costBookSubject: c_2<Any> = c_2()
    /** Each page of gifts as list rows, a month header before the first entry of a month. */
    val rewardSubject: c_2<List<Record>> = c_2()
    @JvmField val chapterSubscribeSubject: c_2<Any> = c_2()
    /**
     * The message of each request that failed, for the screen to show. Late subscribers miss
     * earlier values.
     */
    @JvmField val progressSubject: f<String> = f()
    /** The state of the list after each page: a PageState (the unlock and spending logs). */
    @JvmField val expenseSubject: c_2<Any> = c_2()

    /**
     * Keeps insertion order and ignores duplicate months.
     */
    val seenMonths = LinkedHashSet<String>()

    fun requestCostBook(page: Int) {
        addDisposable(
            repository.listCostBooks(page)
                .subscribe({
                    costBookSubject.onNext(it)
                    expenseSubject.onNext(if (it.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
                }, {
                    progressSubject.onNext(it.message ?: "")
                    expenseSubject.onNext(PageState.ERROR)
                })
        )
    }

    /** The bought-books list from offset [page], as the subscription record screen loads it. */
    fun requestRecords(page: Int) {
        requestCostBook(page)
    }

    /** One book's bought chapters from offset [page]; the callers pass the offset first. */
    fun requestChapterSubscribeData(page: Int, bookId: Int) {
        addDisposable(
            repository.listCostBookDetail(page, bookId)
                .subscribe(
                    {
                        // A SubscribeState: the first page replaces the rows, a later one is added.
                        if (page == 0) seenMonths.clear()
                        chapterSubscribeSubject.onNext(when {
                            it.isEmpty() -> EmptyResult
                            page == 0 -> Success(toRecords(it) { entry -> entry.time })
                            else -> MoreResult(toRecords(it) { entry -> entry.time })
                        })
                    },
                    {
                        progressSubject.onNext(it.message ?: "")
                        chapterSubscribeSubject.onNext(ErrorResult)
                    }
                )
        )
    }

    /** The next page of reward records, from [offset] records already shown. */
    fun loadMore(offset: Int) = requestRewardData(offset)

    fun requestRewardData(page: Int) {
        addDisposable(
            repository.listRewardLog(page)
                .subscribe(
                    {
                        if (page == 0) seenMonths.clear()
                        rewardSubject.onNext(toRecords(it) { entry -> entry.createTime })
                        expenseSubject.onNext(if (it.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
                    },
                    {
                        progressSubject.onNext(it.message ?: "")
                        expenseSubject.onNext(PageState.ERROR)
                    }
                )
        )
    }

    // Turns a timestamp in seconds into "yyyy-MM", or "本月" for the current month.
    fun formatMonthLabel(seconds: Long): String {
        // Seconds are converted to milliseconds to match the System.currentTimeMillis() value used
        // for today, e.g. 1,700,000,000 becomes 1,700,000,000,000.
        val currentMonth: String = AppUtil.formatDatetime(seconds * 1000L, "yyyy-MM")
        val today: String = AppUtil.formatDatetime(System.currentTimeMillis(), "yyyy-MM")
        return if (AppUtil.isSameDay(currentMonth, today)) {
            "本月"
        } else {
            currentMonth
        }
    }

    /**
     * The entries of one page as list rows: each entry becomes a row, preceded by a header with
     * its month label (see [formatMonthLabel]) when that month has not been shown yet. [seconds]
     * gives an entry's time in seconds.
     */
    fun <T : Any> toRecords(entries: List<T>, seconds: (T) -> Long): List<Record> {
        val rows = ArrayList<Record>()
        for (entry in entries) {
            val month = formatMonthLabel(seconds(entry))
            if (seenMonths.add(month)) {
                rows.add(Record(true, month))
            }
            rows.add(Record(entry))
        }
        return rows
    }

    /** Drops the pending requests of this screen. */
    fun release() {
        dispose()
    }

    /** A row of a record list: a month header carrying its label, or one entry in [t]. */
    class Record : SectionEntity<Any> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(entry: Any) : super(entry)
    }
}

package dmw.xsdq.app.ui.accountcenter.record

import com.evbetor.app.util.AppUtil
import com.elritix.data.AccountDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RecordViewModel(val repository: AccountDataRepository) : DisposableOwner() {
    val costBookSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val rewardSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val chapterSubscribeSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /**
     * Emits false when a request finishes, on success or error. Late subscribers miss earlier
     * values.
     */
    val progressSubject: PublishSubject<Boolean> = PublishSubject.create()
    val expenseSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * Keeps insertion order and ignores duplicate months.
     */
    val seenMonths = LinkedHashSet<String>()

    fun requestCostBook(page: Int) {
        addDisposable(
            repository.listCostBooks(page)
                .filter {
                    progressSubject.onNext(false)
                    true
                }
                .subscribe({
                    costBookSubject.onNext(it)
                }, {
                    progressSubject.onNext(false)
                })
        )
    }

    fun requestChapterSubscribeData(bookId: Int, page: Int) {
        addDisposable(
            repository.listCostBookDetail(page, bookId)
                .filter {
                    progressSubject.onNext(false)
                    true
                }
                .subscribe(
                    { chapterSubscribeSubject.onNext(it) },
                    { progressSubject.onNext(false) }
                )
        )
    }

    fun requestRewardData(page: Int) {
        addDisposable(
            repository.listRewardLog(page)
                .filter {
                    progressSubject.onNext(false)
                    true
                }
                .subscribe(
                    { rewardSubject.onNext(it) },
                    { progressSubject.onNext(false) }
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
}

package group.deny.app.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bookstore.model.MissionInfo
import resource.ComponentResource

/**
 * The reader screen's view model: reading time is saved and reported through
 * [TimeReportingViewModel], and [missionResult] carries the reading mission shown over the page.
 */
class ReaderViewModel : TimeReportingViewModel() {

    /** The reading mission of the book being read; the reader's mission toast follows it. */
    val missionResult = MutableLiveData<ComponentResource<MissionInfo>>()

    init {
        // The mission is asked for as the reader opens and again after each reading-time report.
        val today = (kotlin.reflect.o_2.o(System.currentTimeMillis()) / 1000).toInt()
        disposables.add(readingTimeSubject.startWith(today)
            .filter { ActionReportPredicate(it) }
            .flatMapSingle { date -> ActionReportLoader(this)(date) as io.reactivex.SingleSource<ComponentResource<MissionInfo?>> }
            .subscribe({ ActionReportHandler(this)(it) }, { }))
    }

    /**
     * Adds [seconds] of reading to today's record; with [report] the day's total is also sent to
     * the server.
     */
    fun reportReadingTime(seconds: Int, report: Boolean) {
        saveReadingTime(seconds, report)
    }
}

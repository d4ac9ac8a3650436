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

    /**
     * Adds [seconds] of reading to today's record; with [report] the day's total is also sent to
     * the server.
     */
    fun reportReadingTime(seconds: Int, report: Boolean) {
        saveReadingTime(seconds, report)
    }
}

package timer

import android.os.SystemClock
import group.deny.app.reader.ReaderActivity
import java.util.TimerTask

/**
 * The reader's reading-time timer tick (mode 1): the whole seconds read since the last report go
 * to the reading-time report, which is also sent to the server, and the count starts again.
 */
class ReportTimerTask(private val activity: ReaderActivity, private val mode: Int) : TimerTask() {

    override fun run() {
        if (mode == 1) {
            val now = SystemClock.elapsedRealtime()
            val seconds = ((now - activity.reportStartElapsed) / 1000L).toInt()
            if (seconds > 0) {
                activity.reportStartElapsed = now
                activity.readerViewModel.reportReadingTime(seconds, true)
            }
        }
    }
}

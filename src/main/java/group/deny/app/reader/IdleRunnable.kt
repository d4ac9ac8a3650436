package group.deny.app.reader

/**
 * Runs after the reader was left untouched for a while (mode 1): the screen may turn off again.
 * The next touch re-arms it (see ReaderActivity.dispatchTouchEvent).
 */
class IdleRunnable(private val activity: ReaderActivity, private val mode: Int) : Runnable {

    override fun run() {
        if (mode == 1) {
            activity.readerDrawer.keepScreenOn = false
        }
    }
}

package app.task

/** An action handed to [DispatchRunnable] (kind 0), run when the runnable runs. */
fun interface ScheduledAction {
    fun perform()
}

package cleanup

/** Something that lets go of what it holds when cleared ([app.task.DispatchRunnable] kind 6). */
fun interface Clearable {
    fun clear()
}

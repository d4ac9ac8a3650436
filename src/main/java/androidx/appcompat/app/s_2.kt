package androidx.appcompat.app

import app.dispatch.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * AppCompat's SerialExecutor under its shrunk name: runs the tasks given to it one after another
 * on [executor]; each task, once run, schedules the next ([a]) (TaskRunnable type 3).
 */
class s_2(private val executor: Executor) : Executor {
    private val lock = Any()

    private val tasks = ArrayDeque<Runnable>()

    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(TaskRunnable(this, 3, command))
            if (active == null) {
                a()
            }
        }
    }

    /** Hands the next waiting task, if any, to [executor]. */
    fun a() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}

package taskrunner

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.logging.Logger
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner

/**
 * OkHttp's TaskRunner as its worker runnable sees it: [poll] waits for the next task that is due
 * (null when there is none left), [runTask] runs one through the runner, and [dispatcher] is the
 * runner's backend whose executor runs the workers.
 */
class TaskQueue(@JvmField val runner: TaskRunner) {

    val dispatcher: Dispatcher
        get() = Dispatcher(runner.backend)

    /** Waits under the runner's lock, as OkHttp requires, for the next task to run. */
    fun poll(): QueueItem? {
        val task = synchronized(runner) { runner.awaitTaskToRun() } ?: return null
        return QueueItem(task, this)
    }

    companion object {
        @JvmStatic
        val logger: Logger
            get() = TaskRunner.logger

        private val runTaskMethod: Method by lazy {
            TaskRunner::class.java.getDeclaredMethod("runTask", Task::class.java).apply { isAccessible = true }
        }

        /** Runs [item]'s task through the runner, which reschedules or finishes it afterwards. */
        @JvmStatic
        fun runTask(target: TaskQueue, item: QueueItem) {
            try {
                runTaskMethod.invoke(target.runner, item.job)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}

/** The backend of a task runner; [executor] is the thread pool its workers run on. */
class Dispatcher(@JvmField val backend: TaskRunner.Backend) {
    val executor: Executor
        get() {
            if (backend is TaskRunner.RealBackend) {
                val field = TaskRunner.RealBackend::class.java.getDeclaredField("executor")
                field.isAccessible = true
                return field.get(backend) as Executor
            }
            return Executor { backend.execute(it) }
        }
}

/** One task taken off a runner; [task] is the queue it was scheduled on (null once unqueued). */
class QueueItem(@JvmField val job: Task, private val owner: TaskQueue) {
    val task: QueueRef?
        get() {
            val getter = Task::class.java.getMethod("getQueue\$okhttp")
            val queue = getter.invoke(job) as okhttp3.internal.concurrent.TaskQueue? ?: return null
            return QueueRef(queue, owner)
        }

    val name: String
        get() = job.name
}

/** The OkHttp queue a task sits in; [queue] is the runner that owns it. */
class QueueRef(@JvmField val ref: okhttp3.internal.concurrent.TaskQueue, @JvmField val queue: TaskQueue) {
    val name: String
        get() = okhttp3.internal.concurrent.TaskQueue::class.java.getMethod("getName\$okhttp").invoke(ref) as String
}

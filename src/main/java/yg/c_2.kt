package yg

import okhttp3.internal.concurrent.TaskRunner

/** OkHttp's TaskRunner under its shrunk name: [i] is the shared runner of the process. */
object c_2 {
    @JvmField
    val i: TaskRunner = TaskRunner.INSTANCE
}

package holder

import java.util.concurrent.Future

/**
 * Holds the future a scheduled callable completes; it is set after the job is handed to the
 * executor, so the job reads it only when it runs.
 */
class FutureHolder {
    @JvmField
    var future: Future<*>? = null
}

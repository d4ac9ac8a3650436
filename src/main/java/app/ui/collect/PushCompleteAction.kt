package app.ui.collect

/**
 * Ends the cloud-shelf push. The refresh that follows a push is signalled by CloudShelfPusher
 * (through CollectRunnable type 0) once its own task completes, so completion adds nothing here.
 */
internal class PushCompleteAction : io.reactivex.functions.Action {
    override fun run() {
    }
}

/*
 * Runs one of two clearing jobs, picked by action, through CacheTask on the io scheduler, with
 * results observed on the main thread. Action 0 shows a loading dialog that says book data is
 * being cleared. It then clears filesDir via CacheTask action 2 and hands the result to
 * NetworkTestRunner and SettingActionConsumer action 4. Any other action runs CacheTask's full
 * cache clear.
 */
package app.ui.setting

import app.view.LoadingDialog
import io.reactivex.internal.operators.observable.ObservableFromCallable
import mainthread.AppSchedulers
import schedulers.IoSchedulers

internal class SettingTaskRunnable(val activity: SettingActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val dialog = LoadingDialog(activity)
                dialog.message = "正在清除书籍数据"
                dialog.show()
                ObservableFromCallable<Any>(CacheTask(activity.filesDir, 2))
                        .subscribeOn(IoSchedulers.io)
                        .observeOn(AppSchedulers.mainThread())
                        .doOnNext(NetworkTestRunner(dialog))
                        .doOnNext(SettingActionConsumer(activity, 4))
                        .subscribe()
            }

            else -> {
                ObservableFromCallable<Any>(CacheTask(activity, 3))
                        .subscribeOn(IoSchedulers.io)
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe()
                // This runs right after subscribing, on the calling thread, so the label changes
                // before the clear finishes.
                activity.binding.cacheSize.text = "0KB"
            }
        }
    }
}

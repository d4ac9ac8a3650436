/*
 * Handles clicks on the network tester screen, and kind picks the action. Kind 0 starts a test
 * run, kind 1 copies the log to the clipboard, and any other kind goes back. Each branch reports
 * the click to the analytics helper after it acts.
 */
package app.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NetworkTesterClickListener(private val activity: NetworkTesterActivity, private val kind: Int) :
        View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                // The log is cleared so that a new run starts empty, and so the "?" search in the
                // runner finds only new markers.
                activity.logBuilder.setLength(0)
                activity.startButtonLazy.value.isEnabled = false
                activity.progressLazy.value.visibility = View.VISIBLE

                // Any run still in progress is cancelled first, so two runners never append to the
                // same builder.
                activity.testDisposable?.dispose()

                // The checks run on an IO thread. Snapshots and completion are delivered on the
                // main thread, where the views can be changed.
                @Suppress("UNCHECKED_CAST")
                val task = Observable.create(NetworkTestRunner(activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(FunctionConsumer(0, NetworkTesterTestRun2(activity) as (Any) -> Any))
                        .doOnComplete(NetworkTesterResetTask(activity))
                // The Disposable is kept so that a later start click can cancel this run.
                activity.testDisposable = task.subscribe()

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("test", activity.logBuilder))
                AppUtil.showToast(activity, "已拷貝檢測結果")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                activity.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}

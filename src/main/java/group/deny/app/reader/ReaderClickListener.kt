/*
 * Routes reader clicks by the type given at construction. View clicks go to
 * ReaderMenuClickListener. Dialog clicks either hand off to the activity, close the reader, retry
 * loading or open login.
 */
package group.deny.app.reader

import android.view.View

import android.content.DialogInterface
import android.content.Intent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.authorization.LoginActivity

/**
 * 阅读器按钮点击事件
 *
 */
class ReaderClickListener(private val activity: ReaderActivity, private val type: Int) :
        DialogInterface.OnClickListener, View.OnClickListener {
    /** As a view's listener the reader screen's buttons, by the same type (see ReaderMenuClickListener). */
    override fun onClick(v: View) {
        ReaderMenuClickListener(activity, type).onClick(v)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Unlike the other branches, this one does not call trackDialog here.
            0 -> ReaderActivity.handleDialogClick(activity, dialog, which)
            1 -> {
                // Skips finish when the activity is already exiting, so it is not finished twice.
                if (!activity.isExiting) {
                    activity.finish()
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            2 -> {
                activity.loginRequested = true
                activity.mViewModel.reloadSubject.onNext(true)
                activity.mStateHelper.showLoading()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            else -> {
                // Any type other than 0 to 2 opens login, and request code 100 identifies its
                // result when it returns to the activity.
                activity.startActivityForResult(
                        Intent(activity, LoginActivity::class.java),
                        100
                )
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }
}

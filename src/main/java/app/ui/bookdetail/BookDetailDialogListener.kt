/*
 * Starts a book download from a dialog button. Both types show the same background hint toast and
 * pass bookId with the record's name, or an empty string when there is no record. They differ only
 * in the final flag: false for type 0 and true otherwise.
 */
package app.ui.bookdetail

import android.content.DialogInterface
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class BookDetailDialogListener(private val activity: BookDetailActivity, private val type: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                AppUtil.showToast(activity, activity.getString(R.string.hint_dialog_background))
                // With no bound binder the toast still shows but no download starts.
                activity.downloadServiceBinder?.startDownload(
                    activity.bookId,
                    activity.chapterRecord?.name ?: "", false
                )
            }
            else -> {
                AppUtil.showToast(activity, activity.getString(R.string.hint_dialog_background))
                activity.downloadServiceBinder?.startDownload(
                    activity.bookId,
                    activity.chapterRecord?.name ?: "", true
                )
            }
        }
        // Tracked for both types, after the download call.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}

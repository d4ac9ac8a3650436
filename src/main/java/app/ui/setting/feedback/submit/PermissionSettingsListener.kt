/*
 * Handles the dialog's grant button. If the permission is already held, it re-runs the fragment's
 * request. Otherwise it opens this app's system details settings page, where the user can grant
 * the permission.
 */
package app.ui.setting.feedback.submit

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class PermissionSettingsListener(private val fragment: SubmitFeedBackFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (fragment.hasPermission()) {
            fragment.requestPermission()
        } else {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // The data URI is "package:" followed by this app's package name, which points the
            // settings screen at this app.
            val uri = Uri.parse(java.lang.String.format("package:%s", fragment.requireActivity().getPackageName()))
            intent.setData(uri)
            fragment.startActivity(intent)
        }

    }
}

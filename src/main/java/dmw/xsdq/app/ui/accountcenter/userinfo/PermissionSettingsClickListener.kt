/*
 * Handles the grant button of the permission dialog by either opening the image picker or sending
 * the user to this app's page in system settings.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionSettingsClickListener(
    val fragment: UserInfoFragment
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when {
            // Only a true result from removeGrantedPermissions goes straight to the picker; false
            // builds a package URI for app details.
            fragment.removeGrantedPermissions() -> fragment.openImagePicker()
            else -> fragment.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                        String.format("package:%s", fragment.requireActivity().packageName)
                    )
                )
            )
        }
    }
}

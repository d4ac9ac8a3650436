/*
 * Serves the user info fragment both as a permission result callback and as an upload event
 * consumer. For the consumer, token picks the behavior; a refused permission leads on to
 * PermissionSettingsClickListener through a dialog.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtil
import app.R
import io.reactivex.functions.Consumer

class UserInfoResultHandler(
    val fragment: UserInfoFragment,
    val token: Int
) : ActivityResultCallback<Any?>, Consumer<Any> {
    override fun accept(t: Any) {
        when (token) {
            // Token 0 only closes the upload dialog; any other token also toasts completion and
            // loads the latest loadingSubject file into the avatar view.
            0 -> fragment.mUploadDialog.dismiss()
            else -> {
                AppUtil.showToast(fragment.context, fragment.getString(R.string.user_info_page_upload_complete))
                Glide.with(fragment)
                    .asBitmap()
                    .load(fragment.viewModel.loadingSubject.value)
                    .into(fragment.binding!!.userInfoAvatar)
                fragment.mUploadDialog.dismiss()
            }
        }
    }

    override fun onActivityResult(isGranted: Any?) {
        // Only a Boolean true counts as granted; null or any other value takes the dialog path.
        if (isGranted == true) {
            fragment.openImagePicker()
        } else {
            AlertDialog.Builder(fragment.requireContext()).apply {
                setMessage(fragment.getString(R.string.dialog_text_upload_permission))
                setTitle(fragment.getString(R.string.dialog_title_permission))
                setPositiveButton(R.string.dialog_button_grant_permission, PermissionSettingsClickListener(fragment))
            }.create().show()
        }
    }
}

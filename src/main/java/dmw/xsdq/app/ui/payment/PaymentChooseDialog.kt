package dmw.xsdq.app.ui.payment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.R
import dmw.xsdq.app.BuildConfig

/**
 * Lets the user pick the platform (store) to pay through, out of the build's platforms. The pick
 * goes to the platform listener; the dismiss listener hears of every close, picked or not.
 */
class PaymentChooseDialog : DialogFragment() {

    private var platformListener: ((String) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /** Called with the channel code of the platform picked. */
    fun setPlatformListener(listener: (String) -> Unit) {
        platformListener = listener
    }

    /** Same as [setPlatformListener]. */
    fun setOnPlatformSelectedListener(listener: (String) -> Unit) {
        platformListener = listener
    }

    /** Called when the dialog closes. */
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val platforms = BuildConfig.PLATFORMS
        val names = platforms.map { platformName(it) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_channel_choice)
            .setItems(names) { _, which -> platformListener?.invoke(platforms[which]) }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    private fun platformName(platform: String): String = when (platform) {
        "googleplay" -> "Google Play"
        "huawei", "google_huawei" -> "HUAWEI AppGallery"
        else -> platform
    }
}

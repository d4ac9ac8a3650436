/*
 * A two-button dialog whose width is 70% of the screen. Each button dismisses the dialog and then
 * runs its own callback, which does nothing until it is assigned.
 */
package dmw.xsdq.app.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import databinding.DialogIosBinding
import dmw.xsdq.app.R

class IOSDialog(context: Context) : Dialog(context) {

    /**
     * Inflated lazily, with no parent, the first time onCreate reads it.
     */
    private val mBinding by lazy {
        DialogIosBinding.bind(layoutInflater.inflate(R.layout.dialog_ios, null, false))
    }

    var onPositive: () -> Unit = {}
    var onNegative: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.btnNegative.setOnClickListener {
            dismiss()
            onNegative.invoke()
        }
        mBinding.btnPositive.setOnClickListener {
            dismiss()
            onPositive.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080-pixel-wide screen gives a 756-pixel dialog. This is set in onStart
        // so it is applied once the window is shown.
        val dm = context.resources.displayMetrics
        window?.setLayout(
            (dm.widthPixels * 0.7).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

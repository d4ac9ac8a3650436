/*
 * A plain Dialog whose content comes from DialogBinding. Its negative and positive buttons go
 * through DialogButtonClickListener to the onNegative and onPositive callbacks. Both callbacks
 * default to doing nothing and are read only at click time, so callers can assign them any time
 * before a tap.
 */
package app.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.binding.DialogBinding

class IOSDialog(context: Context) :
    Dialog(context) {

    /**
     * The binding is inflated on first use, which is in onCreate when setContentView needs its
     * root.
     */
    val mBinding by lazy { DialogBinding.inflate(layoutInflater, null, false) }

    var onNegative: () -> Unit = { }
    var onPositive: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.apply {
            negative.setOnClickListener(
                DialogButtonClickListener(
                    this@IOSDialog,
                    0
                )
            )
            positive.setOnClickListener(
                DialogButtonClickListener(
                    this@IOSDialog,
                    1
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        // The window is sized to 70% of the screen width, with height wrapping the content. For
        // example, 1080 px gives 756.
        window?.setLayout((width * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

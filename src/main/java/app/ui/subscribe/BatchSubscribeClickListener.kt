/*
 * Wires the two buttons of the batch-subscribe dialog, told apart by mode: mode 0 either opens
 * payment or starts buying the selected chapter count, and any other mode closes the dialog. It
 * reads and replaces state held by BatchSubscribeFragment (needRecharge, mAdapter, loadingDialog,
 * mViewModel, readerCallback), so a click must arrive while the fragment is attached, because
 * requireContext throws otherwise.
 */
package app.ui.subscribe

import android.view.View
import app.analytics.AppEventHelper
import app.R
import app.ui.payment.PayActivity
import app.view.LoadingDialog
import group.deny.app.reader.ReaderActivity

class BatchSubscribeClickListener(
    val fragment: BatchSubscribeFragment, val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (fragment.needRecharge) {
                    AppEventHelper.trackRecharge(fragment.bookId.toString())
                    val context = fragment.requireContext()
                    // Request code 100 is what the fragment gets back with the payment screen's
                    // result.
                    fragment.startActivityForResult(
                        PayActivity.createIntent(context, fragment.bookId.toString(), null), 100
                    )
                } else {
                    val countAdapter = fragment.mAdapter
                    val item = countAdapter.getItem(countAdapter.selectedPosition)
                    // If the selected position has no item, the tap does nothing: no dialog is
                    // shown and no purchase is made.
                    if (item != null) {
                        // Any dialog left from an earlier tap is dismissed before the field is
                        // replaced, so a stale one is not left on screen with no reference to
                        // close it.
                        fragment.loadingDialog?.dismiss()
                        val dialog = LoadingDialog(fragment.requireContext())
                        fragment.loadingDialog = dialog
                        dialog.message = fragment.getString(R.string.loading_text_batch_subscribe)
                        // Touching outside does not close the dialog, so it stays up while
                        // subscribeChapters runs.
                        fragment.loadingDialog?.setCanceledOnTouchOutside(false)
                        fragment.loadingDialog?.show()
                        fragment.mViewModel.subscribeChapters(item.count)
                    }
                }
            }
            else -> {
                val callback = fragment.readerCallback
                if (callback != null) {
                    // The cast throws ClassCastException when this value is not a ReaderActivity.
                    val activity = callback.c as ReaderActivity
                    // The reader closes together with the dialog unless the activity asks to stay
                    // open.
                    if (!activity.keepReaderOpen) {
                        activity.finish()
                    }
                }
                fragment.dismiss()
            }
        }
    }
}

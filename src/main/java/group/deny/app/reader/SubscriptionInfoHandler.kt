/*
 * Turns subscription events into UI. A SubscribeLoaded event opens a SubscribeDialogFragment with
 * the book id, chapter id and showBatch flag as arguments, the info object itself, and four
 * callbacks bound to the activity; the subscribe, confirm and cancel callbacks also get the info,
 * and the cancel callback also holds the dialog. A SubscribeError event shows the error page only
 * when nothing has loaded yet, hides loading, and toasts a message resolved from the event's
 * message and code.
 */
package group.deny.app.reader

import androidx.core.os.bundleOf
import com.evbetor.app.util.AppUtil
import app.ui.reader.dialog.SubscribeDialogFragment
import util.ErrorMessageHelper.getErrorMessage
import subscription.SubscribeError
import subscription.SubscribeEvent
import subscription.SubscribeLoaded

internal class SubscriptionInfoHandler(private val activity: ReaderActivity): (SubscribeEvent)->Unit
{
    	override fun invoke(e: SubscribeEvent)
        {
            with(activity) {
            when (e)
            {
                is SubscribeLoaded ->
                {
                    val info = e.info

                    // showBatch needs both a selection (selectedIndex other than -1) and an info
                    // status other than 4. For example, selectedIndex 2 with status 4 gives false.
                    val showBatch = selectedIndex != -1 &&
                            info.status != 4
                    val currentBookId = bookId
                    val id = info.chapterId
                    SubscribeDialogFragment().also {
                        it.arguments = bundleOf(
                            Pair("showBatch",showBatch),
                            Pair("bookId",currentBookId),
                            Pair("chapterId",id)
                        )
                        it.subscribeInfo = info
                        it.onSubscribeCallback =
                            SubscribeSuccessListener(this, info)
                        it.onConfirmCallback =
                            SubscribeConfirmListener(this, info)
                        it.onCancelCallback =
                            SubscribeCancelListener(
                                this,
                                info,
                                it
                            )
                        it.onDismissCallback =
                            SubscribeDismissListener(this)
                    }.show(
                        supportFragmentManager,
                        "SubscribeDialogFragment"
                    )
                }
                is SubscribeError ->
                {
                    if (!isLoaded)
                    {
                        statusHelper.showError()
                    }
                    setLoadingVisible(false)
                    val code = e.code
                    val message = getErrorMessage(
                        activity,
                        e.message,
                        code
                    )
                    AppUtil.showToast(activity, message)
                }
            }
            }
        }
}

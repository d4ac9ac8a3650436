/*
 * Handles the result of a book subscription request. An EmptyState reloads the chapter at the
 * activity's pendingChapterIndex, first re-applying the fullscreen layout when needsFullscreen is
 * true. An ErrorState hides loading and toasts a message resolved from the state's message and
 * code. Other states do nothing.
 */
package group.deny.app.reader

import com.evbetor.app.util.AppUtil
import util.ErrorMessageHelper.getErrorMessage
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState

internal class SubscribeBookResultHandler(private val activity: ReaderActivity): (ComponentResource<*>)->Unit
{
    override fun invoke(r:ComponentResource<*>)
    {
        with(activity) {
            val state = r.state
            when {
                state == EmptyState -> {
                    val position = pendingChapterIndex
                    if (needsFullscreen()) {
                        AppUtil.layoutFullscreen(window.decorView)
                    }
                    retryLoad(position)
                }
                state is ErrorState -> {
                    setLoadingVisible(false)
                    AppUtil.showToast(activity, getErrorMessage(activity, state.message, state.code))
                }
            }
        }
    }
}

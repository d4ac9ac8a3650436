/*
 * Maps each ResourceState onto the reader's status layout, its prompts and its toasts.
 * LoadingState shows the status layout with a loading text, and EmptyState hides loading.
 * ErrorState branches on its numeric code. Some codes show a prompt whose buttons are
 * ReaderClickListener instances with different int tags. Others call onSubscribeRequired, and
 * every remaining code falls back to a toast.
 */
package group.deny.app.reader

import com.evbetor.app.util.AppUtil
import app.R
import util.ErrorMessageHelper.getErrorMessage
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState

internal class PageStateHandler(private val activity: ReaderActivity):(ResourceState)->Unit
{
    	override fun invoke(r: ResourceState)
        {
            with(activity) {
            when (r)
            {
                is LoadingState ->
                {
                    // The status layout is made visible here; the EmptyState branch later hides
                    // loading again through setLoadingVisible(false).
                    statusLayout.visibility = android.view.View.VISIBLE
                    statusHelper.showLoading()
                    statusHelper.setLoadingDesc(
                        getString(
                            R.string.hint_request_book_info
                        )
                    )
                }
                is EmptyState -> setLoadingVisible(false)
                is ErrorState ->
                {
                    val code = r.code
                    val message = r.message
                    when (r.code)
                    {
                        // Marks the page as errored and shows a sign-in prompt. "Sign In" goes to
                        // ReaderClickListener with tag 3, while "Cancel" gets a null listener.
                        5002 ->
                        {
                            statusHelper.showError()
                            androidx.appcompat.app.l_2(this).also {
                                it.a.f = "Please Sign In."
                                it.d(
                                    "Sign In",
                                    ReaderClickListener(this, 3)
                                )
                                it.b("Cancel", null)
                            }.a().show()
                        }
                        // Shows the state's own message text, with cancel routed to
                        // ReaderClickListener tag 1 and confirm to tag 2. Unlike 5002, this branch
                        // leaves statusHelper untouched.
                        6003 ->
                        {
                            androidx.appcompat.app.l_2(this).also {
                                it.a.f = message
                                it.b(
                                    this.getString(
                                        R.string.cancel
                                    ),
                                    ReaderClickListener(
                                        this,
                                        1
                                    )
                                )
                                it.d(
                                    this.getString(
                                        R.string.confirm
                                    ),
                                    ReaderClickListener(
                                        this,
                                        2
                                    )
                                )
                            }.a().show()
                        }
                        // Pushes false into autoSubscribeSubject before asking for a subscription,
                        // whereas 9008 asks without touching that subject.
                        9006 ->
                        {
                            viewModel.autoSubscribeSubject.onNext(
                                false
                            )
                            onSubscribeRequired()
                        }
                        9008 -> onSubscribeRequired()
                        else ->
                        {
                            // Any other code hides loading and shows the error page only when
                            // nothing has loaded yet, so content that is already shown stays
                            // visible. It then toasts a message resolved from both the message and
                            // the code.
                            setLoadingVisible(false)
                            if (!isLoaded)
                            {
                                statusHelper.showError()
                            }
                            AppUtil.showToast(
                                activity,
                                getErrorMessage(
                                    activity,
                                    r.message,
                                    r.code
                                )
                            )
                        }
                    }
                }
            }
            }
        }
}

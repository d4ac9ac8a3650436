/*
 * Updates the reader's mission views from a BookReportInfo resource. On success it shows the
 * mission image with the returned text. On error it toasts the benefits_failed string. Either way
 * missionAnimator starts after 2000 ms with a ReaderAnimatorListener tagged 0 for success or 1 for
 * error, and any other state is ignored.
 */
package group.deny.app.reader

import android.view.View
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.BookReportInfo
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

internal class ReceiveAwardHandler(private val activity: ReaderActivity): (ComponentResource<BookReportInfo>)->Unit
{
    override fun invoke(r:ComponentResource<BookReportInfo>)
    {
        with(activity) {
            when (r.state) {
                // SuccessState is matched by equality, while ErrorState is matched by a type
                // check.
                SuccessState ->
                {
                    missionImage.visibility = View.VISIBLE
                    missionImageReceive.visibility = View.INVISIBLE
                    missionText.text = r.data?.text
                    missionAnimator.startDelay = 2000
                    // Animator.addListener appends rather than replaces, so every handled result
                    // adds one more listener to the shared animator.
                    missionAnimator.addListener(ReaderAnimatorListener(activity, 0))
                    missionAnimator.start()
                }
                is ErrorState ->
                {
                    AppUtil.showToast(
                        activity,
                        getString(
                            R.string.benefits_failed
                        )
                    )
                    missionAnimator.startDelay = 2000
                    missionAnimator.addListener(ReaderAnimatorListener(activity, 1))
                    missionAnimator.start()
                }
            }
        }
    }
}

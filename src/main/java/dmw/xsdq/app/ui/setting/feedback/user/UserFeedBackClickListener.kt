/*
 * Handles the three clicks of the feedback list page, choosing the action by the type fixed at
 * construction and acting through the fragment it was given.
 */
package dmw.xsdq.app.ui.setting.feedback.user

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.setting.feedback.submit.SubmitFeedBackActivity

/**
 * Click handler of the feedback list page: 0 closes the page, 1 retries loading,
 * any other type opens the submit page.
 */
class UserFeedBackClickListener(private val fragment: UserFeedBackFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        when (type) {
            0 -> {
                // Finishes the hosting activity, running its exit transition if one is set.
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            1 -> {
                // Shows the loading state, then reloads the first page, whose result reaches the
                // fragment through feedSubject.
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.requestFeedListList(0)
            }
            else -> {
                // This is set before leaving, so the fragment's onResume reloads page 0 when the
                // user comes back from the submit page.
                fragment.needRefresh = true
                val context = fragment.requireContext()
                val intent = Intent(
                    context,
                    SubmitFeedBackActivity::class.java
                )
                context.startActivity(intent)
            }
        }
    }
}

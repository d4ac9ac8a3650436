/*
 * Holds the repository that PostFeedTask posts through and the subject field that
 * PostFeedSubscriber feeds post results into.
 */
package app.ui.setting.feedback.submit

import le.MessageResult
import com.google.common.base.l_2
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.c_2

class SubmitFeedBackViewModel(val repository: UserDataRepository) : DisposableOwner(1) {

    public final val subject: c_2<MessageResult> = c_2()
}

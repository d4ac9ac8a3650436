package app

import app.ui.DisposableOwner
import com.elritix.common.transform.RxHelper
import com.elritix.data.useraction.UserActionClearer

/**
 * repository is public so ChapterEndClickListener can reach its store.
 */
class UserActionViewModel(val repository: UserActionClearer) : DisposableOwner(0) {

    val subject = RxHelper.createSubject("create(...)")
}

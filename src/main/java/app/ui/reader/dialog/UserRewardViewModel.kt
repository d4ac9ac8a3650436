/*
 * Holds a user repository, maxCount, itemCount and two subjects created at construction; this
 * class defines no behaviour that uses them.
 */
package app.ui.reader.dialog

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner

class UserRewardViewModel(val userRepo: UserDataRepository, val maxCount: Int, val itemCount: Int) : DisposableOwner(0) {
    val stateSubject = l_2.l("create(...)")
    val loadingSubject = RxHelper.createSubject("create(...)")
}

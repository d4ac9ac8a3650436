/*
 * Holds the book id, page size and account repository for a subscription record screen, plus two
 * subjects created at construction; it declares no requests itself.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import app.ui.DisposableOwner

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.AccountDataRepository

class SubscribeRecordViewModel(
    val bookId: Int,
    val pageSize: Int, val repo: AccountDataRepository
) : DisposableOwner(0) {
    val statusSubject = l_2.l("create(...)")
    val recordSubject = RxHelper.createSubject("create(...)")
}

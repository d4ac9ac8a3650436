/*
 * Holds the state of one book's detail index screen: the book id, the user and book repositories,
 * six stream fields created at construction, and a loaded flag.
 */
package app.ui.bookdetail.index

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner

class BookDetailIndexViewModel(
    val bookId: Int,
    val userRepo: UserDataRepository,
    val bookRepo: BookDataRepository
) : DisposableOwner(0) {

    val bookSubject = l_2.l("create(...)")
    val chapterSubject = l_2.l("create(...)")
    val commentSubject = l_2.l("create(...)")
    val reviewSubject = l_2.l("create(...)")
    val shelfSubject = l_2.l("create(...)")
    val actionSubject = RxHelper.createSubject("create(...)")

    /**
     * Starts false, and nothing in this class changes it.
     */
    var loaded = false

}

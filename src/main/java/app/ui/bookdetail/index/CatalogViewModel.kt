package app.ui.bookdetail.index

import app.ui.DisposableOwner
import com.elritix.common.transform.RxHelper
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2

/**
 * The catalog screen's streams of [bookId]: the book, its chapters, the ids of chapters kept on
 * the device, its subscription and the signed-in user; failures go to [actionSubject].
 */
class CatalogViewModel(
    @JvmField val bookId: Int,
    @JvmField val userRepository: UserDataRepository,
    @JvmField val bookRepository: BookDataRepository
) : DisposableOwner(0) {

    @JvmField
    val bookSubject = c_2<Any>()

    @JvmField
    val chapterSubject = c_2<Any>()

    /** The ids (as strings) of the chapters kept on the device. */
    @JvmField
    val commentSubject = c_2<Any>()

    /** The same stream as [commentSubject], under the name the screen reads it by. */
    @JvmField
    val discountSubject = commentSubject

    /** The book's subscription state. */
    @JvmField
    val reviewSubject = c_2<Any>()

    /** The same stream as [reviewSubject], under the name the screen reads it by. */
    @JvmField
    val subscriptionSubject = reviewSubject

    @JvmField
    val shelfSubject = c_2<Any>()

    @JvmField
    val actionSubject = RxHelper.createSubject("create(...)")

    /** Set once the signed-in user is known; guarded actions wait for it. */
    @JvmField
    var loaded = false
}

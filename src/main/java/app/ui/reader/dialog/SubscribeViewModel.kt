package app.ui.reader.dialog

import app.bookstore.model.SubscribeInfo
import app.bookstore.model.UserInfo
import app.ui.DisposableOwner
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.UserDataRepository
import com.elritix.data.network.model.ChapterDetailNewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The reader's subscribe dialog ([SubscribeDialogFragment]) for chapter [chapterId] of book
 * [bookId]: the signed-in user's balance on [userInfoSubject], and the chapter's price on
 * [resultSubject]. A failed request sends nothing, so the dialog keeps what it shows.
 */
class SubscribeViewModel(
    val userRepo: UserDataRepository,
    val bookId: Int,
    val chapterId: Int,
) : DisposableOwner(0) {

    /** Keeps the last user: the stored one may come before the dialog observes. */
    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    val resultSubject: PublishSubject<SubscribeInfo> = PublishSubject.create()

    /** The user last received, whose dedicated premium goes with the chapter's price. */
    private var user: UserInfo? = null

    /** Follows the stored user; every change goes to [onUser]. */
    fun requestUserInfo(onUser: (UserInfo) -> Unit) {
        addDisposable(
            userRepo.rxUser()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it != null) {
                        user = it
                        onUser(it)
                    }
                }, {})
        )
    }

    /** Asks the server what unlocking the chapter costs (with the balance) and hands it to [onInfo]. */
    fun requestSubscribeInfo(onInfo: (SubscribeInfo) -> Unit) {
        addDisposable(
            userRepo.coreStore.network.api
                .getChapterSubscribeInfo(bookId, chapterId, true)
                .compose(ExceptionTransform.singleTransformer())
                .map { toSubscribeInfo(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ onInfo(it) }, {})
        )
    }

    /**
     * The price is the unlock hint's real price and the original price its list price; without a
     * hint both are the answer's price. Example: price_count 30 and price_real 24 show 24 with 30
     * struck through.
     */
    private fun toSubscribeInfo(model: ChapterDetailNewModel): SubscribeInfo {
        val hint = model.unlockHint
        val chapter = model.chapterInfo.takeIf { it.name.isNotEmpty() } ?: model.chapter
        return SubscribeInfo(
            chapterId = chapterId,
            status = model.status,
            title = chapter.name,
            price = hint?.price_real ?: model.price,
            originalPrice = hint?.price_count ?: model.price,
            dedicatedPremium = user?.dedicatedPremium ?: 0,
        )
    }
}

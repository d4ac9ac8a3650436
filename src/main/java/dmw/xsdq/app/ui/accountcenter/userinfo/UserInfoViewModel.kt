package dmw.xsdq.app.ui.accountcenter.userinfo

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.functions.Action
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import app.bookstore.model.UserInfo

class UserInfoViewModel(
    val repository: UserDataRepository
) : DisposableOwner() {

    /**
     * Set to true only when a user info result arrives.
     */
    var userInfoLoaded = false

    /**
     * BehaviorSubjects replay their latest value to late subscribers; PublishSubjects do not, so
     * errors emitted before subscription are lost.
     */
    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    val avatarUploadSubject: PublishSubject<Any> = PublishSubject.create()
    val loadingSubject: BehaviorSubject<File> = BehaviorSubject.create()
    val historyUserSubject: BehaviorSubject<List<UserInfo>> = BehaviorSubject.create()

    /** A user id above zero means someone is signed in. */
    val isLoggedIn: Boolean
        get() = repository.coreStore.getUserId() > 0

    /** Follows the stored user; each change reaches userInfoSubject. */
    fun requestUserInfo() {
        addDisposable(
            repository.rxUser().subscribe(
                Function1Consumer(1, UserInfoViewModelRequestUserInfoDisposable1(this)),
                Function1Consumer(2, UserInfoViewModelBindAvatarDisposable2(this))
            )
        )
    }

    /**
     * Uploads each cropped file that the screen puts into loadingSubject; avatarUploadSubject
     * fires when an upload ends.
     */
    fun bindAvatar() {
        addDisposable(
            loadingSubject.hide()
                .flatMapCompletable(Function1Consumer(3, UserInfoViewModelBindAvatarDisposable1(this)))
                .subscribe(Action {}, Function1Consumer(2, UserInfoViewModelBindAvatarDisposable2(this)))
        )
    }

    /** Follows the accounts signed in on this device, for the login type icon. */
    fun observerHistoryUser() {
        addDisposable(
            repository.listUserHistory().subscribe(
                Function1Consumer(4, UserInfoViewModelObserverHistoryUserDisposable1(this)),
                Function1Consumer(2, UserInfoViewModelBindAvatarDisposable2(this))
            )
        )
    }
}

package dmw.xsdq.app.ui.accountcenter.userinfo

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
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
}

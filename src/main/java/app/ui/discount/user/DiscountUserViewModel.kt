package app.ui.discount.user

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import app.bookstore.model.UserInfo
import model.DiscountReductionInfo
import errors.ImageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DiscountUserViewModel(val repo: UserDataRepository) : DisposableOwner() {
    val channel = "googleplay"
    val userInfoSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val dataSubject = BehaviorSubject.create<Any>()
    val reflashSubject = BehaviorSubject.create<UserInfo>()

    val reductionSubject: BehaviorSubject<DiscountReductionInfo> = BehaviorSubject.create()

    init {
        // Every user emission starts a fresh discount fetch through observerReflash.
        addDisposable(repo.rxUser().doOnNext {
            // The header shows the user as it changes.
            reflashSubject.onNext(it)
            observerReflash()
        }.subscribe())

        addDisposable(
            dataSubject
                .flatMapSingle {
                    repo.getUserDiscountDetailInfo(channel)
                        .map<UserEvent> { Success(it) }
                        .onErrorReturn {
                            Error(ImageMapper.toErrorInfo(it).code, ImageMapper.toErrorInfo(it).desc)
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { userInfoSubject.onNext(it) }
                .subscribe()
        )

        // Fetched once, at construction; the subject keeps it for the screen that subscribes later.
        addDisposable(
            repo.getUserDiscountReduction()
                .doOnSuccess { reductionSubject.onNext(it) }
                .subscribe({}, {})
        )
    }

    /**
     * Loads the card again for the screen's retry, straight into userInfoSubject: the retry
     * disposes the view model first, which also ends the dataSubject pipeline.
     */
    fun loadList() {
        addDisposable(
            repo.getUserDiscountDetailInfo(channel)
                .map<UserEvent> { Success(it) }
                .onErrorReturn { Error(ImageMapper.toErrorInfo(it).code, ImageMapper.toErrorInfo(it).desc) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userInfoSubject.onNext(it) }, {})
        )
    }

    /** Ends every request of this view model; the screen calls it when it is detached. */
    fun release() = dispose()

    fun observerReflash() {
        this.addDisposable(
            this.repo.getUserDiscountDetailInfo(this.channel)
                .map<UserEvent> { Success(it) }
                .onErrorReturn { Error(ImageMapper.toErrorInfo(it).code, ImageMapper.toErrorInfo(it).desc) }
                .subscribe(
                    { this.dataSubject.onNext(it) },
                    {}
                )
        )
    }
}

package app.ui.discount.user

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import errors.ImageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DiscountUserViewModel(val repo: UserDataRepository) : DisposableOwner() {
    val channel = "googleplay"
    val userInfoSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val dataSubject = BehaviorSubject.create<UserEvent>()
    val reflashSubject = PublishSubject.create<UserEvent>()

    val reductionSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        // Every user emission starts a fresh discount fetch through observerReflash.
        addDisposable(repo.rxUser().doOnNext { observerReflash() }.subscribe())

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

        // Fetched once, at construction; PublishSubject does not replay, so later subscribers miss
        // it.
        addDisposable(
            repo.getUserDiscountReduction()
                .doOnSuccess { reductionSubject.onNext(it) }
                .subscribe()
        )
    }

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

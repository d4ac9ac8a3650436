package app.ui.reader.dialog

import androidx.lifecycle.ViewModel
import com.google.common.base.l_2
import com.elritix.common.transform.defaultRequest
import com.elritix.data.BookDataRepository
import com.elritix.data.DispatchRunnable
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import app.work.WorkScheduler

class RewardViewModel(val bookId: Int, userRepo: UserDataRepository, val bookRepo: BookDataRepository) : ViewModel() {
    val resultSubject = l_2.l("create(...)")
    val disposables = CompositeDisposable()
    val userInfoSubject = l_2.l("create(...)")

    init {
        disposables.add(
                userRepo.observeUserInfo()
                        .doOnNext(RewardItemClickListener(RewardRequestUserInfoDisposable(this), 7))
                        .subscribe()
        )

        WorkScheduler.enqueueUserInfoSync()
    }

    fun reward(size: Int) {
        disposables.add(
                bookRepo.coreStore.api.bookApi.rewardBook(bookId, size)
                        .ignoreElement()
                        .defaultRequest()
                        .doOnComplete(DispatchRunnable(bookRepo, 1))
                        .doOnComplete(RewardStateEmitter(this))
                        .doOnError(RewardItemClickListener(RewardErrorDisposable(this), 8))
                        .subscribe()
        )
    }

    override fun onCleared() {
        // Disposes the user-info and reward subscriptions so neither emits after the view model is
        // cleared.
        disposables.clear()
    }
}

/*
 * Holds reward state for one book. At construction it subscribes to the user repository's
 * user-info stream and queues a user-info sync. reward() sends a reward request whose completion
 * or error is reported through resultSubject. Every subscription goes into one
 * CompositeDisposable, which is cleared when the view model is cleared.
 */
package app.ui.reader.dialog

import androidx.lifecycle.ViewModel
import com.google.common.base.l_2
import com.elritix.common.transform.defaultRequest
import com.elritix.data.BookDataRepository
import com.elritix.data.DispatchRunnable
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import app.work.WorkScheduler
import app.bookstore.model.UserInfo
import io.reactivex.subjects.c_2
import state.ComponentResource

class RewardViewModel(val bookId: Int, userRepo: UserDataRepository, val bookRepo: BookDataRepository) : ViewModel() {
    val resultSubject = l_2.l("create(...)") as c_2<ComponentResource<*>>
    val disposables = CompositeDisposable()
    val userInfoSubject = l_2.l("create(...)") as c_2<UserInfo>

    init {
        disposables.add(
                userRepo.observeUserInfo()
                        .doOnNext(RewardRequestUserInfoDisposable(this))
                        .subscribe()
        )

        WorkScheduler.enqueueUserInfoSync()
    }

    /**
     * On completion, the DispatchRunnable action runs before the SUCCESS emission, because
     * doOnComplete actions run in the order they were added.
     */
    fun reward(size: Int) {
        disposables.add(
                bookRepo.coreStore.api.bookApi.rewardBook(bookId, size)
                        .ignoreElement()
                        .defaultRequest()
                        .doOnComplete(DispatchRunnable(bookRepo, 1))
                        .doOnComplete(RewardStateEmitter(this))
                        .doOnError(RewardErrorDisposable(this))
                        .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}

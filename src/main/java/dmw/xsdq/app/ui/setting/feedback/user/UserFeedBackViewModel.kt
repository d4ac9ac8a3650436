/*
 * Loads a page of user feedback from repository and publishes each outcome to feedSubject as a
 * ComponentResource, which UserFeedBackFragment observes. Each request's subscription is
 * registered through addDisposable, and the fragment clears disposables when its view is
 * destroyed.
 */
package dmw.xsdq.app.ui.setting.feedback.user

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import domain.ComponentResource
import domain.EmptyState
import domain.ErrorState
import domain.SuccessState
import io.reactivex.subjects.c_2
import model.UserFeed

class UserFeedBackViewModel(val repository: UserDataRepository) : DisposableOwner() {

    val feedSubject: c_2<ComponentResource<List<UserFeed>>> = c_2.create()

    fun requestFeedListList(page: Int) {
        addDisposable(repository.getUserFeedList(page)
            .map { feedList ->
                if (feedList != null && feedList.isNotEmpty()) {
                    ComponentResource(SuccessState, feedList)
                } else {
                    ComponentResource<List<UserFeed>>(EmptyState, null)
                }
            }.onErrorReturn { ComponentResource(ErrorState(it), null) }
            .doOnSuccess { feedSubject.onNext(it) }.subscribe()
        )
    }
}

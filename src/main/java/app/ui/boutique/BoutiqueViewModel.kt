/*
 * Holds the boutique screen's reactive state in three subjects. At construction it subscribes to
 * the user repository's stream, pushing each user into userInfoSubject. It also turns each offset
 * pushed to loadMoreSubject into a book request, and sends those results to resultSubject. Both
 * subscriptions are handed to addDisposable.
 */
package app.ui.boutique

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import component.ComponentResource
import component.LoadingState
import app.ui.DisposableOwner
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.observable.s_2
import io.reactivex.subjects.f
import sf.n_2
import app.bookstore.model.BookItem
import app.bookstore.model.UserInfo

class BoutiqueViewModel(
    val storeRepository: StoreDataRepository,
    userRepository: UserDataRepository
) : DisposableOwner(0) {

    /**
     * Receives offsets from BoutiqueListener: the adapter's item count each time more items are
     * requested.
     */
    val loadMoreSubject = RxHelper.createSubject("create(...)") as f<Int>
    /**
     * Fed by both load-more results and RefreshClickListener's refresh results.
     */
    val resultSubject = l_2.l("create(...)") as io.reactivex.subjects.c_2<ComponentResource<List<BookItem>>>
    val userInfoSubject = l_2.l("create(...)") as io.reactivex.subjects.c_2<UserInfo>

    init {
        val user = userRepository.rxUser()
        val userConsumer = TaggedCallback(3, UserInfoConsumer(this))
        val emptyCallback = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        addDisposable(r_2(user, userConsumer, emptyCallback, emptyAction).f())

        // Every load-more offset triggers a request; the stream starts in the loading state.
        val requestMapper = TaggedCallback(4, BindRequestIdMapper(this))
        val results = (s_2(loadMoreSubject, requestMapper, 0) as n_2<ComponentResource<List<BookItem>>>).e(ComponentResource(LoadingState, null))
        val resultConsumer = BindRequestResultConsumer(this)
        // Each result reaches BindRequestResultConsumer through the accept of a kind-5
        // TaggedCallback.
        addDisposable(results.g(TaggedCallback(5, resultConsumer), io.reactivex.internal.functions.b_2.e, emptyCallback))
    }
}

/*
 * Loads one feedback thread for the feed id fixed at construction and pushes the outcome into
 * feedSubject, which the fragment observes on the main thread. requestFeedListList may be called
 * any number of times; each call registers its own subscription through addDisposable.
 */
package dmw.xsdq.app.ui.setting.feedback.detail

import com.google.common.base.l_2
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import app.ui.readlog.ReadLogTaskHandler
import app.ui.search.FunctionWrapper
import dc.ComponentResource
import domain.EmptyState
import domain.SuccessState
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import app.bookstore.model.FeedBackItem

class FeedBackDetailViewModel(private val repository: UserDataRepository, private val feedId: Int) :
    DisposableOwner(1) {

    val feedSubject = l_2.l("create(...)")

    /**
     * An empty list becomes EmptyState with null data, a non-empty one SuccessState carrying the
     * list; the fragment treats these two differently when updating the screen.
     */
    fun requestFeedListList() {
        // Maps the loaded list to a resource state, falls back on error and publishes the result.
        addDisposable(
            d_2(
                i_2(
                    e_2(
                        repository.getFeedDetailList(feedId),
                        FunctionWrapper(15) { feeds: List<FeedBackItem> ->
                            if (feeds.isEmpty()) ComponentResource(EmptyState, null) else ComponentResource(SuccessState, feeds)
                        },
                        2
                    ),
                    ReadLogTaskHandler(9),
                    null
                ),
                FunctionWrapper(16) { resource: ComponentResource ->
                    feedSubject.onNext(resource)
                },
                1
            ).f()
        )
    }
}

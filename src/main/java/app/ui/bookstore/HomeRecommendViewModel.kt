/*
 * Loads the book store home page. requestHomeData starts the banner, navigation, recommendation
 * and act-operation requests. It combines one item from each through HomePageZipper, casts the
 * result to ComponentResource and emits it on homeSubject. Paging results from the refresh
 * listener arrive on resultSubject instead. Every subscription joins the inherited disposables,
 * which release ends.
 */
package app.ui.bookstore

import com.google.android.gms.measurement.internal.a0_2
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.common.transform.RxHelper
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.h1_2
import io.reactivex.internal.operators.flowable.q0
import io.reactivex.internal.operators.flowable.r_2
import dc.ComponentResource

class HomeRecommendViewModel(
    val storeRepository: StoreDataRepository,
    recommendRepository: RecommendDataRepository
) : DisposableOwner(0) {

    init {
        // The returned user repository is discarded; only the call itself runs.
        RepositoryProvider.provideUserRepository()
    }

    val benefitsRepository: BenefitsDataRepository =
        RepositoryProvider.provideHomeRepository()
    val homeSubject = l_2.l("create(...)")
    val resultSubject = RxHelper.createSubject("create(...)")

    init {
        // Created but never kept
        io.reactivex.subjects.f<Any>()
    }

    /** Ends the home requests still running; the fragment calls it on detach. */
    fun release() = dispose()

    fun requestHomeData(flag: Boolean) {
        val store = storeRepository
        val banner = store.getStoreBanner(null, flag, 0)
        val navigation = store.getStoreNavigation(flag)
        val recommends = store.getNewTypeStoreRecommend(null, flag, 0)
        val actOperation = benefitsRepository.requestActOperation(21)
        val longConsumer = b_2.d
        val action = b_2.c
        // Only the act-operation request is wrapped here with a do-nothing consumer; the other
        // three requests join the combined source as they are.
        val actOperationSource = r_2(actOperation, RxFunctionAdapter(5) { }, longConsumer, action)
        // Combines banner, navigation, recommendations and act operations into one result
        val zipper = a0_2(HomePageZipper())
        val sources = arrayOf(banner, navigation, recommends, actOperationSource)
        val bufferSize = sf.e_2.a
        b_2.c(bufferSize, "bufferSize")
        val zipped = h1_2(sources, zipper, bufferSize)
        val mapped = q0(zipped, RxFunctionAdapter(6) { it as ComponentResource }, 0)
        // Each combined page goes to homeSubject, and the subscription is kept so release can end
        // it.
        addDisposable(r_2(mapped, RxFunctionAdapter(7) { homeSubject.onNext(it) }, longConsumer, action).f())
    }
}

package app.ui.bookstore.recommend

import com.google.common.base.l_2
import com.elritix.data.RecommendDataRepository
import app.ResultMapper as ErrorResourceMapper
import app.ui.DisposableOwner
import app.ui.bookdetail.comment.TaggedFunctionHolder
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import app.bookstore.model.HomeData
import dc.ComponentResource
import resource.SuccessState

/**
 * id is the topic id as text. It is empty when the fragment had no arguments.
 */
class TopicRecommendViewModel(
    private val storeRepository: RecommendDataRepository,
    private val id: String
) :
    DisposableOwner() {

    // Pushes each load result to the screen
    val stateSubject = l_2.l("create(...)")

    init {
        // A second subject is created but never kept
        io.reactivex.subjects.f<Any>()
    }

    /** Drops the request still running, so the pull-to-refresh reload that follows is the only one. */
    fun refresh() = dispose()

    fun requestHomeData() {
        val source = storeRepository.getTopicRecommend(id, null)
        val mapped = e_2(
            source,
            TaggedFunctionHolder(5, { it ->
                ComponentResource(
                    SuccessState,
                    it as HomeData
                )
            }),
            2
        )
        // Failures pass through ErrorResourceMapper before anything reaches stateSubject.
        val withFallback = i_2(mapped, ErrorResourceMapper(16), null)
        val d = d_2(
            withFallback,
            TaggedFunctionHolder(6, { it ->
                stateSubject.onNext(it as ComponentResource)
            }),
            1
        ).f()
            // The request is kept so dispose() can cancel it. The fragment calls dispose() on
            // detach and before each retry.
            addDisposable(d)
        }
    }

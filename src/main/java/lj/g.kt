package lj

import io.reactivex.Scheduler
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * Retrofit's RxJava 2 call adapter factory under its shrunk name: calls subscribe on [scheduler],
 * or run asynchronously through OkHttp when [isAsync] is set.
 */
class g(scheduler: Scheduler?, isAsync: Boolean) : CallAdapter.Factory() {

    private val factory: RxJava2CallAdapterFactory = when {
        isAsync -> RxJava2CallAdapterFactory.createAsync()
        scheduler != null -> RxJava2CallAdapterFactory.createWithScheduler(scheduler)
        else -> RxJava2CallAdapterFactory.create()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        factory.get(returnType, annotations, retrofit)
}

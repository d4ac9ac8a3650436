package n2.a.a0

/**
 * RxJava's CompositeDisposable under the shrunk name of the older screens; the same container as
 * [io.reactivex.disposables.a_2] (b adds, d adds several, e clears).
 */
class a : io.reactivex.disposables.a_2()

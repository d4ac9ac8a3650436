package sf

/**
 * RxJava's Single, as the older screens import it from this package.
 */
typealias Single<T> = io.reactivex.Single<T>

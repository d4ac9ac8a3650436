package sf

/**
 * RxJava's Single under the shrunk name the ad module's endpoints use.
 */
typealias t_2<T> = io.reactivex.Single<T>

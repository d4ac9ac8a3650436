package sf

/**
 * RxJava's Single under its shrunk name. An alias, so Retrofit, Room and the operators hand the
 * same objects around.
 */
typealias x_2<T> = io.reactivex.Single<T>

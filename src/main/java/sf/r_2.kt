package sf

/**
 * RxJava's Observer under its shrunk name.
 */
typealias r_2<T> = io.reactivex.Observer<T>

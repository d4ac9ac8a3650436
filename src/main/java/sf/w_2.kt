package sf

/**
 * RxJava's SingleSource under the shrunk name the email screens use.
 */
typealias w_2<T> = io.reactivex.SingleSource<T>

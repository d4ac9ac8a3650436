package sf

/**
 * RxJava's SingleSource under its shrunk name: what flatMap-style functions return.
 */
typealias a0_2<T> = io.reactivex.SingleSource<T>

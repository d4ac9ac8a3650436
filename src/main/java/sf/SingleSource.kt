package sf

/**
 * RxJava's SingleSource, as the coupon screen imports it from this package.
 */
typealias SingleSource<T> = io.reactivex.SingleSource<T>

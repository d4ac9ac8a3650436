package io.reactivex.internal.operators.flowable

/**
 * A Flowable as the user action repository names its result type; an alias of RxJava's Flowable,
 * so the chain built from Room can be returned as it is.
 */
typealias u_2<T> = io.reactivex.Flowable<T>

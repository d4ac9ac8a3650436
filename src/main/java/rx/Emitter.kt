package rx

/**
 * RxJava's Emitter: what the repositories' cache and error steps push their values into.
 */
typealias Emitter<T> = io.reactivex.Emitter<T>

package sf

/**
 * RxJava's FlowableEmitter under its shrunk name: what a [g] pushes its values into.
 */
typealias f<T> = io.reactivex.FlowableEmitter<T>

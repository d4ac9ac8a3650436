package io.reactivex.disposables

/**
 * RxJava's Disposable under its shrunk name.
 */
typealias b_2 = Disposable

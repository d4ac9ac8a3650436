package com.evbetor.app.data.work.actiondialog

import io.reactivex.Single

/**
 * `blockingGet()` under its shrunk name, as the dialog workers call it: waits on the worker's
 * thread for the value, and throws the error when the Single fails.
 */
internal fun <T> Single<T>.a(): T = blockingGet()

package app.ui.subscribe

import io.reactivex.Completable
import io.reactivex.functions.Action
import sf.CompletableBase

/** Completable.doOnComplete under the name the subscribe screens call it by. */
internal fun Completable.d(action: Action): CompletableBase = CompletableBase.wrap(doOnComplete(action))

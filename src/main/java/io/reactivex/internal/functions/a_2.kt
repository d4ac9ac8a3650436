package io.reactivex.internal.functions

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * RxJava's no-op callbacks (Functions.EmptyAction and EmptyConsumer) merged under one shrunk
 * name: does nothing, whether run as an Action or given a value as a Consumer.
 */
class a_2 : Action, Consumer<Any?> {
    override fun run() {
    }

    override fun accept(t: Any?) {
    }
}

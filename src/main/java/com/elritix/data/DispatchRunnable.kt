/*
 * An Rx Action that runs one side effect chosen by callbackId, after casting receiver to the
 * repository type that id expects.
 */
package com.elritix.data

import io.reactivex.functions.Action

class DispatchRunnable(
    val receiver: Any,
    val callbackId: Int
) : Action {
    @Suppress("NestedBlockDepth")
    override fun run() {
        when (callbackId) {
            // Only id 0 takes the MiscDataRepository cast, and any other id takes the
            // BookDataRepository one, so a mismatched receiver throws ClassCastException.
            0 ->
                (receiver as MiscDataRepository).run { coreStore.settings.u("report_ad_convert", false) }
            else ->
                (receiver as BookDataRepository).run { store.refreshBalance() }
        }
    }
}

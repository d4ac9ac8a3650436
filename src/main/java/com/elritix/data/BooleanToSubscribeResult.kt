/*
 * Wraps a Boolean in a SubscribeResult whose int array is always empty.
 */
package com.elritix.data

import domain.SubscribeResult

object BooleanToSubscribeResult : (Boolean) -> SubscribeResult {
    override fun invoke(p1: Boolean): SubscribeResult {
        return SubscribeResult(IntArray(0), p1)
    }
}

/*
 * Wraps an IntArray in a SubscribeResult whose Boolean flag is always false.
 */
package com.elritix.data

import domain.SubscribeResult

object IntArrayToSubscribeResult : (IntArray) -> SubscribeResult {
    override fun invoke(p1: IntArray): SubscribeResult {
        return SubscribeResult(p1, false)
    }
}

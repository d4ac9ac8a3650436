/*
 * Lets one Kotlin function stand in for three single-method interfaces by exposing it through
 * apply, accept and test. Only apply uses kind: the code selects which type the function's result
 * is cast to. In accept and test every branch does the same thing, so the kind has no effect
 * there.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import app.bookstore.model.BookTopicList
import app.bookstore.model.EndPageBook
import app.bookstore.model.HomeData
import model.PaymentChannels
import model.PaymentOrder
import model.PaymentResult
import model.PurchaseProduct
import app.bookstore.model.RecommendBooks
import app.bookstore.model.RecommendSection

class FunctionAdapter2(
    val kind: Int,
    val function: Function1<@ParameterName(name = "p0") Any, Any>
) : xf.h_2<Any, Any>, io.reactivex.functions.Consumer<Any>, xf.i_2<Any> {
    /**
     * A result that does not match the type tied to kind throws ClassCastException. Any kind
     * without a branch falls to the else cast to RecommendSection, for example 2, 21 or 25.
     */
    override fun apply(p0: Any): Any {
        when (this.kind) {
            0 -> return function.invoke(p0) as PurchaseProduct
            1 -> return function.invoke(p0) as PaymentChannels
            5 -> return function.invoke(p0) as PaymentResult
            7 -> return function.invoke(p0) as PaymentOrder
            9 -> return function.invoke(p0) as PaymentResult
            // Because of erasure, this cast only checks that the result is a List and never checks
            // its elements.
            10 -> return function.invoke(p0) as List<*>
            11 -> return function.invoke(p0) as List<*>
            12 -> return function.invoke(p0) as List<*>
            14 -> return function.invoke(p0) as List<*>
            15 -> return function.invoke(p0) as List<*>
            16 -> return function.invoke(p0) as RecommendBooks
            17 -> return function.invoke(p0) as EndPageBookModel
            18 -> return function.invoke(p0) as EndPageBook
            19 -> return function.invoke(p0) as RecommendBooks
            20 -> return function.invoke(p0) as List<*>
            23 -> return function.invoke(p0) as List<*>
            24 -> return function.invoke(p0) as io.reactivex.SingleSource<*>
            26 -> return function.invoke(p0) as BookTopicList
            27 -> return function.invoke(p0) as BookTopicList
            28 -> return function.invoke(p0) as HomeData
            else -> return function.invoke(p0) as RecommendSection
        }
    }

    /**
     * Every branch, including else, invokes the function and drops its result. A kind-2 adapter,
     * like the one built in PaymentChannelsSubscribe, therefore behaves the same as any other
     * kind.
     */
    override fun accept(p0: Any) {
        when (this.kind) {
            2 -> function.invoke(p0)
            3 -> function.invoke(p0)
            4 -> function.invoke(p0)
            6 -> function.invoke(p0)
            8 -> function.invoke(p0)
            13 -> function.invoke(p0)
            21 -> function.invoke(p0)
            else -> function.invoke(p0)
        }
    }

    /**
     * The function must return a Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean {
        when (this.kind) {
            else -> return function.invoke(p0) as Boolean
        }
    }
}

/*
 * Wraps one Kotlin function so the same object can be used as an RxJava Consumer and as an xf.h_2
 * through apply. Both paths pass each item unchanged to the wrapped function, and kind only picks
 * the result type that function is cast to.
 */
package com.evbetor.app.injection

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.PaymentResultModel
import comment.model.CommentList
import comment.model.PostCommentResult
import app.bookstore.model.BookReportInfo
import app.bookstore.model.SearchPage
import me.UserActionDialogData
import me.UserReadStats

class ForwardingRxAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?,
) : io.reactivex.functions.Consumer<Any?>, xf.h_2<Any?, Any?> {
    /**
     * Any result of the call is discarded. Kinds 25, 27 and every other code run the same call.
     */
    override fun accept(item: Any?) {
        when (kind) {
            25 -> (function as (Any?) -> Unit).invoke(item)
            27 -> (function as (Any?) -> Unit).invoke(item)
            else -> (function as (Any?) -> Unit).invoke(item)
        }
    }

    /**
     * Each branch calls the same function with the same item. The cast only names the result type
     * expected for that kind, and the value is returned as Any?.
     */
    override fun apply(item: Any?): Any? {
        return when (kind) {
            6 -> (function as (Any?) -> CommentList).invoke(item)
            7 -> (function as (Any?) -> List<*>).invoke(item)
            8 -> (function as (Any?) -> PostCommentResult).invoke(item)
            9 -> (function as (Any?) -> List<*>).invoke(item)
            10 -> (function as (Any?) -> BookReportInfo).invoke(item)
            11 -> (function as (Any?) -> SearchPage).invoke(item)
            12 -> (function as (Any?) -> SearchPage).invoke(item)
            13 -> (function as (Any?) -> Int).invoke(item)
            15 -> (function as (Any?) -> Boolean).invoke(item)
            16 -> (function as (Any?) -> List<*>).invoke(item)
            17 -> (function as (Any?) -> PaymentResultModel).invoke(item)
            18 -> (function as (Any?) -> List<*>).invoke(item)
            19 -> (function as (Any?) -> PaymentResultModel).invoke(item)
            20 -> (function as (Any?) -> ChapterDetailNewModel).invoke(item)
            21 -> (function as (Any?) -> UserActionDialogData).invoke(item)
            23 -> (function as (Any?) -> UserReadStats).invoke(item)
            else -> (function as (Any?) -> Map<*, *>).invoke(item)
        }
    }
}

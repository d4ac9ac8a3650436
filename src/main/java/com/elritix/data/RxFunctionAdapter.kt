/*
 * Adapts a single (Any?) -> Any? function to the three Rx roles the repositories hand it to:
 * consumer, mapping function and predicate. The kind picked at each call site changes the outcome
 * only in apply, where it decides the cast; accept and test treat every kind alike. A kind that
 * does not match the function's real result type fails with a ClassCastException when the stream
 * runs, not when the adapter is built.
 */
package com.elritix.data

import com.elritix.common.transform.RxHelper
import com.elritix.data.network.model.CloudBookDataModel
import com.elritix.domain.model.ChapterDetail
import entity.BookDetail
import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookBookmarkInfo
import app.bookstore.model.BookItem
import app.bookstore.model.BookReportInfo
import app.bookstore.model.ChapterDetailInfo
import app.bookstore.model.MissionInfo
import app.bookstore.model.ShelfBookDetail
import app.bookstore.model.ShelfBookResult

/**
 * Wraps one Kotlin function so it can be handed to Rx as a consumer, a mapping function
 * or a predicate; [kind] selects the result type the mapped value is cast to.
 */
class RxFunctionAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : xf.h_2<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, xf.i_2<Any?> {
    /**
     * Kinds 1, 22 and 24 have their own branches, yet every branch, else included, calls
     * function(p0) and drops the result.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> { function(p0) }
            22 -> { function(p0) }
            24 -> { function(p0) }

            else -> { function(p0) }
        }
    }
    /**
     * Every branch calls RxHelper.invokeChecked with the function and p0 and then casts; kinds
     * without a branch, such as 1, 16, 18, 22, 24, 25 or any above 28, reach the ShelfBookDetail
     * cast.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            0 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as ChapterDetail
            2 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as MissionInfo
            3 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as Set<*>
            4 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookAndExtension
            5 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookBookmarkInfo
            // Kind 6 is the pull-cloud step, whose ResponseBody input must come back as a
            // CloudBookDataModel.
            6 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as CloudBookDataModel
            // Kinds 7, 14, 17 and 20 share this sf.c_2 cast; 7, 14 and 20 are the last steps of
            // the add-to-library, pull and push streams.
            7 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as sf.c_2
            8 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as List<*>
            9 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookReportInfo
            10 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookDetail
            // Kinds 11, 19 and 21 expect a further SingleSource, as returned by the push upload
            // step and the add-to-library folder step.
            11 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as io.reactivex.SingleSource<*>
            12 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookItem
            13 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookItem
            14 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as sf.c_2
            15 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as ChapterDetailInfo
            17 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as sf.c_2
            19 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as io.reactivex.SingleSource<*>
            20 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as sf.c_2
            21 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as io.reactivex.SingleSource<*>
            23 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as List<*>
            // Kind 26 wraps balanceRefreshMapper, which returns its input unchanged, so the value
            // reaching it must itself be a Boolean.
            26 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as Boolean
            27 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookReportInfo
            28 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as ShelfBookResult

            else -> { RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as ShelfBookDetail }
        }
    }
    /**
     * All branches, 16 and 18 included, cast to Boolean, so any result that is not a Boolean
     * fails.
     */
    override fun test(p0: Any?): Boolean {
        return when (kind) {
            16 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as Boolean
            18 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as Boolean

            else -> { RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as Boolean }
        }
    }
}

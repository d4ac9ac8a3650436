/*
 * Wraps a one-argument Kotlin function so it can serve as both a Consumer and a Function. accept
 * calls the function and drops its result. apply calls it through RxHelper.invokeChecked and casts
 * the result to the type chosen by kind. Kinds with no case of their own, such as 4, 7 or 11, fall
 * to the BindAccountList cast. A result of the wrong type throws ClassCastException there.
 */
package com.elritix.data

import com.elritix.common.transform.RxHelper
import com.elritix.domain.model.DialogRecommend
import functions.Consumer
import functions.Function
import app.bookstore.model.BindAccountList
import app.bookstore.model.BookReportInfo
import app.bookstore.model.DiscountAction
import app.bookstore.model.DiscountCardData
import app.bookstore.model.GenreData
import app.bookstore.model.UserInfo

class Function1Adapter(@JvmField val kind: Int, @JvmField val function: Function1<@ParameterName(name = "p0") Any, Any?>) :
  Consumer<Any>,
  Function<Any, Any> {
  /**
   * Any return value is ignored, so this path applies no type check.
   */
  override fun accept(p0: Any) {
    function(p0)
  }

  override fun apply(p0: Any): Any {
    return when (kind) {
      // The List<*> cases check only that the result is a List, never the element type.
      1 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as List<*>
      2 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as DiscountCardData
      3 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookReportInfo
      5 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as DialogRecommend
      6 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as List<*>
      8 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookReportInfo
      9 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BookReportInfo
      10 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as DiscountAction
      12 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as UserInfo
      13 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as GenreData
      14 -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as List<*>

      else -> RxHelper.invokeChecked(function, "\$tmp0", p0, "p0", p0) as BindAccountList
    }
  }

}

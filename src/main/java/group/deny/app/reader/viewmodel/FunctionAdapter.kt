/*
 * Wraps one Function1 so it can act as a consumer, a mapper or a predicate for Rx pipelines. kind
 * picks how apply treats the result, and accept drops the return value.
 */
package group.deny.app.reader.viewmodel

import com.elritix.common.transform.RxHelper
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

class FunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) :
	h_2<Any?, Any?>,
	i_2<Any?>,
	Consumer<Any?> {
	override fun accept(value: Any?) {
		function.invoke(value)
	}

	override fun apply(value: Any?): Any? {
		return when (kind) {
			// Kind 0 goes through invokeLambda0; any other kind must return a SingleSource or the cast
			// throws.
			0 -> TimeReportingViewModelActionReportDisposable2.invokeLambda0(function, value)
            else -> RxHelper.invokeChecked(function, "\$tmp0", value, "p0", value) as SingleSource<*>
		}
	}

	/**
	 * The wrapped function must return a Boolean here, or the cast throws.
	 */
	override fun test(t: Any?): Boolean {
		return RxHelper.invokeChecked(function, "\$tmp0", t, "p0", t) as Boolean
	}
}

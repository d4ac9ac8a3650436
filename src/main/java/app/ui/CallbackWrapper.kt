/*
 * Adapts one Kotlin function, held in target, to RxJava's Consumer, Play Services'
 * OnSuccessListener and two further callback interfaces, with type choosing how each call is
 * routed. MainViewModel builds these with types 7 and 6 for accept and 4 and 5 for apply, while
 * onSuccess ignores type.
 */
package app.ui

import com.elritix.common.transform.RxHelper

@Suppress("UNCHECKED_CAST")
class CallbackWrapper(val target: Any?, val type: Int) :
    io.reactivex.functions.Consumer<Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?>, xf.h_2<Any?, Any?>, com.facebook.applinks.a_2 {
    override fun accept(t: Any?) {
        when (this.type) {
            // Types 0 and 1 pass the function and value to static helpers instead of calling it
            // here. Every other type invokes target directly, so a target that is not a function
            // fails with ClassCastException.
            0 -> `MainViewModel$completeOrderAction$disposable$2`.dispatch(
                target as Function1<Any?, Any?>,
                t
            )
            1 -> `MainViewModel$completeOrderAction$disposable$2`.forward(
                target as Function1<Any?, Any?>,
                t
            )
            3 -> (target as Function1<Any?, Any?>).invoke(t)
            6 -> (target as Function1<Any?, Any?>).invoke(t)
            7 -> (target as Function1<Any?, Any?>).invoke(t)
            9 -> (target as Function1<Any?, Any?>).invoke(t)
            else -> (target as Function1<Any?, Any?>).invoke(t)
        }
    }

    /**
     * Every type reaches the same RxHelper.invokeChecked call, and its return value becomes the
     * result handed downstream.
     */
    override fun apply(t: Any?): Any? {
        return when (this.type) {
            4 -> RxHelper.invokeChecked(
                target as Function1<*, *>,
                "\$tmp0", t, "p0", t
            )
            5 -> RxHelper.invokeChecked(
                target as Function1<*, *>,
                "\$tmp0", t, "p0", t
            )
            else -> RxHelper.invokeChecked(
                target as Function1<*, *>,
                "\$tmp0", t, "p0", t
            )
        }
    }

    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, Any?>).invoke(result)
    }


}

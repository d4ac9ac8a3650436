package o4

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for the Facebook SDK's ANRHandler under its shrunk name: [a] says whether the ANR
 * detection was started; the function [a] deals with the ANR reports of earlier runs, which would
 * go to Facebook (an outside host): none is kept, so there is none to send.
 */
object c_2 {

    @JvmField
    val a = AtomicBoolean(false)

    @JvmStatic
    fun a() {
        a_2.lastAnr = null
    }
}

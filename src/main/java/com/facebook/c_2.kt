package com.facebook

import com.facebook.internal.instrument.InstrumentData

/**
 * The callbacks of the SDK's report requests, told apart by [tag]: once Facebook has taken the
 * reports, 1 deletes the crash-shield report [data] (an [InstrumentData]) and 2 the error reports
 * [data] (a list of [r4.a_2]) from the report folder. A failed request leaves them in place.
 */
class c_2(@JvmField val data: Any?, @JvmField val tag: Int) : GraphRequest.Callback, w_2 {

    override fun a(response: c0_2) {
        if (response.error != null) return
        when (tag) {
            1 -> (data as InstrumentData).clear()
            2 -> for (report in data as List<*>) {
                val name = (report as r4.a_2).a ?: continue
                androidx.credentials.v_2.f()?.let { java.io.File(it, name).delete() }
            }
        }
    }
}

package com.facebook

/**
 * The Facebook SDK's GraphRequestBatch under its shrunk name: requests sent together, and the
 * callbacks [d] told once all of them have answered.
 */
class b0_2(@JvmField val requests: List<GraphRequest>) {
    @JvmField
    val d: ArrayList<d_2> = ArrayList()

    fun addCallback(callback: d_2) {
        if (!d.contains(callback)) {
            d.add(callback)
        }
    }
}
